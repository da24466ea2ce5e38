/*
 * A singleton service for the FI019 model in which each public method builds one task from the
 * stored device and client info and passes the callback to executeTask. Before building,
 * checkTaskCanExecute runs the inherited check and then requires instaxInfo with model FI019. Each
 * task is assigned to the inherited currentTask before it executes.
 */
package com.elsadex.bluetooth

import com.elsadex.bluetooth.models.InstaxClientInfo
import com.elsadex.bluetooth.models.InstaxInfo
import com.elsadex.bluetooth.task.CameraLogTask
import com.elsadex.bluetooth.task.FirmwareUpdateCameraTask
import com.elsadex.bluetooth.task.LiveViewTask
import com.elsadex.bluetooth.task.URLUploadTask
import java.io.File

class InstaxBo19Service private constructor() : InstaxService() {

    /**
     * Returns true only when the inherited check passes and instaxInfo is non-null with model
     * number FI019. For these two failures it reports NOT_INITIALIZE or NOT_SUPPORTED through
     * onCompleted with a null code.
     */
    private fun checkTaskCanExecute(callback: IInstaxServiceCallback): Boolean {
        if (checkTaskExecutable(callback)) {
            return when {
                instaxInfo == null -> {
                    callback.onCompleted(InstaxServiceStatus.NOT_INITIALIZE, null)
                    false
                }
                instaxInfo?.modelNumber != "FI019" -> {
                    callback.onCompleted(InstaxServiceStatus.NOT_SUPPORTED, null)
                    false
                }
                else -> true
            }
        }
        return false
    }

    fun checkUrlUpload(imageDir: File, callback: IInstaxUrlUploadCallback) {
        if (checkTaskCanExecute(callback)) {
            // The same imageDir is passed for both directory parameters of URLUploadTask.
            currentTask = URLUploadTask(instaxInfo!!, instaxClientInfo!!,
                imageDir, imageDir, callback, this)
            executeTask(callback)
        }
    }

    fun startDeviceLog(callback: IInstaxCameraLogCallback) {
        if (checkTaskCanExecute(callback)) {
            currentTask = CameraLogTask(instaxInfo!!, instaxClientInfo!!, callback, this)
            executeTask(callback)
        }
    }

    fun startLiveView(callback: IInstaxLiveViewCallback) {
        if (checkTaskCanExecute(callback)) {
            currentTask = LiveViewTask(instaxInfo!!, instaxClientInfo!!, callback, this)
            executeTask(callback)
        }
    }

    fun updateFirmware(fwData: ByteArray, startAddress: Int, callback: IInstaxFwUpdateCallback<FirmwareUpdateCameraTask>) {
        if (checkTaskCanExecute(callback)) {
            currentTask = FirmwareUpdateCameraTask(
                fwData, startAddress, instaxInfo!!, instaxClientInfo!!, callback, this
            )
            executeTask(callback)
        }
    }


    /**
     * This eagerly created instance is the only way to obtain the service, because the constructor
     * is private.
     */
    companion object {
        val instance: InstaxBo19Service = InstaxBo19Service()
    }
}
