/*
 * Defers a graph update for an ERAActivity, passing the stored flag to
 * GraphRefreshTask.Companion.postGraphUpdate when run.
 */
package com.elsadex.instaxbo19.evocinema.ui.era.activity;

public final class EraActivityRunnable implements Runnable {
   // Selects which callback run() forwards to; fixed by the constructor used.
   public final int classId;
   public final ERAActivity activity;
   public final boolean flag;

   public EraActivityRunnable(ERAActivity activity, boolean flag) {
      // The only constructor fixes the selector at 1, and run() has only a default branch, so
      // every instance takes the same path.
      this.classId = 1;
      this.activity = activity;
      this.flag = flag;
   }

   @Override
   public final void run() {
      switch(this.classId) {
      default:
         GraphRefreshTask.Companion.postGraphUpdate(this.activity, this.flag);
         return;
      }
   }
}
