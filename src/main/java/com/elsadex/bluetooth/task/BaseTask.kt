/*
 * Holds the state and checks shared by device tasks: a status and result code that errors
 * overwrite, a cancel flag, and abstract hooks for replies, lost connections and write timeouts.
 * checkInstaxInfo decides whether the connected device can perform the task. It returns the first
 * failing reason from function support, the model list, the info versions and the manufacturer
 * name. Each request helper builds one fixed request and hands it to listener.executeRequest,
 * leaving the reply to the subclass's processResponse. AutoSleepTask and AxisInfoTask call start
 * through super, and their errorOccured overrides pass on to the base version.
 */
package com.elsadex.bluetooth.task

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.data.request.SupportFunctionInfoRequest
import com.elsadex.bluetooth.data.request.WifiServiceInfoRequest
import com.elsadex.bluetooth.models.InstaxClientInfo
import com.elsadex.bluetooth.models.InstaxInfo
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.SID
import com.elsadex.bluetooth.util.SupportFunctionInfoType
import com.elsadex.bluetooth.util.WifiInfoType
import com.elsadex.bluetooth.util.logger.BTLog
import java.io.IOException

abstract class BaseTask(
    val taskType: TaskType,
    open val listener: ITaskListner,
) {
    /**
     * Starts at OK and changes only through errorOccured or subclass code. Tasks compare it to OK
     * to decide whether to deliver a result.
     */
    var status: InstaxServiceStatus = InstaxServiceStatus.OK
    /**
     * Null unless an error supplied a device result code.
     */
    var resultCode: ResultCode? = null
    var isCancelled: Boolean = false

    abstract fun onWriteTimeOut()
    abstract fun onConnectionLose()

    /**
     * Only sets the flag; stopping any work is up to code that reads isCancelled.
     */
    open fun cancel() {
        isCancelled = true
    }

    @Throws(IOException::class)
    abstract fun processResponse(byteArray: ByteArray)

    /**
     * Returns OK only when all checks pass. Each later check runs only while the status is still
     * OK, so the first failure decides the result. Each version field of instaxInfo that is
     * reached must be non-null, since !! throws NullPointerException otherwise.
     */
    fun checkInstaxInfo(
        instaxInfo: InstaxInfo,
        instaxClientInfo: InstaxClientInfo,
    ): InstaxServiceStatus {
        // Task types without a branch below keep OK here and face only the version and
        // manufacturer checks.
        var parsedStatus = InstaxServiceStatus.OK
        // check that the device and its model support the task's function
        when (taskType) {
            TaskType.FRAME_SET -> {
                // Both the device flag and the model list must pass. For example, a device
                // reporting frame-set support with any model other than HM1 still gets
                // NOT_SUPPORTED.
                if (!instaxInfo.isFrameSetAvailable) {
                    BTLog.i("NOT_SUPPORTED ERROR  " + instaxInfo.isFrameSetAvailable)
                    parsedStatus = InstaxServiceStatus.NOT_SUPPORTED
                } else if (!"HM1".equals(instaxInfo.modelNumber)) {
                    parsedStatus = InstaxServiceStatus.NOT_SUPPORTED
                }
            }

            TaskType.LIVE_VIEW -> {
                if (!instaxInfo.isLiveViewAvailable) {
                    BTLog.i("NOT_SUPPORTED ERROR  " + instaxInfo.isLiveViewAvailable)
                    parsedStatus = InstaxServiceStatus.NOT_SUPPORTED
                } else if (!"HM1".equals(instaxInfo.modelNumber) &&
                    !"FI019".equals(instaxInfo.modelNumber)
                ) {
                    parsedStatus = InstaxServiceStatus.NOT_SUPPORTED
                }
            }

            // A null model number never equals any listed string, so it yields NOT_SUPPORTED for
            // every task type that has a model list.
            TaskType.PRINT_IMAGE, TaskType.PRINT_IMAGE_TRANSFER -> {
                if (!instaxInfo.isPrintFunctionAvailable) {
                    BTLog.i("NOT_SUPPORTED ERROR " + instaxInfo.isPrintFunctionAvailable)
                    parsedStatus = InstaxServiceStatus.NOT_SUPPORTED
                } else if (!"HM1".equals(instaxInfo.modelNumber) &&
                    !"SP-4".equals(instaxInfo.modelNumber) &&
                    !"BO-22".equals(instaxInfo.modelNumber) &&
                    !"FI019".equals(instaxInfo.modelNumber) &&
                    !"FI023".equals(instaxInfo.modelNumber) &&
                    !"FI041".equals(instaxInfo.modelNumber)
                ) {
                    parsedStatus = InstaxServiceStatus.NOT_SUPPORTED
                }
            }

            // Only the device flag is checked for camera logs; no model list applies.
            TaskType.CAMERA_LOG -> {
                if (!instaxInfo.isCameraLogAvailable) {
                    parsedStatus = InstaxServiceStatus.NOT_SUPPORTED
                }
            }

            TaskType.URL_UPLOAD -> {
                if (!instaxInfo.isUrlUploadAvailable) {
                    BTLog.i("NOT_SUPPORTED ERROR  " + instaxInfo.isUrlUploadAvailable)
                    parsedStatus = InstaxServiceStatus.NOT_SUPPORTED
                } else if (!"HM1".equals(instaxInfo.modelNumber) &&
                    !"FI019".equals(instaxInfo.modelNumber)
                ) {
                    parsedStatus = InstaxServiceStatus.NOT_SUPPORTED
                }
            }
            else -> {}
        }
        // an app update is required when the device reports a newer info version than the client supports
        if (parsedStatus == InstaxServiceStatus.OK && instaxClientInfo.deviceInfoVersion < instaxInfo.deviceInfoVersion!!) {
            parsedStatus = InstaxServiceStatus.APP_UPDATE_REQUIRED
        }
        if (parsedStatus == InstaxServiceStatus.OK && instaxClientInfo.supportImgInfoVersion < instaxInfo.supportImgInfoVersion!!) {
            parsedStatus = InstaxServiceStatus.APP_UPDATE_REQUIRED
        }
        if (parsedStatus == InstaxServiceStatus.OK && instaxClientInfo.batteryInfoVersion < instaxInfo.batteryInfoVersion!!) {
            parsedStatus = InstaxServiceStatus.APP_UPDATE_REQUIRED
        }
        if (parsedStatus == InstaxServiceStatus.OK && instaxClientInfo.printerFuncInfoVersion < instaxInfo.printerFuncInfoVersion!!) {
            parsedStatus = InstaxServiceStatus.APP_UPDATE_REQUIRED
        }
        if (parsedStatus == InstaxServiceStatus.OK && instaxClientInfo.printerHistoryInfoVersion < instaxInfo.printerHistoryInfoVersion!!) {
            parsedStatus = InstaxServiceStatus.APP_UPDATE_REQUIRED
        }
        if (parsedStatus == InstaxServiceStatus.OK && instaxClientInfo.cameraFuncInfoVersion < instaxInfo.cameraFuncInfoVersion!!) {
            parsedStatus = InstaxServiceStatus.APP_UPDATE_REQUIRED
        }
        if (parsedStatus == InstaxServiceStatus.OK && instaxClientInfo.cameraHistoryInfoVersion < instaxInfo.cameraHistoryInfoVersion!!) {
            parsedStatus = InstaxServiceStatus.APP_UPDATE_REQUIRED
        }
        // check manufacturer
        if (parsedStatus == InstaxServiceStatus.OK &&
            !instaxInfo.manufacturerName?.uppercase().equals("FUJIFILM")
        ) {
            // The name is uppercased before comparing, so letter case does not matter. A null name
            // makes the safe call yield null, which never equals the expected name, so it also
            // ends here.
            BTLog.i("NOT_SUPPORTED ERROR " + instaxInfo.manufacturerName + " FUJIFILM")
            parsedStatus = InstaxServiceStatus.NOT_SUPPORTED
        }
        return parsedStatus
    }

    /**
     * Only logs; subclasses call it first and then reset their own status and state.
     */
    open fun start() {
        BTLog.i("------Task[${taskType.name}] Started----------")
    }

    /**
     * Overwrites both status and resultCode, so a later error replaces an earlier one. The log
     * line is written only when a reason text is given.
     */
    open fun errorOccured(code: InstaxServiceStatus, instaxStatus: ResultCode? = null, errorReason: String? = null) {
        this.status = code
        this.resultCode = instaxStatus
        if (errorReason != null) {
            BTLog.e("Task [${taskType.name}] Error: $code $instaxStatus $errorReason")
        }
    }

    fun getCameraWiFiStartUpRequest() {
        val request = Request(SID.WIFI_STARTUP)
        listener.executeRequest(request)
    }

    fun getCameraWiFiShutDownRequest() {
        val request = Request(SID.WIFI_SHUTDOWN)
        listener.executeRequest(request)
    }

    /**
     * These three helpers share SupportFunctionInfoRequest and differ only in the info type they
     * ask for.
     */
    fun getPrinterStatusRequest() {
        val request = SupportFunctionInfoRequest(SupportFunctionInfoType.PRINTER_FUNCTION_INFO)
        listener.executeRequest(request)
    }

    fun getCameraStatusRequest() {
        val request = SupportFunctionInfoRequest(SupportFunctionInfoType.CAMERA_FUNCTION_INFO)
        listener.executeRequest(request)
    }

    fun getBatteryStatusRequest() {
        val request = SupportFunctionInfoRequest(SupportFunctionInfoType.BATTERY_INFO)
        listener.executeRequest(request)
    }

    /**
     * The two Wi-Fi info helpers likewise differ only in the WifiInfoType passed.
     */
    fun getCameraWifiSSIDRequest() {
        val request = WifiServiceInfoRequest(WifiInfoType.WIFI_SSID_INFO)
        listener.executeRequest(request)
    }

    fun getCameraWifiPassPhraseRequest() {
        val request = WifiServiceInfoRequest(WifiInfoType.WIFI_PASS_INFO)
        listener.executeRequest(request)
    }
}
