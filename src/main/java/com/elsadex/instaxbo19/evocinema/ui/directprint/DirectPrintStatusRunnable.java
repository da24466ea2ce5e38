/*
 * A Runnable that carries an activity together with a Bluetooth service status and a result code.
 * When run, it forwards all three to one of two failure callbacks on ECDirectPrintActivity.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint;

import com.elsadex.bluetooth.InstaxServiceStatus;
import com.elsadex.bluetooth.util.ResultCode;

public final class DirectPrintStatusRunnable implements Runnable {
   // Selects which callback run() forwards to.
   public final int classId;
   public final ECDirectPrintActivity activity;
   public final InstaxServiceStatus status;
   public final ResultCode result;

   public DirectPrintStatusRunnable(ECDirectPrintActivity activity, InstaxServiceStatus status, ResultCode result, int classId) {
      this.classId = classId;
      this.activity = activity;
      this.status = status;
      this.result = result;
   }

   @Override
   public final void run() {
      switch(this.classId) {
      case 0:
         ECDirectPrintActivity.onPrintFailed(this.activity, this.status, this.result);
         return;
      // Only selector 0 reports a print failure, so 1 and every other value report a send failure.
      default:
         ECDirectPrintActivity.onSendFailed(this.activity, this.status, this.result);
      }
   }
}
