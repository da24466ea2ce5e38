/*
 * Routes camera operations for the FI041 model to task objects, one public method per operation,
 * all on a single shared service instance. Most methods first call checkTaskCanExecute, which
 * chains the inherited checkTaskExecutable with a check that instaxInfo is set and reports model
 * FI041. When that passes, the method builds a task, stores it in the inherited currentTask and
 * then calls executeTask with the same callback. getCamera41Info and startEcPrint skip the model
 * test, sendDeviceName skips every check, and two setters hand a lambda object to
 * checkTaskExecutableWithRetry instead of building a task here. Each task built here receives this
 * service as its listener.
 */
package com.elsadex.bluetooth

import com.elsadex.bluetooth.models.InstaxCamera41Info
import com.elsadex.bluetooth.models.camera.InstaxAdditionalCameraInfo
import com.elsadex.bluetooth.task.AutoImageDownloadTask
import com.elsadex.bluetooth.task.AutoQrPrintDownloadTask
import com.elsadex.bluetooth.task.Camera41InfoTask
import com.elsadex.bluetooth.task.ECCameraLogTask
import com.elsadex.bluetooth.task.ECFirmwareUpdateCameraTask
import com.elsadex.bluetooth.task.ECLiveViewTask
import com.elsadex.bluetooth.task.ECPrintTask
import com.elsadex.bluetooth.task.ECSetShootingModeTask
import com.elsadex.bluetooth.task.SendDeviceNameTask
import com.elsadex.bluetooth.task.SetQrInfoTask
import com.elsadex.bluetooth.task.WifiShutDownTask
import com.elsadex.bluetooth.task.WifiStartUpTask
import com.elsadex.bluetooth.task.camera.Camera41InfoAdditionalTask
import com.elsadex.bluetooth.util.QrLogoDisplaySettings
import com.elsadex.bluetooth.util.ShootingMode

/**
 * This class implement task execution for BO41 cameras
 */
class InstaxBo41Service private constructor() : InstaxService() {
    companion object {
        /**
         * The private constructor makes this the only instance, so currentTask and instaxInfo are
         * shared by every caller of the service.
         */
        val instance = InstaxBo41Service()
    }

    /**
     * Returns true only when the base check passes and instaxInfo is set with model number FI041.
     * Example: an initialized camera reporting SP-4 gets NOT_SUPPORTED on the callback and false.
     * When the base check itself fails, nothing further is reported from here.
     */
    private fun checkTaskCanExecute(callback: IInstaxServiceCallback): Boolean {
        if (checkTaskExecutable(callback)) {
            if (instaxInfo == null) {
                callback.onCompleted(InstaxServiceStatus.NOT_INITIALIZE, null)
                return false
            } else if (instaxInfo?.modelNumber != "FI041") {
                callback.onCompleted(InstaxServiceStatus.NOT_SUPPORTED, null)
                return false
            } else {
                return true
            }
        } else {
            return false
        }
    }

    fun getAdditionalCameraInfo(callback: IInstaxServiceObjectCallback<InstaxAdditionalCameraInfo, Camera41InfoAdditionalTask>) {
        if (checkTaskCanExecute(callback)) {
            // The task is stored in currentTask before executeTask is called, because executeTask
            // is given only the callback and not the task.
            currentTask = Camera41InfoAdditionalTask(this, callback)
            executeTask(callback)
        }
    }

    fun getCamera41Info(callback: IInstaxServiceObjectCallback<InstaxCamera41Info, Camera41InfoTask>) {
        // Only the base check runs, so any model is accepted. instaxInfo must already be set,
        // since the !! on the next line throws a NullPointerException otherwise.
        if (checkTaskExecutable(callback)) {
            currentTask = Camera41InfoTask(instaxInfo!!, this, callback)
            executeTask(callback)
        }
    }

    fun getOrClearActivityData(callback: IInstaxActivityLogCallback, shouldClearData: Boolean) {
        // No null or model check happens at this level. The lambda object goes to
        // checkTaskExecutableWithRetry, with shouldClearData carried as its enabled flag.
        checkTaskExecutableWithRetry(
                ActivityLogLambda(
                        service = this,
                        callback = callback,
                        enabled =  shouldClearData,
                ))
    }

    fun sendDeviceName(deviceName: String, callback: IInstaxServiceCallback) {
        // Runs with no executability or model check at all, replacing whatever currentTask held.
        currentTask = SendDeviceNameTask(deviceName, this, callback)
        executeTask(callback)
    }

    fun setAutoTransferParameterSetting(isAutoTransferEnabled: Boolean, callback: IInstaxServiceCallback) {
        // Same retry path as the activity log, with isAutoTransferEnabled passed as the lambda's
        // enabled flag.
        checkTaskExecutableWithRetry(CameraParameterLambda(
                service = this,
                callback = callback,
                enabled = isAutoTransferEnabled ))
    }

    /**
     * Every argument but the callback has a default, so callers name only what they change. By
     * default this sends a single URL (1 of 1) with the logo off and positions and color at 0.
     */
    fun setQrInformation(

            qrxPosition: Int = 0,
            qryPosition: Int = 0,
            qrColor: Int = 0,
            qrLogoDisplaySettings: QrLogoDisplaySettings = QrLogoDisplaySettings.QR_LOGO_OFF,
            currentUrlNum: Int = 1,
            totalUrlNum: Int = 1,
            urlChar: String? = null,
            callback: IInstaxServiceCallback,
    ) {
        if (checkTaskCanExecute(callback)) {
            // urlChar is passed unchanged to the parameter named urlCharLength.
            currentTask = SetQrInfoTask(
                    qrxPosition = qrxPosition,
                    qryPosition = qryPosition,
                    qrColor = qrColor,
                    qrLogoDisplaySettings = qrLogoDisplaySettings,
                    currentUrlNum = currentUrlNum,
                    totalUrlNum = totalUrlNum,
                    urlCharLength = urlChar,
                    listener = this,
                    callback = callback,
            )
            executeTask(callback)
        }
    }

    fun setShootingMode(shootingMode: ShootingMode, callback: IInstaxServiceCallback) {
        if (checkTaskCanExecute(callback)) {
            currentTask = ECSetShootingModeTask(shootingMode, callback, this)
            executeTask(callback)
        }
    }

    fun shutDownWifi(callback: IInstaxWIFIShutDownCallback<WifiShutDownTask>) {
        if (checkTaskCanExecute(callback)) {
            currentTask = WifiShutDownTask(instaxInfo!!, this, callback)
            executeTask(callback)
        }
    }

    fun startAutoImageDownload(callback: IInstaxAutoImageDownloadCallback<AutoImageDownloadTask>) {
        if (checkTaskCanExecute(callback)) {
            currentTask = AutoImageDownloadTask(instaxInfo!!, this, callback)
            executeTask(callback)
        }
    }

    fun startDeviceLog(callback: IInstaxECCameraLogCallback) {
        if (checkTaskCanExecute(callback)) {
            // Besides the checks above, instaxClientInfo must be non-null, and checkTaskCanExecute
            // does not test it.
            currentTask = ECCameraLogTask(instaxInfo!!, instaxClientInfo!!, callback, this)
            executeTask(callback)
        }
    }

    fun startEcPrint(callback: IInstaxServicePrintProgressCallbacks<ECPrintTask>, isQrPrint: Boolean = false) {
        // Checks initialization but not the model, so printing is allowed on any initialized
        // camera. isQrPrint defaults to false.
        if (checkTaskExecutable(callback)) {
            if (instaxInfo == null) {
                callback.onCompleted(InstaxServiceStatus.NOT_INITIALIZE, null)
            } else {
                currentTask = ECPrintTask(instaxInfo!!, callback, isQrPrint, this)
                executeTask(callback)
            }
        }
    }

    fun startLiveView(
            callback: IInstaxBO41LiveViewCallback,
            shouldStartLiveView: Boolean,
            isInitialFetch: Boolean
    ) {
        if (checkTaskCanExecute(callback)) {
            // Like startDeviceLog, this also needs instaxClientInfo to be set.
            currentTask = ECLiveViewTask(
                    instaxInfo = instaxInfo!!,
                    instaxClientInfo = instaxClientInfo!!,
                    shouldStartLiveView = shouldStartLiveView,
                    liveViewListener = callback,
                    isInitialFetch = isInitialFetch,
                    listener = this,
            )
            executeTask(callback)
        }
    }

    fun startQrPrintDownload(callback: IInstaxQrPrintDownloadCallback<AutoQrPrintDownloadTask>) {
        if (checkTaskCanExecute(callback)) {
            currentTask = AutoQrPrintDownloadTask(instaxInfo!!, this, callback)
            executeTask(callback)
        }
    }

    fun startWifi(callback: IInstaxWIFIStartUpCallback<WifiStartUpTask>) {
        if (checkTaskCanExecute(callback)) {
            currentTask = WifiStartUpTask(instaxInfo!!, this, callback)
            executeTask(callback)
        }
    }

    fun updateEvoCinemaFirmware(fwData: ByteArray, startAddress: Int, callback: IInstaxFwUpdateCallback<ECFirmwareUpdateCameraTask>) {
        if (checkTaskCanExecute(callback)) {
            // fwData and startAddress are passed straight to the task, and instaxClientInfo must
            // be non-null here as well.
            currentTask = ECFirmwareUpdateCameraTask(fwData, startAddress, instaxInfo!!, instaxClientInfo!!, callback, this)
            executeTask(callback)
        }
    }
}
