/*
 * Wraps an activity and an integer selector so that one Runnable type can carry any of nine static
 * ECDirectPrintActivity callbacks. These cover showing and hiding the loading dialog, and the
 * start, completion, cancellation and errors of print and send tasks. The selector is fixed at
 * construction, and run() passes the stored activity to the chosen callback.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint;

public final class DirectPrintRunnable implements Runnable {
   // Selects which callback run() forwards to.
   public final int classId;
   public final ECDirectPrintActivity activity;

   public DirectPrintRunnable(ECDirectPrintActivity activity, int classId) {
      this.classId = classId;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch(this.classId) {
      case 0:
         ECDirectPrintActivity.showLoadingDialog(this.activity);
         return;
      case 1:
         ECDirectPrintActivity.hideLoadingDialog(this.activity);
         return;
      case 2:
         ECDirectPrintActivity.onPrintProcessingError(this.activity);
         return;
      case 3:
         ECDirectPrintActivity.onPrintCompleted(this.activity);
         return;
      case 4:
         ECDirectPrintActivity.onPrintTaskStarted(this.activity);
         return;
      case 5:
         ECDirectPrintActivity.onSendProcessingError(this.activity);
         return;
      case 6:
         ECDirectPrintActivity.onSendCancelled(this.activity);
         return;
      case 7:
         ECDirectPrintActivity.onSendCompleted(this.activity);
         return;
      // Selector 8, and any value outside 0 to 7 including negatives, starts the send task.
      default:
         ECDirectPrintActivity.onSendTaskStarted(this.activity);
      }
   }
}
