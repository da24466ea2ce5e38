package com.elsadex.instaxbo19.ui.smartprint;

import com.elsadex.bluetooth.InstaxServiceStatus;
import com.elsadex.bluetooth.util.ResultCode;
import com.elsadex.instaxbo19.dialog.ProgressDialog;

/**
 * Captures the fragment, service status, progress dialog and result code at construction, so that
 * run can hand all four to one of two static handlers. Index 0 selects the print-completion UI
 * path, and every other index selects the send-error path.
 */
public final class SmartPrintDialogRunnable
  implements Runnable
{
  public final int index;
  public final SmartPrintFragment fragment;
  public final InstaxServiceStatus status;
  public final ProgressDialog dialog;
  public final ResultCode resultCode;
  
  /**
   * The index comes last, after the four values that run forwards unchanged.
   */
  public SmartPrintDialogRunnable(SmartPrintFragment fragment, InstaxServiceStatus status, ProgressDialog dialog, ResultCode resultCode, int index)
  {
    this.index = index;
    this.fragment = fragment;
    this.status = status;
    this.dialog = dialog;
    this.resultCode = resultCode;
  }
  
  @Override
  public final void run()
  {
    switch (index)
    {
    case 0: 
      SmartPrintFragment$onDialogOkAction$printImage$2.handlePrintCompletedUi(fragment, status, dialog, resultCode);
      return;
    default: 
      SmartPrintFragment$onDialogOkAction$sendImage$1.handleSendCompletedError(fragment, status, dialog, resultCode);
      return;
    }
  }
}
