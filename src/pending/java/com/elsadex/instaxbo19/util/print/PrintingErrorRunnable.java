/*
 * Turns one of six PrintingHelper error or status actions into a Runnable, each called with the
 * progress dialog and the helper held here. Indices 0 and 1 restart the print or send task, and 2
 * handles an unsupported image size. Indices 3 and 4 show processing errors for print and send,
 * and any other index shows the transferring message.
 */
package com.elsadex.instaxbo19.util.print;

import com.elsadex.instaxbo19.dialog.ProgressDialog;

public final class PrintingErrorRunnable
  implements Runnable
{
  public final int index;
  public final ProgressDialog dialog;
  public final PrintingHelper helper;
  
  public PrintingErrorRunnable(ProgressDialog dialog, PrintingHelper helper, int index)
  {
    this.index = index;
    this.dialog = dialog;
    this.helper = helper;
  }
  
  /**
   * Sets the same fields as the other constructor with its first two parameters swapped. Unlike
   * CameraLogDialogListener, parameter order does not choose the handler here; only the explicit
   * index does.
   */
  public PrintingErrorRunnable(PrintingHelper helper, ProgressDialog dialog, int index)
  {
    this.index = index;
    this.helper = helper;
    this.dialog = dialog;
  }
  
  @Override
  public final void run()
  {
    switch (index)
    {
    case 0: 
      PrintingHelper$startPrinting$printImage$2$onProcessingErrorOccured$1$1.restartPrintTask(dialog, helper);
      return;
    case 1: 
      PrintingHelper$startPrinting$sendImage$1$onProcessingErrorOccured$1$1.restartSendTask(dialog, helper);
      return;
    case 2: 
      PrintingHelper.onUnsupportedImageSize(dialog, helper);
      return;
    case 3: 
      PrintingHelper$startPrinting$printImage$2.showProcessingError(dialog, helper);
      return;
    case 4: 
      PrintingHelper$startPrinting$sendImage$1.showSendProcessingError(dialog, helper);
      return;
    // Index 5, and any value outside 0 to 4, shows the transferring message.
    default: 
      PrintingHelper$startPrinting$sendImage$1.showTransferringMessage(dialog, helper);
      return;
    }
  }
}
