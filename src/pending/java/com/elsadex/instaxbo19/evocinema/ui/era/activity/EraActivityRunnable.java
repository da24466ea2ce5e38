package com.elsadex.instaxbo19.evocinema.ui.era.activity;

public final class EraActivityRunnable implements Runnable {
   // Selects which callback run() forwards to; fixed by the constructor used.
   public final int classId;
   public final ERAActivity activity;
   public final boolean flag;

   /**
    * Activity-first argument order fixes classId to 1 and runs GraphRefreshTask.
    */
   public EraActivityRunnable(ERAActivity activity, boolean flag) {
      this.classId = 1;
      this.activity = activity;
      this.flag = flag;
   }

   /**
    * Flag-first order fixes classId to 0. Swapping the argument order changes which callback runs.
    */
   public EraActivityRunnable(boolean flag, ERAActivity activity) {
      this.classId = 0;
      this.flag = flag;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch(this.classId) {
      case 0:
         ERAActivity.run$lambda$2(this.activity, this.flag);
         return;
      default:
         GraphRefreshTask.run(this.activity, this.flag);
         return;
      }
   }
}
