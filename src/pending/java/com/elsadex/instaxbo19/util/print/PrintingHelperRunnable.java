/*
 * Holds the helper, service status, progress dialog and result code so that run can pass them to a
 * finishing step. The step is finishPrintingOnUiThread when the index is 0 and
 * finishSendOnUiThread otherwise.
 */
package com.elsadex.instaxbo19.util.print;

import com.elsadex.bluetooth.InstaxServiceStatus;
import com.elsadex.bluetooth.util.ResultCode;
import com.elsadex.instaxbo19.dialog.ProgressDialog;

public final class PrintingHelperRunnable
  implements Runnable
{
  public final int index;
  public final PrintingHelper helper;
  public final InstaxServiceStatus status;
  public final ProgressDialog dialog;
  public final ResultCode resultCode;
  
  public PrintingHelperRunnable(PrintingHelper helper, InstaxServiceStatus status, ProgressDialog dialog, ResultCode resultCode, int index)
  {
    this.index = index;
    this.helper = helper;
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
      PrintingHelper$startPrinting$printImage$2.finishPrintingOnUiThread(helper, status, dialog, resultCode);
      return;
    // Any index except 0, including negatives, takes the send path.
    default: 
      PrintingHelper$startPrinting$sendImage$1.finishSendOnUiThread(helper, status, dialog, resultCode);
      return;
    }
  }
}
