package com.elsadex.bluetooth

import com.elsadex.bluetooth.models.InstaxClientInfo
import com.elsadex.bluetooth.models.InstaxInfo
import com.elsadex.bluetooth.task.CameraLogTask
import com.elsadex.bluetooth.task.FrameSetTask
import com.elsadex.bluetooth.task.LiveViewTask
import com.elsadex.bluetooth.task.URLUploadTask
import java.io.File

/**
 * Single shared instance. Every task here needs instaxInfo from initInstax and client info from
 * setBLeDataService or setDataService.
 */
class InstaxDm1Service private constructor() : InstaxService() {

    companion object {
        /**
         * Get singleton instance of the service.
         */
        val instance = InstaxDm1Service()
    }

    /**
     * Check URL upload.
     *
     * @param imageDir Root directory for referencing image storage.
     * @param audioDir Root directory for referencing audio storage.
     * @param callback Callback
     */
    fun checkUrlUpload(imageDir: File, audioDir: File, callback: IInstaxUrlUploadCallback) {
        // When false, checkTaskExecutable has already told the callback CONNECTION_LOSE or
        // CONCURRENT_REQUEST, so nothing more is done.
        if (checkTaskExecutable(callback)) {
            // Read once into a local so the null check and the task constructor see the same
            // value.
            val info = instaxInfo
            if (info == null) {
                callback.onCompleted(InstaxServiceStatus.NOT_INITIALIZE, null)
            } else {
                // instaxClientInfo!! throws if no data service was set. Only a null instaxInfo is
                // reported as NOT_INITIALIZE.
                currentTask = URLUploadTask(
                    info, instaxClientInfo!!, imageDir, audioDir, callback, this
                )
                executeTask(callback)
            }
        }
    }

    /**
     * Set a pair of Frame L and S with their masks.
     *
     * @param frameNo Frame slot number.
     * @param frameL Frame L.
     * @param maskL Mask frame L.
     * @param frameS Frame S.
     * @param maskS Mask frame S.
     * @param frameName Frame name being set.
     * @param callback Callback.
     */
    fun setFrame(
        frameNo: Int, frameL: ByteArray, maskL: ByteArray, frameS: ByteArray, maskS: ByteArray,
        frameName: String?, callback: IInstaxServiceProgressCallback<FrameSetTask>
    ) {
        if (checkTaskExecutable(callback)) {
            val info = instaxInfo
            if (info == null) {
                callback.onCompleted(InstaxServiceStatus.NOT_INITIALIZE, null)
            } else {
                // Same guard order as checkUrlUpload: a lost connection or a busy service first,
                // then NOT_INITIALIZE.
                currentTask = FrameSetTask(
                    frameNo, frameL, maskL, frameS, maskS, info, instaxClientInfo!!, frameName, callback, this
                )
                executeTask(callback)
            }
        }
    }

    /**
     * Start device log transfer.
     *
     * @param callback  Callback.
     */
    fun startDeviceLog(callback: IInstaxCameraLogCallback) {
        if (checkTaskExecutable(callback)) {
            val info = instaxInfo
            if (info != null) {
                currentTask = CameraLogTask(info, instaxClientInfo!!, callback, this)
                executeTask(callback)
            } else {
                callback.onCompleted(InstaxServiceStatus.NOT_INITIALIZE, null)
            }
        }
    }

    /**
     * Start live view transfer.
     *
     * @param callback - Callback.
     */
    fun startLiveView(callback: IInstaxLiveViewCallback) {
        if (checkTaskExecutable(callback)) {
            val info = instaxInfo
            if (info == null) {
                callback.onCompleted(InstaxServiceStatus.NOT_INITIALIZE, null)
            } else {
                currentTask = LiveViewTask(info, instaxClientInfo!!, callback, this)
                executeTask(callback)
            }
        }
    }
}
