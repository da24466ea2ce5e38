/*
 * Lets one Runnable type carry any of seven static callbacks tied to an ECBaseActivity. These are
 * the storage-full handlers of two auto-transfer error callbacks, the Wi-Fi connection events
 * (initiated, connected, disconnected, failed) and a permission request step. The selector is
 * chosen at construction, and run() hands the stored activity to the matching static method.
 */
package com.elsadex.instaxbo19.evocinema.ui.base;

public final class BaseActivityRunnable implements Runnable {
   // Selects which callback run() forwards to.
   public final int classId;
   public final ECBaseActivity activity;

   public BaseActivityRunnable(ECBaseActivity activity, int classId) {
      this.classId = classId;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch(this.classId) {
      case 0:
         ECBaseActivity$registerAutoTransferCallbackForErrors$1.onStorageFullBridge$lambda$0(this.activity);
         return;
      case 1:
         ECBaseActivity$registerAutoTransferCallbackForErrors$2.onStorageFullBridge$lambda$0(this.activity);
         return;
      case 2:
         ECBaseActivity$registerWifiConnectionCallBack$1.onFailedBridge$lambda$0(this.activity);
         return;
      case 3:
         ECBaseActivity$registerWifiConnectionCallBack$1.onDisconnectedBridge$lambda$0(this.activity);
         return;
      case 4:
         ECBaseActivity$registerWifiConnectionCallBack$1.onConnectedBridge$lambda$0(this.activity);
         return;
      case 5:
         ECBaseActivity$registerWifiConnectionCallBack$1.onConnectionInitiatedBridge$lambda$0(this.activity);
         return;
      // Selector 6, any value above it and any negative value all request permissions.
      default:
         BaseActivity.requestPermissions$lambda$4(this.activity);
         return;
      }
   }
}
