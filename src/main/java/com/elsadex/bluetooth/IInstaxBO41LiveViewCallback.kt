/*
 * A live view callback with task type ECLiveViewTask, adding shooting mode, camera info, flash
 * settings, MJPEG frame data, running-state and recording-start hooks to progress reporting.
 */
package com.elsadex.bluetooth

import com.elsadex.bluetooth.models.InstaxCamera41Info
import com.elsadex.bluetooth.task.ECLiveViewTask
import com.elsadex.bluetooth.util.FlashOption
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.ShootingMode

interface IInstaxBO41LiveViewCallback : IInstaxServiceProgressCallback<ECLiveViewTask> {
    fun onShootingModeReceived(shootingMode: ShootingMode)
    fun onCameraInfoReceived(camera41Info: InstaxCamera41Info)
    fun onCameraSettingsUpdated(flash: FlashOption)
    fun onLiveViewDataReceived(mjpegData: ByteArray)
    /**
     * The result code may be null, so receivers must handle its absence.
     */
    fun onLiveViewRunning(isStarted: Boolean, resultCode: ResultCode?)

    /**
     * Reports an invalid response, carrying a nullable result code, separately from onCompleted.
     */
    fun onInvalidResponseReceivedWhileRunning(instaxError: ResultCode?)

    fun onRecordingStarted()
}
