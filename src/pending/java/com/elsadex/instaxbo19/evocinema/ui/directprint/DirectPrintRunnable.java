package com.elsadex.instaxbo19.evocinema.ui.directprint;

/**
 * classId covers callbacks from two flows, printImage (2–4) and startPrinting (5–8), plus two
 * plain activity runs (0–1).
 */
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
         ECDirectPrintActivity.run$lambda$29(this.activity);
         return;
      case 1:
         ECDirectPrintActivity.run$lambda$30(this.activity);
         return;
      case 2:
         ECDirectPrintActivity$printImage$1.updateProgressListener$runProcessingError$lambda$2(this.activity);
         return;
      case 3:
         ECDirectPrintActivity$printImage$1.updateProgressListener$runCompleted$lambda$4(this.activity);
         return;
      case 4:
         ECDirectPrintActivity$printImage$1.updateProgressListener$runTaskStarted$lambda$1(this.activity);
         return;
      case 5:
         ECDirectPrintActivity$startPrinting$1$1$1.updateProgressListener$lambda$4$runProcessingError$lambda$2(this.activity);
         return;
      case 6:
         ECDirectPrintActivity$startPrinting$1$1$1.updateProgressListener$lambda$4$runCompleted$lambda$4(this.activity);
         return;
      case 7:
         ECDirectPrintActivity$startPrinting$1$1$1.updateProgressListener$lambda$4$runCompleted$lambda$3(this.activity);
         return;
      // classId 8, and any id not listed above, runs the startPrinting task-started callback.
      default:
         ECDirectPrintActivity$startPrinting$1$1$1.updateProgressListener$lambda$4$runTaskStarted$lambda$1(this.activity);
      }
   }
}
