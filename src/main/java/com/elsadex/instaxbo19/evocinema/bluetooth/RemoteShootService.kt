/*
 * Drives remote shooting over the InstaxBo41Service live view. startLiveView waits, retrying every
 * 200 ms, while the service is loading, or while a Wi-Fi connection is active without Wi-Fi
 * transfer and polling has not yet been stopped. It then pauses Bluetooth polling and requests a
 * live view. The ECLiveViewTask handed back through onTaskStarted is kept and used by the capture,
 * flash/timer, stop and shooting-mode methods until onCompleted clears it and resumes polling.
 * While no task is held, capture, flash/timer and stop calls do nothing.
 */
package com.elsadex.instaxbo19.evocinema.bluetooth

import android.os.Handler
import android.os.Looper
import com.elsadex.bluetooth.IInstaxBO41LiveViewCallback
import com.elsadex.bluetooth.IInstaxServiceCallback
import com.elsadex.bluetooth.InstaxBo41Service
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.models.InstaxCamera41Info
import com.elsadex.bluetooth.task.ECLiveViewTask
import com.elsadex.bluetooth.util.FlashOption
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.ShootingMode
import com.elsadex.bluetooth.util.TimerOption
import com.elsadex.instaxbo19.evocinema.wifi.ECWifiServiceClass
import com.elsadex.instaxbo19.util.InstaxPreferences
import app.media.StringUtil

/**
 * RemoteShootService.kt
 * Wrapper around the InstaxBo41Service live view for remote shooting operations.
 */
class RemoteShootService {

    /**
     * Receiver for live view events; startLiveView stores it and relays the task's events to it.
     */
    interface InstaxBluetoothLiveViewCallBack {
        fun onLiveViewStop(resultCode: ResultCode?)
        fun onCompleted(status: InstaxServiceStatus, instaxError: ResultCode?)
        fun onError(instaxError: ResultCode?)
        fun onShootingModeSettingCompleted()
        fun onCaptureCompleted()
        fun onLiveViewDataReceived(mjpegData: ByteArray)
        fun onCameraSettingsUpdated(flash: FlashOption)
        fun onShootingModeReceived(shootingMode: ShootingMode)
        fun onRecordingStarted()
        fun onCameraInfoUpdated(camera41Info: InstaxCamera41Info)
        fun onLiveViewShootAngleChangeError()
    }

    /**
     * Set by onTaskStarted and cleared by onCompleted; while it is null, startLiveView requests a
     * new task from the service.
     */
    private var liveViewTask: ECLiveViewTask? = null
    /**
     * Replaced on every startLiveView call, so events from a running task reach the latest caller;
     * camera settings updates are the exception and go to the callback captured by the original
     * request.
     */
    private var liveViewCallback: InstaxBluetoothLiveViewCallBack? = null

    private val TAG = "RemoteShootService"

    /**
     * If the service is loading, the request is dropped and onComplete is never called; otherwise
     * onComplete runs only when the service reports OK.
     */
    private fun setShootMode(shootingMode: ShootingMode, onComplete: () -> Unit) {
        if (!InstaxBo41Service.instance.isLoading) {
            InstaxBo41Service.instance.setShootingMode(shootingMode, object : IInstaxServiceCallback {
                override fun onCompleted(status: InstaxServiceStatus, instaxError: ResultCode?) {
                    // Polling is resumed whatever the status, undoing the pause made in
                    // toggleShootingMode.
                    ECBluetoothServiceClass.shared.setPollingStop(false)
                    if (status == InstaxServiceStatus.OK) {
                        onComplete()
                    }
                }
            })
        }
    }

    /**
     * Like the flash/timer and stop methods below, this only forwards to the current task and is a
     * no-op without one.
     */
    fun capturePicture(mode: ShootingMode) {
        liveViewTask?.capturePicture(mode)
    }

    fun setTimerAndFlash(flash: FlashOption, timer: TimerOption) {
        liveViewTask?.setFlashAndTimer(flash, timer)
    }

    fun startLiveView(
        callback: InstaxBluetoothLiveViewCallBack,
        shouldStartLiveView: Boolean = false,
        isInitialFetchRequired: Boolean = false
    ) {
        // While Wi-Fi polling is still running, retry shortly instead of starting now
        if (!ECBluetoothServiceClass.shared.transferOnWifi &&
            ECWifiServiceClass.shared.isWifiConnectionActive &&
            !ECBluetoothServiceClass.shared.getPollingStopStatus()
        ) {
            Handler(Looper.getMainLooper()).postDelayed({
                startLiveView(callback, shouldStartLiveView, isInitialFetchRequired)
            }, 200L)
            return
        }

        // Polling stays stopped for the whole live view session; the service's onCompleted turns
        // it back on.
        ECBluetoothServiceClass.shared.setPollingStop(true)
        liveViewCallback = callback

        val task = liveViewTask
        // A live task is restarted rather than replaced, so shouldStartLiveView and
        // isInitialFetchRequired are not used on this path.
        if (task != null) {
            task.startLiveView()
            return
        } else {
            // While the service is busy, the whole call is retried every 200 ms with no limit on
            // attempts.
            if (!InstaxBo41Service.instance.isLoading) {
                InstaxBo41Service.instance.startLiveView(object : IInstaxBO41LiveViewCallback {
                    override fun onTaskStarted(task: ECLiveViewTask) {
                        liveViewTask = task
                    }

                    override fun onCompleted(status: InstaxServiceStatus, instaxError: ResultCode?) {
                        // Clearing the task makes the next startLiveView request a fresh one.
                        liveViewTask = null
                        ECBluetoothServiceClass.shared.setPollingStop(false)
                        liveViewCallback?.onCompleted(status, instaxError)
                    }

                    override fun onInvalidResponseReceivedWhileRunning(instaxError: ResultCode?) {
                        // A printing-in-progress error retries startLiveView after 500 ms; if a
                        // task was already stored, the retry restarts it through the live-task
                        // branch. Any other error goes to the callback.
                        if (instaxError == ResultCode.NOW_PRINTING_ERROR) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                startLiveView(callback, shouldStartLiveView, isInitialFetchRequired)
                            }, 500L)
                        } else {
                            liveViewCallback?.onError(instaxError)
                        }
                    }

                    override fun onProgress(percent: Int) {}

                    override fun onProcessingErrorOccured() {
                        // After 10 s this acts on whichever task is current then; if onCompleted
                        // cleared it meanwhile, nothing happens.
                        Handler(Looper.getMainLooper()).postDelayed({
                            liveViewTask?.processingComplete()
                        }, 10000L)
                    }

                    override fun onLiveViewRunning(isStarted: Boolean, resultCode: ResultCode?) {
                        // Only the stopped state is reported; a successful start produces no
                        // callback.
                        if (!isStarted) {
                            liveViewCallback?.onLiveViewStop(resultCode)
                        }
                    }

                    override fun onLiveViewDataReceived(mjpegData: ByteArray) {
                        // An exception thrown by the receiver is logged and swallowed, so it does
                        // not escape into the service's data delivery.
                        try {
                            liveViewCallback?.onLiveViewDataReceived(mjpegData)
                        } catch (e: Exception) {
                            StringUtil.logDebugMessage(
                                "onLiveViewDataReceived: ",
                                e.message,
                                TAG
                            )
                        }
                    }

                    override fun onCameraSettingsUpdated(flash: FlashOption) {
                        // The flash option is saved to preferences before the receiver is told.
                        InstaxPreferences.shared.ecFlashOption = flash
                        callback.onCameraSettingsUpdated(flash)
                    }

                    override fun onShootingModeReceived(shootingMode: ShootingMode) {
                        liveViewCallback?.onShootingModeReceived(shootingMode)
                    }

                    override fun onRecordingStarted() {
                        liveViewCallback?.onRecordingStarted()
                    }

                    override fun onCameraInfoReceived(camera41Info: InstaxCamera41Info) {
                        liveViewCallback?.onCameraInfoUpdated(camera41Info)
                    }
                }, shouldStartLiveView, isInitialFetchRequired)
            } else {
                Handler(Looper.getMainLooper()).postDelayed({
                    startLiveView(callback, shouldStartLiveView, isInitialFetchRequired)
                }, 200L)
            }
        }
    }

    fun stopLiveView() {
        liveViewTask?.stopLiveView()
    }

    fun stopRecording() {
        liveViewTask?.stopVideoRecording()
    }

    /**
     * With a task, the mode is set on it and onComplete runs immediately without waiting for the
     * camera. While the service is loading, the call retries every 200 ms. Otherwise polling is
     * paused and the mode is sent through setShootMode, which resumes polling and calls onComplete
     * only on OK.
     */
    fun toggleShootingMode(mode: ShootingMode, onComplete: () -> Unit) {
        val task = liveViewTask
        if (task != null) {
            task.setShootingMode(mode)
            onComplete()
        } else if (InstaxBo41Service.instance.isLoading) {
            Handler(Looper.getMainLooper()).postDelayed({
                toggleShootingMode(mode, onComplete)
            }, 200L)
        } else {
            ECBluetoothServiceClass.shared.setPollingStop(true)
            setShootMode(mode) {
                onComplete()
            }
        }
    }
}
