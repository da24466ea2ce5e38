/*
 * A Runnable bound to a CustomImageViewCinema that runs one of three static steps chosen by the
 * selector. The steps are the view's own run body and two zoom-in steps of its image listener.
 */
package com.elsadex.instaxbo19.evocinema.ui.components;

public final class CinemaImageViewRunnable implements Runnable {
   // Selects which callback run() forwards to.
   public final int classId;
   public final CustomImageViewCinema cinema;

   public CinemaImageViewRunnable(CustomImageViewCinema cinema, int classId) {
      this.classId = classId;
      this.cinema = cinema;
   }

   @Override
   public final void run() {
      switch(this.classId) {
      case 0:
         CustomImageViewCinema.run$lambda$1(this.cinema);
         return;
      case 1:
         CustomImageViewCinema$mImageListener$1.loadImageZoomIn$lambda$4(this.cinema);
         return;
      // Every selector other than 0 or 1 lands here.
      default:
         CustomImageViewCinema$mImageListener$1.loadImageZoomIn$lambda$5(this.cinema);
         return;
      }
   }
}
