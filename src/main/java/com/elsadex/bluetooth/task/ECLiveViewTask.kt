/*
 * Runs one camera session as a state machine in which every reply from the camera picks the next
 * request. `start` runs an info check, then reads battery and camera function info, optionally the
 * shooting mode, then the current shooting parameters, and finally starts live view or completes.
 * While live view runs, each frame-data reply calls `checkNextLiveView`, which chooses between
 * more data and a pending settings change, still capture, video start or stop, or stop. The public
 * setters only raise flags; they take effect when the next reply reaches that selector. Errors,
 * cancellation and timeouts all end in the COMPLETED state, whose action reports `status` and
 * `resultCodeValue` through `onTaskFinished`.
 */
package com.elsadex.bluetooth.task

import com.elsadex.bluetooth.IInstaxBO41LiveViewCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.data.request.CameraShootingModeSettingRequest
import com.elsadex.bluetooth.data.request.LiveViewRequest
import com.elsadex.bluetooth.data.request.LiveViewStartRequest
import com.elsadex.bluetooth.data.response.CameraShootingModeResponse
import com.elsadex.bluetooth.data.response.CurrentShootingParameterResponse
import com.elsadex.bluetooth.data.response.LiveViewDataResponse
import com.elsadex.bluetooth.data.response.SupportFunctionInfoResponse
import com.elsadex.bluetooth.models.InstaxCamera41Info
import com.elsadex.bluetooth.models.InstaxClientInfo
import com.elsadex.bluetooth.models.InstaxInfo
import com.elsadex.bluetooth.util.FlashOption
import com.elsadex.bluetooth.util.ModeOption
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.SID
import com.elsadex.bluetooth.util.ShootingMode
import com.elsadex.bluetooth.util.SupportFunctionInfoType
import com.elsadex.bluetooth.util.TimerOption
import com.elsadex.bluetooth.util.TransferType
import com.elsadex.bluetooth.util.VideoRecordMode
import java.io.IOException

/**
 * Manages the live view functionality for an Instax EC camera, including starting/stopping live view,
 * updating camera settings, and handling live view data.
 *
 * @param instaxInfo The Instax information.
 * @param instaxClientInfo The Instax client information.
 * @param shouldStartLiveView Flag indicating whether live view should start once the shooting parameters are read.
 * @param liveViewListener Listener for live view events.
 * @param isInitialFetch Flag indicating whether this is an initial data fetch.
 * @param listener Listener for task events.
 */
class ECLiveViewTask(
    val instaxInfo: InstaxInfo,
    private val instaxClientInfo: InstaxClientInfo,
    private var shouldStartLiveView: Boolean,
    private val liveViewListener: IInstaxBO41LiveViewCallback,
    private var isInitialFetch: Boolean = false,
    listener: ITaskListner
) : BaseTask(TaskType.EC_LIVE_VIEW, listener) {
    /**
     * Pending-request flags raised by the public setters and cleared when the request is issued or
     * its reply arrives; `checkNextLiveView` reads them in a fixed priority order.
     */
    private var captureAction = false
    /**
     * Last camera result code seen: set from `errorOccured` and reset to OK on every good frame; a
     * CAMERA_BUSY value here defers a pending capture.
     */
    private var resultCodeValue: ResultCode? = null
    /**
     * Shared by the live-view-start and frame-data busy retries; reset to 0 on success or after
     * giving up.
     */
    private var retryCount = 0
    private var settingsAction = false
    private var shootingModeSetAction = false
    private var stopAction = false
    private var videoRecordStartAction = false
    private var videoRecordStopAction = false
    /**
     * Collects the chunks of one live view frame until a FrameEnd chunk arrives, then is handed to
     * the listener and cleared.
     */
    private val videoByteArray = ArrayList<Byte>()
    private var flash: FlashOption = FlashOption.ON
    private var timer: TimerOption = TimerOption.TWO_SECONDS
    private var shootingMode: ShootingMode = ShootingMode.STILL
    private var lastState: ECLiveViewCommand = ECLiveViewCommand.IDLE
    private var modeOption: ModeOption = ModeOption.CURRENT_SETTINGS
    private var videoRecordMode: VideoRecordMode = VideoRecordMode.START
    /**
     * Current step; `doAction` sends the request that belongs to it, so each assignment decides
     * what goes out next.
     */
    private var state: ECLiveViewCommand = ECLiveViewCommand.INSTAX_INFO_CHECK
    private var imageData: ByteArray? = null
    private var frameSize = 0
    private var batteryInfo: SupportFunctionInfoResponse.BatteryInfo =
        SupportFunctionInfoResponse.BatteryInfo()
    /**
     * Cleared by the settings and shooting-mode setters so that the selector leaves the frame
     * loop, and set again when live view starts or settings are applied.
     */
    var isLiveViewRunning = false

    /**
     * Checks the Instax information.
     */
    private fun checkInstaxInfo() {
        // Moves to BATTERY_INFO1 and sends its request at once on success; any other status
        // completes the task immediately.
        processErrorCode(checkInstaxInfo(instaxInfo, instaxClientInfo), ECLiveViewCommand.BATTERY_INFO1)
    }

    /**
     * Selects the next live view state from the pending actions.
     */
    private fun checkNextLiveView() {
        // Priority order: settings, then capture, then video, then an explicit stop, then
        // cancellation. Only after these does it continue the frame loop, or, when live view is
        // not running, apply a shooting mode or stop.
        state = if (settingsAction) {
            ECLiveViewCommand.CAMERA_SETTINGS
        } else if (captureAction) {
            // If the last recorded result was CAMERA_BUSY, the capture stays pending and another
            // frame is read first.
            if (resultCodeValue != ResultCode.CAMERA_BUSY) {
                ECLiveViewCommand.CAPTURE_IMAGE
            } else {
                ECLiveViewCommand.LIVE_VIEW_DATA
            }
        } else if (videoRecordStartAction || videoRecordStopAction) {
            ECLiveViewCommand.VIDEO_SHOOT
        } else if (stopAction) {
            ECLiveViewCommand.LIVE_VIEW_STOP
        } else {
            // Cancellation is honoured here only after every pending action has been sent, so a
            // requested capture still goes out before the stop.
            if (isCancelled) {
                ECLiveViewCommand.LIVE_VIEW_STOP
            } else {
                if (isLiveViewRunning) {
                    ECLiveViewCommand.LIVE_VIEW_DATA
                } else {
                    // Reached only when live view is not running, which is why `setShootingMode`
                    // clears `isLiveViewRunning`.
                    if (shootingModeSetAction) {
                        ECLiveViewCommand.SHOOTING_MODE_SETTING
                    } else {
                        ECLiveViewCommand.LIVE_VIEW_STOP
                    }
                }
            }
        }
    }

    /**
     * Executes the action associated with the current state.
     */
    private fun doAction() {
        // Each branch sends exactly one request whose reply comes back through `processResponse`;
        // COMPLETED instead reports the result, and IDLE or unlisted states do nothing.
        when (state) {
            ECLiveViewCommand.LIVE_VIEW_START -> startLiveViewRequest()
            ECLiveViewCommand.LIVE_VIEW_DATA -> readLiveViewData()
            ECLiveViewCommand.INSTAX_INFO_CHECK -> checkInstaxInfo()
            ECLiveViewCommand.BATTERY_INFO1 -> getBatteryStatusRequest()
            ECLiveViewCommand.CAMERA_STATUS1 -> getCameraStatusRequest()
            ECLiveViewCommand.CURRENT_SHOOTING_PARAMETERS -> getCurrentShootingParametersRequest()
            ECLiveViewCommand.CAMERA_SETTINGS -> updateCameraSettings()
            ECLiveViewCommand.CAPTURE_IMAGE -> issueTakePicture()
            ECLiveViewCommand.LIVE_VIEW_STOP -> stopLiveViewCommand()
            ECLiveViewCommand.COMPLETED -> listener.onTaskFinished(status, resultCodeValue)
            ECLiveViewCommand.SHOOTING_MODE_SETTING -> getCameraShootingModeSettingRequest()
            ECLiveViewCommand.VIDEO_SHOOT -> issueShootVideo()
            else -> {}
        }
    }

    /**
     * Sends a camera shooting mode setting request.
     */
    private fun getCameraShootingModeSettingRequest() {
        // Sends 2 when a mode change is pending from `setShootingMode`, and 0 on the initial-fetch
        // path, which only reads the mode reported in the reply.
        val actionType = if (shootingModeSetAction) 2 else 0
        listener.executeRequest(CameraShootingModeSettingRequest(actionType, shootingMode))
    }

    /**
     * Sends a request for the current shooting parameters.
     */
    private fun getCurrentShootingParametersRequest() {
        val request: Request = LiveViewRequest.currentShootingParametersRequest(modeOption)
        listener.executeRequest(request)
    }

    /**
     * Issues a request to start or finish video recording.
     */
    private fun issueShootVideo() {
        val request: Request = LiveViewRequest.shootVideoRequest(videoRecordMode)
        listener.executeRequest(request)
        // Only the start flag is cleared here; `videoRecordStopAction` is cleared when the FINISH
        // reply arrives.
        this.videoRecordStartAction = false
    }

    /**
     * Issues a request to take a picture.
     */
    private fun issueTakePicture() {
        val request: Request = LiveViewRequest.captureRequest()
        listener.executeRequest(request)
        // Cleared before the reply arrives, so the selector will not send a second capture while
        // this one is outstanding.
        this.captureAction = false
    }

    /**
     * Moves to the given state if the status is OK, otherwise completes the task.
     */
    private fun processErrorCode(status: InstaxServiceStatus, state: ECLiveViewCommand) {
        if (status != InstaxServiceStatus.OK) {
            this.status = status
            this.state = ECLiveViewCommand.COMPLETED
        } else {
            this.state = state
        }
        // Runs the chosen step at once, sending its request or reporting completion.
        doAction()
    }

    /**
     * Reads live view data from the camera.
     */
    private fun readLiveViewData() {
        val request: Request = LiveViewRequest.dataRequest()
        listener.executeRequest(request)
    }

    /**
     * Sends a request to start the live view.
     */
    private fun startLiveViewRequest() {
        val request: LiveViewStartRequest = LiveViewRequest.startRequest()
        listener.executeRequest(request)
    }

    /**
     * Stops the live view.
     */
    private fun stopLiveViewCommand() {
        val request: Request = LiveViewRequest.stopRequest()
        listener.executeRequest(request)
    }

    /**
     * Passes the camera information to the live view listener.
     */
    private fun updateCameraInfo(cameraInfo: InstaxCamera41Info) {
        this.liveViewListener.onCameraInfoReceived(cameraInfo)
    }

    /**
     * Updates the camera settings.
     */
    private fun updateCameraSettings() {
        val request: Request = LiveViewRequest.cameraSettingsRequest(flash, TimerOption.OFF)
        listener.executeRequest(request)
    }

    /**
     * Cancels the task and, if live view is not running, proceeds to the next state.
     */
    override fun cancel() {
        // While live view runs, the next frame reply routes to LIVE_VIEW_STOP through
        // `checkNextLiveView`. When it is idle there is no reply to wait for, so the selector is
        // driven here directly.
        super.cancel()
        if (!isLiveViewRunning) {
            checkNextLiveView()
            doAction()
        }
    }

    /**
     * Captures a picture or starts video recording.
     */
    fun capturePicture(mode: ShootingMode) {
        // Only sets flags; the request is sent after the next frame reply when the selector picks
        // it.
        if (mode == ShootingMode.STILL) {
            captureAction = true
        } else {
            videoRecordStartAction = true
            videoRecordMode = VideoRecordMode.START
        }
    }

    /**
     * Handles errors that occur during the task.
     */
    override fun errorOccured(code: InstaxServiceStatus, instaxStatus: ResultCode?, errorReason: String?) {
        // Puts the task into COMPLETED without sending anything; callers must still call
        // `doAction` for `onTaskFinished` to run.
        resultCodeValue = instaxStatus
        isLiveViewRunning = false
        state = ECLiveViewCommand.COMPLETED
        super.errorOccured(code, instaxStatus, errorReason)
    }

    /**
     * Handles connection loss.
     */
    override fun onConnectionLose() {
        // `errorOccured` alone does not report, so `doAction` is called to run COMPLETED.
        errorOccured(InstaxServiceStatus.CONNECTION_LOSE, null, null)
        doAction()
    }

    /**
     * Handles write timeout.
     */
    override fun onWriteTimeOut() {
        errorOccured(InstaxServiceStatus.OPERATION_TIMEOUT, null, null)
        this.state = ECLiveViewCommand.COMPLETED
        doAction()
    }

    /**
     * Processes the response received from the camera.
     */
    @Throws(IOException::class)
    override fun processResponse(byteArray: ByteArray) {
        // The generic parse gives the service id and status. A CAMERA_BUSY result is let through
        // so that the start and frame branches can retry; any other failure ends the task.
        with(EncoderHelpers.parseResponse("byteArray", byteArray, byteArray)) {
            if (this.status != InstaxServiceStatus.OK && this.resultCode != ResultCode.CAMERA_BUSY) {
                errorOccured(InstaxServiceStatus.INSTAX_ERROR, this.resultCode, this.errorReason)
            } else {
                when (serviceId) {
                    SID.SUPPORT_FUNCTION_INFO -> {
                        SupportFunctionInfoResponse(byteArray, instaxInfo).let { response ->
                            if (response.status == InstaxServiceStatus.OK) {
                                when (response.type) {
                                    SupportFunctionInfoType.BATTERY_INFO -> {
                                        // Battery info leads to the camera-status request; camera
                                        // function info leads to a shooting-mode read (first fetch
                                        // only) or to the shooting-parameters read.
                                        batteryInfo = response.batteryInfo!!
                                        state = ECLiveViewCommand.CAMERA_STATUS1
                                    }
                                    SupportFunctionInfoType.CAMERA_FUNCTION_INFO -> {
                                        response.camera41Info?.let {
                                            updateCameraInfo(it)
                                        }
                                        // Cleared once, so a later `startLiveView`, which repeats
                                        // the battery and status steps, goes straight to the
                                        // shooting parameters.
                                        state = if (isInitialFetch) {
                                            isInitialFetch = false
                                            ECLiveViewCommand.SHOOTING_MODE_SETTING
                                        } else {
                                            ECLiveViewCommand.CURRENT_SHOOTING_PARAMETERS
                                        }
                                    }
                                    else -> {}
                                }
                            } else {
                                errorOccured(InstaxServiceStatus.INSTAX_ERROR, response.resultCode, response.errorReason)
                            }
                        }
                    }
                    SID.LIVE_VIEW_SHOOTING_MODE -> {
                        // Cleared first so that a later selector pass does not send the mode
                        // request again.
                        shootingModeSetAction = false
                        if (this@ECLiveViewTask.status == InstaxServiceStatus.OK) {
                            val shootingMode = CameraShootingModeResponse(byteArray).shootingMode
                            // Mode 0 is still shooting; anything else, or no value, is treated as cine
                            liveViewListener.onShootingModeReceived(
                                if (shootingMode != null && shootingMode == 0) ShootingMode.STILL else ShootingMode.CINE
                            )
                            // Re-reads the shooting parameters; with `shouldStartLiveView` set,
                            // this leads on to restarting live view after a mode change.
                            state = ECLiveViewCommand.CURRENT_SHOOTING_PARAMETERS
                        }
                    }
                    SID.CURRENT_SHOOTING_PARAMETER -> {
                        if (this@ECLiveViewTask.status == InstaxServiceStatus.OK) {
                            liveViewListener.onCameraSettingsUpdated(
                                CurrentShootingParameterResponse(byteArray).flashSetting
                            )
                        }
                        // Whether a start is requested decides the next step: live view begins, or
                        // the fetch simply ends with COMPLETED.
                        state = if (shouldStartLiveView) {
                            ECLiveViewCommand.LIVE_VIEW_START
                        } else {
                            ECLiveViewCommand.COMPLETED
                        }
                    }
                    SID.LIVE_VIEW_START -> {
                        // Busy start: wait 500 ms and resend. The count goes 0 to 21 over 21 busy
                        // replies, and the 22nd gives up, so about 11 s of sleeping passes before
                        // the error.
                        if (resultCode == ResultCode.CAMERA_BUSY) {
                            Thread.sleep(500)
                            if (retryCount <= 20) {
                                retryCount += 1
                                state =  ECLiveViewCommand.LIVE_VIEW_START
                            } else {
                                retryCount = 0
                                errorOccured(InstaxServiceStatus.INSTAX_ERROR, this.resultCode, this.errorReason)
                            }
                        } else {
                            // On a successful start the buffer is cleared so that no leftover
                            // chunk from an earlier session joins the first frame.
                            retryCount = 0
                            state = ECLiveViewCommand.LIVE_VIEW_DATA
                            isLiveViewRunning = true
                            videoByteArray.clear()
                            liveViewListener.onLiveViewRunning(isLiveViewRunning, resultCode)
                        }
                    }
                    SID.LIVE_VIEW_RECEIVE -> {
                        with(LiveViewDataResponse(byteArray)) {
                            if (status == InstaxServiceStatus.OK) {
                                retryCount = 0
                                resultCodeValue = ResultCode.OK
                                videoByteArray.addAll(imageData?.toList()!!)
                                // For example, chunks of 1000, 1000 and 500 bytes, the last marked
                                // FrameEnd, reach the listener as one 2500-byte frame.
                                if (transferType == TransferType.FrameEnd) {
                                    liveViewListener.onLiveViewDataReceived(videoByteArray.toByteArray())
                                    videoByteArray.clear()
                                }
                                // Picks the next request: more data, or any action that became
                                // pending since the last frame.
                                checkNextLiveView()
                            } else if (resultCode == ResultCode.CAMERA_BUSY) {
                                Thread.sleep(500)
                                // State stays LIVE_VIEW_DATA, so the final `doAction` re-reads the
                                // frame. With a capture pending there is no retry: the capture is
                                // dropped and the task ends in error.
                                if (retryCount <= 20 && !captureAction) {
                                    retryCount += 1
                                } else {
                                    if (captureAction) captureAction = false
                                    retryCount = 0
                                    errorOccured(InstaxServiceStatus.INSTAX_ERROR, this.resultCode, this.errorReason)
                                }
                                // A busy reply discards the partial frame, so the retried read
                                // starts a new frame.
                                videoByteArray.clear()
                            } else {
                                errorOccured(InstaxServiceStatus.INSTAX_ERROR, this.resultCode, this.errorReason)
                            }
                        }
                    }
                    SID.LIVE_VIEW_STOP -> {
                        stopAction = false
                        isLiveViewRunning = false
                        liveViewListener.onLiveViewRunning(isLiveViewRunning, this@ECLiveViewTask.resultCode)
                        // A cancelled task finishes with status CANCELLED; otherwise it completes
                        // with the current status.
                        if (isCancelled) {
                            errorOccured(InstaxServiceStatus.CANCELLED, null, null)
                        } else {
                            state = ECLiveViewCommand.COMPLETED
                        }
                    }
                    SID.CAMERA_SETTINGS -> {
                        settingsAction = false
                        liveViewListener.onCameraSettingsUpdated(flash)
                        // Restores the running flag that `setFlashAndTimer` cleared, so the
                        // selector goes back to reading frames.
                        isLiveViewRunning = true
                        checkNextLiveView()
                    }
                    SID.LIVE_VIEW_TAKE_PICTURE -> {
                        captureAction = false
                        // A still capture is followed by stopping live view.
                        stopAction = true
                        checkNextLiveView()
                    }
                    SID.LIVE_VIEW_VIDEO_SHOOTING -> {
                        // Only a FINISH reply stops live view; a START reply keeps frames flowing
                        // while recording.
                        if (videoRecordMode == VideoRecordMode.FINISH) {
                            videoRecordStopAction = false
                            stopAction = true
                            checkNextLiveView()
                        } else {
                            liveViewListener.onRecordingStarted()
                            state = ECLiveViewCommand.LIVE_VIEW_DATA
                        }
                    }
                    else -> {}
                }
            }
        }
        // Sends the request for whatever state the branch above chose. If the state was not
        // changed, the previous request is sent again, which is how busy frame reads are retried.
        doAction()
    }

    /**
     * Returns to the last state and executes its action.
     */
    fun processingComplete() {
        // Re-runs the action of the state held in `lastState`.
        state = lastState
        doAction()
    }

    /**
     * Sets the flash and timer options.
     */
    fun setFlashAndTimer(flash: FlashOption, timer: TimerOption) {
        this.flash = flash
        this.timer = timer
        // Clearing this flag leaves the frame loop for the selector's settings branch; the flag is
        // restored when the CAMERA_SETTINGS reply arrives.
        isLiveViewRunning = false
        settingsAction = true
    }

    /**
     * Sets the shooting mode.
     */
    fun setShootingMode(shootingMode: ShootingMode) {
        this.shootingMode = shootingMode
        // Needed because the selector only chooses SHOOTING_MODE_SETTING when live view is not
        // running.
        isLiveViewRunning = false
        shootingModeSetAction = true
    }

    /**
     * Starts the live view task.
     */
    override fun start() {
        super.start()
        status = InstaxServiceStatus.OK
        state = ECLiveViewCommand.INSTAX_INFO_CHECK
        // Sends the first request, or reports completion if the info check fails, before the
        // listener is told the task started.
        doAction()
        liveViewListener.onTaskStarted(this)
    }

    /**
     * Starts the live view.
     */
    fun startLiveView() {
        shouldStartLiveView = true
        // Skips the info check and reuses the battery, status and parameter chain, which now ends
        // in LIVE_VIEW_START.
        state = ECLiveViewCommand.BATTERY_INFO1
        doAction()
        liveViewListener.onTaskStarted(this)
    }

    /**
     * Stops the live view.
     */
    fun stopLiveView() {
        // Takes effect after the next frame reply, unless a settings change, capture or video
        // request is pending; those are sent first.
        stopAction = true
    }

    /**
     * Stops video recording.
     */
    fun stopVideoRecording() {
        // Takes effect when the selector next runs and sends a FINISH request; its reply then
        // stops live view.
        videoRecordStopAction = true
        videoRecordMode = VideoRecordMode.FINISH
    }
}
