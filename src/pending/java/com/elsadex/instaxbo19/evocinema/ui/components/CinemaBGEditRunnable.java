/*
 * A Runnable bound to a CustomImageViewCinemaBGEdit that runs one of three static steps chosen by
 * the selector. The steps are the view's own run body and two zoom-in steps of its image listener.
 */
package com.elsadex.instaxbo19.evocinema.ui.components;

public final class CinemaBGEditRunnable implements Runnable {
   // Selects which callback run() forwards to.
   public final int classId;
   public final CustomImageViewCinemaBGEdit edit;

   public CinemaBGEditRunnable(CustomImageViewCinemaBGEdit edit, int classId) {
      this.classId = classId;
      this.edit = edit;
   }

   @Override
   public final void run() {
      switch(this.classId) {
      case 0:
         CustomImageViewCinemaBGEdit.run$lambda$1(this.edit);
         return;
      case 1:
         CustomImageViewCinemaBGEdit$mImageListener$1.loadImageZoomIn$lambda$4(this.edit);
         return;
      // Every selector other than 0 or 1 runs the second zoom-in step.
      default:
         CustomImageViewCinemaBGEdit$mImageListener$1.loadImageZoomIn$lambda$5(this.edit);
         return;
      }
   }
}
