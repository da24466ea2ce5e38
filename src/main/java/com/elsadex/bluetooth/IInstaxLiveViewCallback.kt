/*
 * A callback for LiveViewTask covering MJPEG frames, running state, captured image receipt, timer
 * and flash settings, print completion and printer info.
 */
package com.elsadex.bluetooth

import android.graphics.Bitmap
import com.elsadex.bluetooth.models.InstaxPrinterInfo
import com.elsadex.bluetooth.task.LiveViewTask
import com.elsadex.bluetooth.util.FlashOption
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.TimerOption

interface IInstaxLiveViewCallback : IInstaxServiceProgressCallback<LiveViewTask> {
    /**
     * Receives a nullable result code, so receivers must handle null.
     */
    fun onInvalidResponseReceivedWhileRunning(instaxError: ResultCode?)
    fun onLiveViewDataReceived(mjpegData: ByteArray)
    fun onLiveViewRunning(isStarted: Boolean)
    fun onCapturedImageReceivingStart()
    /**
     * The bitmap is nullable, so receivers must handle a missing image.
     */
    fun onCapturedImageReceived(image: Bitmap?)
    fun onCameraSettingsUpdated(timer: TimerOption, flash: FlashOption)
    fun onPrintCompleted()
    fun onPrinterInfoReceived(printerInfo: InstaxPrinterInfo)
}
