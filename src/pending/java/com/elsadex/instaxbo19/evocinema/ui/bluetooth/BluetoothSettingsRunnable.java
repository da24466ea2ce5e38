/*
 * Packs an ECBluetoothSettingsActivity and an integer selector into one Runnable that dispatches
 * to one of seven static callbacks. These are the activity's own runnable body or a
 * connection-callback event: disabled, scanning started or stopped, initialize completed,
 * connected or disconnected. run() passes only the stored activity, so each callback reads any
 * further state from it.
 */
package com.elsadex.instaxbo19.evocinema.ui.bluetooth;

public final class BluetoothSettingsRunnable implements Runnable {
   // Selects which callback run() forwards to.
   public final int classId;
   public final ECBluetoothSettingsActivity activity;

   public BluetoothSettingsRunnable(ECBluetoothSettingsActivity activity, int classId) {
      this.classId = classId;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch(this.classId) {
      case 0:
         ECBluetoothSettingsActivity.getRunnable$lambda$1(this.activity);
         return;
      case 1:
         ECBluetoothSettingsActivity$registerConnectionCallback$1.onDisabled$lambda$7(this.activity);
         return;
      case 2:
         ECBluetoothSettingsActivity$registerConnectionCallback$1.onScanningStarted$lambda$6(this.activity);
         return;
      case 3:
         ECBluetoothSettingsActivity$registerConnectionCallback$1.onInitializeCompleted$lambda$3(this.activity);
         return;
      case 4:
         ECBluetoothSettingsActivity$registerConnectionCallback$1.onDisconnected$lambda$5(this.activity);
         return;
      case 5:
         ECBluetoothSettingsActivity$registerConnectionCallback$1.onConnected$lambda$4(this.activity);
         return;
      // Selector 6 and any value outside 0 to 5 handle the scanning-stopped event.
      default:
         ECBluetoothSettingsActivity$registerConnectionCallback$1.onScanningStopped$lambda$2(this.activity);
         return;
      }
   }
}
