/*
 * Provides the common base for Wi-Fi device tasks: each keeps a status (starting at OK) and an
 * optional result code, sends requests through listener.executeRequest, and reacts to replies,
 * lost connections and write timeouts through abstract methods that subclasses implement. Failures
 * pass through errorOccured, which subclasses may override to halt their own flow before the base
 * records the status. checkInstaxInfo compares the app's supported info versions with those the
 * device reports and yields OK, APP_UPDATE_REQUIRED or NOT_SUPPORTED.
 */
package com.elsadex.wifi.task

import com.elsadex.wifi.ITaskListener
import com.elsadex.wifi.data.Request
import com.elsadex.wifi.enums.InstaxWifiServiceStatus
import com.elsadex.wifi.enums.SID
import com.elsadex.wifi.enums.SupportFunctionInfoType
import com.elsadex.wifi.enums.WifiResultCode
import com.elsadex.wifi.models.FirmwareUpdateInstaxInfo
import com.elsadex.wifi.models.InstaxWIFIClientInfo
import com.elsadex.wifi.request.SupportFunctionInfoRequest

import java.io.IOException

abstract class BaseTask(
    val taskType: TaskType,
    open val listener: ITaskListener
) {
    /**
     * Overwritten only by errorOccured here; subclasses reset it when starting and report it when
     * they finish.
     */
    var status = InstaxWifiServiceStatus.OK
    var resultCode: WifiResultCode? = null
    /**
     * Only cancel sets this, and the base never reads it, so whether a running task actually stops
     * is up to the subclass.
     */
    var isCancelled = false

    abstract fun onConnectionLose()
    abstract fun onWriteTimeOut()
    @Throws(IOException::class, InterruptedException::class)
    abstract fun processResponse(byteArray: ByteArray)

    open fun start() {}

    open fun cancel() {
        isCancelled = true
    }

    /**
     * Stores the failure status and the device result code; errorReason is not kept by the base.
     */
    open fun errorOccured(code: InstaxWifiServiceStatus, instaxStatus: WifiResultCode?, errorReason: String?) {
        status = code
        resultCode = instaxStatus
    }

    fun getCameraWiFiConnectRequest() {
        val request = Request(SID.WIFI_CONNECT)
        listener.executeRequest(request)
    }

    fun getCameraWiFiDisconnectRequest() {
        val request = Request(SID.WIFI_DISCONNECT)
        listener.executeRequest(request)
    }

    /**
     * Each helper builds one request and hands it straight to the listener without waiting; the
     * subclass handles the reply in processResponse.
     */
    fun getPrinterStatusRequest() {
        val request = SupportFunctionInfoRequest(SupportFunctionInfoType.PRINTER_FUNCTION_INFO)
        listener.executeRequest(request)
    }

    fun getBatteryStatusRequest() {
        val request = SupportFunctionInfoRequest(SupportFunctionInfoType.BATTERY_INFO)
        listener.executeRequest(request)
    }

    fun getCameraStatusRequest() {
        val request = SupportFunctionInfoRequest(SupportFunctionInfoType.CAMERA_FUNCTION_INFO)
        listener.executeRequest(request)
    }

    // The app must know every info version the device reports, and the device must be made by FUJIFILM.
    fun checkInstaxInfo(firmwareUpdateInstaxInfo: FirmwareUpdateInstaxInfo, instaxWIFIClientInfo: InstaxWIFIClientInfo): InstaxWifiServiceStatus {
        // The checks run in a fixed order, and each later one runs only while the result is still
        // OK, so the first outdated version decides. For example, an app value of 2 against a
        // device deviceInfoVersion of 3 gives 2 < 3, so the result is APP_UPDATE_REQUIRED and the
        // manufacturer is never checked; equal or higher app values pass.
        var checkResult = InstaxWifiServiceStatus.OK
        // Every device-side version must be non-null, because !! throws NullPointerException
        // instead of returning a status.
        if (instaxWIFIClientInfo.deviceInfoVersion < firmwareUpdateInstaxInfo.deviceInfoVersion!!) {
            checkResult = InstaxWifiServiceStatus.APP_UPDATE_REQUIRED
        }
        if (checkResult == InstaxWifiServiceStatus.OK) {
            if (instaxWIFIClientInfo.supportImgInfoVersion < firmwareUpdateInstaxInfo.supportImgInfoVersion!!) {
                checkResult = InstaxWifiServiceStatus.APP_UPDATE_REQUIRED
            }
        }
        if (checkResult == InstaxWifiServiceStatus.OK) {
            if (instaxWIFIClientInfo.batteryInfoVersion < firmwareUpdateInstaxInfo.batteryInfoVersion!!) {
                checkResult = InstaxWifiServiceStatus.APP_UPDATE_REQUIRED
            }
        }
        if (checkResult == InstaxWifiServiceStatus.OK) {
            if (instaxWIFIClientInfo.printerFuncInfoVersion < firmwareUpdateInstaxInfo.printerFuncInfoVersion!!) {
                checkResult = InstaxWifiServiceStatus.APP_UPDATE_REQUIRED
            }
        }
        if (checkResult == InstaxWifiServiceStatus.OK) {
            if (instaxWIFIClientInfo.printerHistoryInfoVersion < firmwareUpdateInstaxInfo.printerHistoryInfoVersion!!) {
                checkResult = InstaxWifiServiceStatus.APP_UPDATE_REQUIRED
            }
        }
        if (checkResult == InstaxWifiServiceStatus.OK) {
            if (instaxWIFIClientInfo.cameraFuncInfoVersion < firmwareUpdateInstaxInfo.cameraFuncInfoVersion!!) {
                checkResult = InstaxWifiServiceStatus.APP_UPDATE_REQUIRED
            }
        }
        if (checkResult == InstaxWifiServiceStatus.OK) {
            if (instaxWIFIClientInfo.cameraHistoryInfoVersion < firmwareUpdateInstaxInfo.cameraHistoryInfoVersion!!) {
                checkResult = InstaxWifiServiceStatus.APP_UPDATE_REQUIRED
            }
        }
        if (checkResult == InstaxWifiServiceStatus.OK) {
            // The name is upper-cased before comparing, so letter case does not matter; a null
            // manufacturerName makes the nullable equals return false and yields NOT_SUPPORTED.
            if (!firmwareUpdateInstaxInfo.manufacturerName?.uppercase().equals("FUJIFILM")) {
                checkResult = InstaxWifiServiceStatus.NOT_SUPPORTED
            }
        }
        return checkResult
    }
}
