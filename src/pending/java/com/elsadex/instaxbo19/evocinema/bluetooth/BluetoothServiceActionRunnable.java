/*
 * Runs one of twenty-eight helper routines for an ECBluetoothServiceClass, chosen by an int code
 * fixed at construction. Handing an instance to anything that accepts a Runnable lets a call such
 * as beginGetCameraInfo$lambda$9 run later without a separate Runnable class per routine. The
 * service and code are final, so an instance always runs the same routine on the same service no
 * matter when it fires.
 */
package com.elsadex.instaxbo19.evocinema.bluetooth;

public final class BluetoothServiceActionRunnable implements Runnable {
    /**
     * Selects the routine: 0 through 26 each map to one case, and every other value, including
     * negatives and anything from 27 up, falls to the default branch.
     */
    public final int action;
    public final ECBluetoothServiceClass service;

    /**
     * The int argument is the code; the service is the sole argument that every routine receives.
     */
    public BluetoothServiceActionRunnable(ECBluetoothServiceClass eCBluetoothServiceClass, int i) {
        this.action = i;
        this.service = eCBluetoothServiceClass;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Copied into locals once so every branch reads the same values.
        int action = this.action;
        ECBluetoothServiceClass service = this.service;
        // Each case returns right after its call, so exactly one routine runs per run(). Example:
        // action 9 calls beginGetAdditionalCameraInfo$lambda$37 on the stored service, while
        // action 10 calls beginGetCameraInfo$lambda$9. Codes 0 to 11 reach static helpers on
        // ECBluetoothServiceClass itself; codes 12 to 26 reach helpers on the
        // ECBluetoothServiceClass$ classes.
        switch (action) {
            case 0:
                ECBluetoothServiceClass.disconnectAndConnect$lambda$13(service);
                return;
            case 1:
                ECBluetoothServiceClass.disconnectAndConnectStrays$lambda$12(service);
                return;
            case 2:
                ECBluetoothServiceClass.recoverGetCameraLog$lambda$24(service);
                return;
            case 3:
                ECBluetoothServiceClass.recoverGetCameraInfo$lambda$23(service);
                return;
            case 4:
                ECBluetoothServiceClass.recoverInitInstax$lambda$19(service);
                return;
            case 5:
                ECBluetoothServiceClass.recoverRequestCameraInfo$lambda$20(service);
                return;
            case 6:
                ECBluetoothServiceClass.resetAutoImageTransferTimer$lambda$26(service);
                return;
            case 7:
                ECBluetoothServiceClass.restartAutoImageTransferTimer$lambda$25(service);
                return;
            case 8:
                ECBluetoothServiceClass.checkForGetIntentionalCameraInfo$lambda$3(service);
                return;
            case 9:
                ECBluetoothServiceClass.beginGetAdditionalCameraInfo$lambda$37(service);
                return;
            case 10:
                ECBluetoothServiceClass.beginGetCameraInfo$lambda$9(service);
                return;
            case 11:
                ECBluetoothServiceClass.beginGetPrinterInfo$lambda$41(service);
                return;
            case 12:
                ECBluetoothServiceClass$checkQRPrintAndUpdate$1.requestCameraInfo$lambda$17(service);
                return;
            case 13:
                ECBluetoothServiceClass$getAdditionalCameraInfo$1.startAutoConnect$lambda$65(service);
                return;
            case 14:
                ECBluetoothServiceClass$getAdditionalCameraInfo$1.startAdditionalCameraInfo$lambda$59(service);
                return;
            case 15:
                ECBluetoothServiceClass$getAdditionalCameraInfo$1.startPrinterInfo$lambda$47(service);
                return;
            case 16:
                ECBluetoothServiceClass$getCameraInfo$1.startCameraInfo$lambda$54(service);
                return;
            case 17:
                ECBluetoothServiceClass$getCameraInfo$1.startPrinterInfo$lambda$38(service);
                return;
            case 18:
                ECBluetoothServiceClass$getCameraInfo$1.startPrinterInfoLater$lambda$44(service);
                return;
            case 19:
                ECBluetoothServiceClass$getCameraInfo$1.startPrinterInfoAlt$lambda$50(service);
                return;
            case 20:
                ECBluetoothServiceClass$getCameraLog$1.startCameraLog$lambda$72(service);
                return;
            case 21:
                ECBluetoothServiceClass$getCameraLog$1.startCameraLogRetry$lambda$84(service);
                return;
            case 22:
                ECBluetoothServiceClass$getPrinterInfo$1.startCameraInfo$lambda$77(service);
                return;
            case 23:
                ECBluetoothServiceClass$initInstax$1.runInitInstaxDeferred$lambda$88(service);
                return;
            case 24:
                ECBluetoothServiceClass$initInstax$1.runInitInstax$lambda$87(service);
                return;
            case 25:
                ECBluetoothServiceClass$sendDeviceName$1.runSendDeviceName$lambda$91(service);
                return;
            case 26:
                ECBluetoothServiceClass$sendDeviceName$1.runSendDeviceNameDeferred$lambda$94(service);
                return;
            // Any code outside 0 to 26 lands here, so an out-of-range value still runs
            // startAutoImageTransfer's requestCameraInfo$lambda$21 instead of failing; a new
            // routine needs its own case before this default.
            default:
                ECBluetoothServiceClass$startAutoImageTransfer$1.requestCameraInfo$lambda$21(service);
                return;
        }
    }
}
