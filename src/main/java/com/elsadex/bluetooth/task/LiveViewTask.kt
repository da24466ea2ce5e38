/*
 * Runs a live-view session with an instax camera over Bluetooth as a state machine. Each state
 * sends one request through the task listener, and each reply comes back through processResponse,
 * which picks the next state and calls doAction again. The public methods only raise action flags.
 * checkNextLiveView turns those flags into the next state by a fixed priority, so pending actions
 * start between live-view chunks. Errors go through errorOccured, which either steers the machine
 * to a stop or completion, or parks it in IDLE until processingComplete restores the saved state.
 */
package com.elsadex.bluetooth.task

import android.graphics.BitmapFactory
import android.util.Log

import com.elsadex.bluetooth.IInstaxLiveViewCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.data.Response
import com.elsadex.bluetooth.data.request.LiveViewRequest
import com.elsadex.bluetooth.data.request.LiveViewStartRequest
import com.elsadex.bluetooth.data.response.ImageReceiveDataResponse
import com.elsadex.bluetooth.data.response.ImageReceiveStartResponse
import com.elsadex.bluetooth.data.response.LiveViewDataResponse
import com.elsadex.bluetooth.data.response.PrintImageCommandResponse
import com.elsadex.bluetooth.data.response.SupportFunctionInfoResponse
import com.elsadex.bluetooth.models.InstaxCameraInfo
import com.elsadex.bluetooth.models.InstaxClientInfo
import com.elsadex.bluetooth.models.InstaxInfo
import com.elsadex.bluetooth.util.FlashOption
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.SID
import com.elsadex.bluetooth.util.SupportFunctionInfoType
import com.elsadex.bluetooth.util.TimerOption
import com.elsadex.bluetooth.util.TransferType
import com.elsadex.bluetooth.util.logger.BTLog

import java.io.IOException

/**
 * Live View Task
 */
class LiveViewTask(
    val instaxInfo: InstaxInfo,
    private val instaxClientInfo: InstaxClientInfo,
    private val liveViewListener: IInstaxLiveViewCallback,
    listener: ITaskListner
) : BaseTask(TaskType.LIVE_VIEW, listener) {
    /**
     * Pending caller requests read by checkNextLiveView in the order settings, capture, stop,
     * start, print, receive image; each is cleared when the matching response arrives.
     */
    private var startAction = false
    private var stopAction = false
    private var captureAction = false
    private var printAction = false
    private var settingsAction = false
    private var receiveImageAction = false

    /**
     * Index of the next image-download chunk, reset to 0 when the upload session starts and
     * incremented once per received chunk.
     */
    private var seqNumber: Int = 0
    /**
     * Collects live-view chunks until a FrameEnd transfer, then is passed to the listener and
     * cleared; it is also cleared on start and on a busy reply, which drops a partial frame.
     */
    private val videoByteArray = ArrayList<Byte>()
    private val capturedImage = ArrayList<Byte>()
    /**
     * pictureSize and frameSize come from the upload-start reply; the download ends once seqNumber
     * * frameSize reaches pictureSize.
     */
    private var pictureSize: Int = 0
    private var frameSize: Int = 0
    /**
     * Busy-retry counter shared by live-view start, live-view data and download start; because it
     * is checked with <= 20 before incrementing, 21 retries are allowed and the 22nd consecutive
     * busy reply becomes an error.
     */
    private var retryCount: Int = 0
    /**
     * Last result code, reported on completion; checkNextLiveView also reads it to hold back a
     * capture while the camera reports CAMERA_BUSY.
     */
    private var resultCodeValue: ResultCode? = null

    /**
     * Starts as true, so startLiveView, printCapturedImage and cancel only drive the machine
     * themselves after a stop reply has cleared it; until then the next response picks up their
     * flags.
     */
    var isLiveViewRunning: Boolean = true

    /**
     * Print progress: progressCount counts status polls and estimatedEndTime is the divisor taken
     * from the print reply, clamped to at least 1.
     */
    private var progressCount: Int = 0
    private var estimatedEndTime: Int = 0

    /**
     * State saved when a NOW_PRINTING_ERROR parks the machine in IDLE; processingComplete restores
     * it.
     */
    private var lastState: CameraImageCommand = CameraImageCommand.IDLE

    /**
     * The step doAction performs next; processResponse and errorOccured set it before each
     * doAction call.
     */
    private var state: CameraImageCommand = CameraImageCommand.INSTAX_INFO_CHECK
    private var imageData: ByteArray? = null

    /**
     * timer and flash come from setFlashAndTimer or from the camera's reported settings;
     * batteryInfo keeps the last battery reading so printer info can carry its battery percent.
     */
    private var timer: TimerOption? = null
    private var flash: FlashOption? = null
    private var batteryInfo: SupportFunctionInfoResponse.BatteryInfo? = SupportFunctionInfoResponse.BatteryInfo()

    /**
     * Used to set the camera's settings.
     */
    fun setFlashAndTimer(flash: FlashOption, timer: TimerOption) {
        this.flash = flash
        this.timer = timer
        // Only raises the flag; the settings request is sent when the next response runs
        // checkNextLiveView, where settings have top priority.
        settingsAction = true
    }

    /**
     * Used to start the Live View session.
     */
    fun startLiveView() {
        startAction = true
        // While live view runs, the next frame response picks up the flag; once stopped, no
        // response will arrive, so the state is chosen and sent here directly.
        if (!isLiveViewRunning) {
            checkNextLiveView()
            doAction()
        }
    }

    /**
     * Used to stop the Live View session.
     */
    fun stopLiveView() {
        // Takes effect at the next checkNextLiveView, after any pending settings or capture.
        stopAction = true
    }

    /**
     * Used to capture a picture from the camera.
     */
    fun capturePicture() {
        // Acted on only while resultCodeValue is not CAMERA_BUSY; otherwise live-view data keeps
        // being read.
        captureAction = true
    }

    /**
     * Used to print the captured picture.
     */
    fun printCapturedImage() {
        printAction = true
        // Same wake-up as startLiveView: a stopped session has no incoming response to act on the
        // print flag.
        if (!isLiveViewRunning) {
            checkNextLiveView()
            doAction()
        }
    }

    /**
     * Used to start the task.
     */
    override fun start() {
        super.start()
        // Resets status and begins the sequence with the info check; onTaskStarted is called only
        // after the first step has been dispatched.
        status = InstaxServiceStatus.OK
        state = CameraImageCommand.INSTAX_INFO_CHECK
        doAction()
        liveViewListener.onTaskStarted(this)
    }

    /**
     * Used to cancel the task gracefully.
     */
    override fun cancel() {
        super.cancel()
        // isCancelled ranks below all action flags in checkNextLiveView and leads to
        // LIVE_VIEW_STOP, whose reply reports CANCELLED.
        if (!isLiveViewRunning) {
            checkNextLiveView()
            doAction()
        }
    }

    /**
     * Used to resume the sequence from the state saved when processing was interrupted.
     */
    fun processingComplete() {
        // Re-runs the step that was interrupted by NOW_PRINTING_ERROR, since doAction sends
        // nothing while the state is IDLE.
        state = lastState
        doAction()
    }

    /**
     * Used to perform any action sequentially.
     */
    private fun doAction() {
        // Sends one request per state. BATTERY_INFO1/2 and CAMERA_STATUS1/2 send the same
        // requests; the number only tells processResponse which sequence follows. IDLE falls to
        // the else branch, which pauses the machine.
        when (state) {
            CameraImageCommand.INSTAX_INFO_CHECK -> {
                checkInstaxInfo()
            }

            CameraImageCommand.BATTERY_INFO1 -> {
                getBatteryStatusRequest()
            }

            CameraImageCommand.CAMERA_STATUS1 -> {
                getCameraStatusRequest()
            }

            CameraImageCommand.LIVE_VIEW_START -> {
                startLiveViewRequest()
            }

            CameraImageCommand.LIVE_VIEW_DATA -> {
                readLiveViewData()
            }

            CameraImageCommand.CAMERA_SETTINGS -> {
                updateCameraSettings()
            }

            CameraImageCommand.CAPTURE_IMAGE -> {
                issueTakePicture()
            }

            CameraImageCommand.BATTERY_INFO2 -> {
                getBatteryStatusRequest()
            }

            CameraImageCommand.CAMERA_STATUS2 -> {
                getCameraStatusRequest()
            }

            CameraImageCommand.IMAGE_DOWNLOAD_START -> {
                imageDownloadStart()
            }

            CameraImageCommand.IMAGE_DOWNLOAD_DATA -> {
                imageDownloadData(seqNumber)
            }

            CameraImageCommand.IMAGE_DOWNLOAD_END -> {
                imageDownloadEnd()
            }

            CameraImageCommand.PRINTER_INFO_1 -> {
                getPrinterStatusRequest()
            }

            CameraImageCommand.PRINT_IMAGE -> {
                printImageCommand()
            }

            CameraImageCommand.PRINTER_INFO_2 -> {
                // Progress is progressCount * 100 / estimatedEndTime plus 10, capped at 100; with
                // estimatedEndTime 30, the first poll reports 10 and the seventh (count 6) reports
                // 600 / 30 + 10 = 30.
                var progress = maxOf(
                    0,
                    (progressCount++ * 100) / estimatedEndTime,
                )
                progress += 10
                Log.i("progress", progress.toString())
                liveViewListener.onProgress(minOf(100, progress))
                // Waits one second between printer status polls, blocking the calling thread.
                Thread.sleep(1000)
                getPrinterStatusRequest()
            }

            CameraImageCommand.LIVE_VIEW_STOP -> {
                stopLiveViewCommand()
            }

            CameraImageCommand.COMPLETED -> {
                // Reports the final status and last result code to the task listener; no request
                // is sent, so the machine stops here.
                listener.onTaskFinished(status, resultCodeValue)
            }

            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Used to check the instax information and continue with the first battery check.
     */
    private fun checkInstaxInfo() {
        val instaxStatus: InstaxServiceStatus = checkInstaxInfo(instaxInfo, instaxClientInfo)
        // On OK the sequence continues with the first battery check; otherwise the status is
        // stored and the task completes.
        processErrorCode(instaxStatus, CameraImageCommand.BATTERY_INFO1)
    }

    /**
     * Used to check the next state in the Live View session sequence.
     */
    private fun checkNextLiveView() {
        // Priority example: with both stop and capture flags set, the capture is sent first and
        // the stop follows on a later response. With no flags set, a running session keeps reading
        // data and a stopped one is sent a stop.
        state = when {
            settingsAction -> {
                CameraImageCommand.CAMERA_SETTINGS
            }
            captureAction -> {
                if (resultCodeValue != ResultCode.CAMERA_BUSY) {
                    CameraImageCommand.CAPTURE_IMAGE
                } else {
                    CameraImageCommand.LIVE_VIEW_DATA
                }
            }
            stopAction -> {
                CameraImageCommand.LIVE_VIEW_STOP
            }
            startAction -> {
                CameraImageCommand.LIVE_VIEW_START
            }
            printAction -> {
                CameraImageCommand.PRINTER_INFO_1
            }
            receiveImageAction -> {
                CameraImageCommand.BATTERY_INFO2
            }
            isCancelled -> {
                CameraImageCommand.LIVE_VIEW_STOP
            }
            isLiveViewRunning -> {
                CameraImageCommand.LIVE_VIEW_DATA
            }
            else -> {
                CameraImageCommand.LIVE_VIEW_STOP
            }
        }
    }

    /**
     * Used to issue the command to start Live View.
     */
    private fun startLiveViewRequest() {
        val liveViewStartRequest: LiveViewStartRequest = LiveViewRequest.startRequest()
        listener.executeRequest(liveViewStartRequest)
    }

    /**
     * Used to issue the command to read the Live View data.
     */
    private fun readLiveViewData() {
        val liveViewDataRequest: Request = LiveViewRequest.dataRequest()
        listener.executeRequest(liveViewDataRequest)
    }

    /**
     * Used to issue the command to update the flash; the timer is always sent as off.
     */
    private fun updateCameraSettings() {
        // flash must already be set, either by setFlashAndTimer or by the camera-info reply, or
        // the !! throws.
        val temp: Request = LiveViewRequest.cameraSettingsRequest(
            flash = flash!!,
            timer = TimerOption.OFF,
        )
        listener.executeRequest(temp)
    }

    /**
     * Used to issue the command to capture a picture.
     */
    private fun issueTakePicture() {
        val liveViewDataRequest = LiveViewRequest.captureRequest()
        listener.executeRequest(liveViewDataRequest)
        // Clearing the flag at send time keeps a later checkNextLiveView from issuing a second
        // capture before the reply arrives.
        captureAction = false
    }

    /**
     * Used to issue the command to stop the Live View session.
     */
    private fun stopLiveViewCommand() {
        val liveViewStopRequest: Request = LiveViewRequest.stopRequest()
        listener.executeRequest(liveViewStopRequest)
    }

    /**
     * Used to issue the command to start the image download session.
     */
    private fun imageDownloadStart() {
        val liveViewDownloadStart: Request = LiveViewRequest.imageDownloadStartRequest()
        listener.executeRequest(liveViewDownloadStart)
    }

    /**
     * Used to issue the command to download the captured image from camera.
     */
    private fun imageDownloadData(sequenceNumber: Int) {
        val liveViewDownloadStart: Request =
            LiveViewRequest.imageDownloadDataRequest(sequenceNumber)
        listener.executeRequest(liveViewDownloadStart)
    }

    /**
     * Used to issue the command to end the image download session.
     */
    private fun imageDownloadEnd() {
        val liveViewDownloadStart: Request = LiveViewRequest.imageDownloadEndRequest()
        listener.executeRequest(liveViewDownloadStart)
    }

    /**
     * Used to issue the command to print the captured image.
     */
    private fun printImageCommand() {
        val liveViewPrintRequest: Request = LiveViewRequest.printRequest()
        listener.executeRequest(liveViewPrintRequest)
    }

    /**
     * Used to process the error code received from the [InstaxServiceStatus].
     */
    private fun processErrorCode(code: InstaxServiceStatus, nextState: CameraImageCommand) {
        // Used for the info check; it dispatches the chosen state itself.
        if (code == InstaxServiceStatus.OK) {
            state = nextState
        } else {
            status = code
            state = CameraImageCommand.COMPLETED
        }
        doAction()
    }

    /**
     * Used to update the camera's metadata.
     */
    private fun updateCameraInfo(cameraInfo: InstaxCameraInfo) {
        // Replaces any values set through setFlashAndTimer with those reported by the camera.
        timer = cameraInfo.selfTimerData
        flash = cameraInfo.flashData
        liveViewListener.onCameraSettingsUpdated(timer!!, flash!!)
    }

    /**
     * Used to check if the error occurred is print related.
     */
    private fun isPrinting(resultCode: ResultCode): Boolean {
        // A now-printing reply is tolerated only while print status is being polled; in any other
        // state it is treated as an error.
        return (state == CameraImageCommand.PRINTER_INFO_2) && resultCode == ResultCode.NOW_PRINTING_ERROR
    }

    /**
     * Used to process the response received from the device. It checks the state and
     * notifies the caller of various states.
     */
    @Throws(IOException::class)
    override fun processResponse(byteArray: ByteArray) {
        // The generic parse gives status, result code and service id; each service branch then
        // parses its own response type from the same bytes.
        val response: Response = EncoderHelpers.parseResponse(
            "byteArray",
            byteArray,
            byteArray,
        )
        // Busy and now-printing replies are let through so the service branches can retry or keep
        // polling instead of stopping.
        if (response.status == InstaxServiceStatus.OK || response.resultCode == ResultCode.CAMERA_BUSY || isPrinting(
                response.resultCode
            )
        ) {
            // No error
        } else {
            // Some error occurred. we should stop Live view now.
            // Notify caller that the error have occurred.
            errorOccured(InstaxServiceStatus.INSTAX_ERROR, response.resultCode, response.errorReason)
            // errorOccured has already chosen a stop, completion or IDLE state; this sends it.
            doAction()
            return
        }
        when (response.serviceId) {
            SID.LIVE_VIEW_START -> {
                if (response.resultCode == ResultCode.CAMERA_BUSY) {
                    // Waits half a second before resending the same start request, blocking the
                    // calling thread.
                    Thread.sleep(500)
                    if (retryCount <= 20) {
                        retryCount++
                        state = CameraImageCommand.LIVE_VIEW_START
                    } else {
                        retryCount = 0
                        // Notify caller that the error have occurred.
                        errorOccured(
                            InstaxServiceStatus.INSTAX_ERROR,
                            response.resultCode,
                            response.errorReason,
                        )
                        doAction()
                        return
                    }
                } else {
                    retryCount = 0
                    startAction = false
                    // A successful start moves to reading frames and resets the retry counter and
                    // frame buffer.
                    state = CameraImageCommand.LIVE_VIEW_DATA
                    isLiveViewRunning = true
                    videoByteArray.clear()
                    liveViewListener.onLiveViewRunning(isLiveViewRunning)
                }
            }

            SID.LIVE_VIEW_RECEIVE -> {
                val receive = LiveViewDataResponse(byteArray)
                if (receive.status == InstaxServiceStatus.OK) {
                    retryCount = 0
                    resultCodeValue = ResultCode.OK
                    videoByteArray.addAll(receive.imageData!!.toList())
                    // A frame can span several replies; only the chunk flagged FrameEnd completes
                    // it.
                    if (receive.transferType == TransferType.FrameEnd) {
                        liveViewListener.onLiveViewDataReceived(videoByteArray.toByteArray())
                        videoByteArray.clear()
                    }
                    // Runs after every good chunk, so pending actions interrupt the stream between
                    // chunks, not only at frame ends.
                    checkNextLiveView()
                } else {
                    if (receive.resultCode == ResultCode.CAMERA_BUSY) {
                        Thread.sleep(500)
                        // While a capture is pending, a busy reply is not retried: the capture is
                        // dropped and an error is raised. Otherwise the state stays LIVE_VIEW_DATA
                        // and the same read is resent by the final doAction.
                        if (retryCount <= 20 && !captureAction) {
                            retryCount++
                        } else {
                            if (captureAction) {
                                captureAction = false
                            }
                            retryCount = 0
                            // Notify caller that the error have occurred.
                            errorOccured(
                                InstaxServiceStatus.INSTAX_ERROR,
                                receive.resultCode,
                                receive.errorReason,
                            )
                        }
                        videoByteArray.clear()
                    } else {
                        // Notify caller that the error have occurred.
                        errorOccured(
                            InstaxServiceStatus.INSTAX_ERROR,
                            receive.resultCode,
                            receive.errorReason,
                        )
                        doAction()
                        return
                    }
                }
            }

            SID.LIVE_VIEW_STOP -> {
                // The session is now stopped, so later flags are only acted on when startLiveView,
                // printCapturedImage or cancel drive the machine directly.
                stopAction = false
                isLiveViewRunning = false
                liveViewListener.onLiveViewRunning(isLiveViewRunning)
                if (isCancelled) {
                    // Notify caller that the error have occurred.
                    errorOccured(InstaxServiceStatus.CANCELLED, null, null)
                    doAction()
                    return
                }
                // A captured picture still to be fetched continues with the second battery check;
                // otherwise nothing is sent and the task waits.
                if (receiveImageAction) {
                    state = CameraImageCommand.BATTERY_INFO2
                } else {
                    return
                }
            }

            SID.CAMERA_SETTINGS -> {
                settingsAction = false
                // Both values must be non-null here; they are set by setFlashAndTimer or by the
                // camera-info reply.
                liveViewListener.onCameraSettingsUpdated(timer!!, flash!!)
                checkNextLiveView()
            }

            SID.LIVE_VIEW_TAKE_PICTURE -> {
                captureAction = false
                // With receiveImageAction set and no higher flag, the next state is BATTERY_INFO2,
                // which leads through camera status to the image download.
                receiveImageAction = true
                checkNextLiveView()
            }

            SID.POST_VIEW_UPLOAD_START -> {
                val imageReceiveSession = ImageReceiveStartResponse(byteArray)
                if (imageReceiveSession.status == InstaxServiceStatus.OK) {
                    resultCodeValue = ResultCode.OK
                    // Example: pictureSize 10000 and frameSize 4000 mean three chunk requests with
                    // sequence numbers 0, 1 and 2.
                    pictureSize = imageReceiveSession.pictureSize
                    frameSize = imageReceiveSession.frameSize
                    BTLog.i("POST_VIEW_UPLOAD_START: pictureSize: $pictureSize frameSize:$frameSize")
                    liveViewListener.onCapturedImageReceivingStart()
                    capturedImage.clear()
                    state = CameraImageCommand.IMAGE_DOWNLOAD_DATA
                    seqNumber = 0
                    retryCount = 0
                } else {
                    // A busy reply resends the download start after half a second, sharing the
                    // retry limit used by live view.
                    if (imageReceiveSession.resultCode == ResultCode.CAMERA_BUSY) {
                        Thread.sleep(500)
                        if (retryCount <= 20) {
                            retryCount++
                            state = CameraImageCommand.IMAGE_DOWNLOAD_START
                        } else {
                            retryCount = 0
                            // Notify caller that the error have occurred.
                            errorOccured(
                                InstaxServiceStatus.INSTAX_ERROR,
                                imageReceiveSession.resultCode,
                                imageReceiveSession.errorReason,
                            )
                            doAction()
                            return
                        }
                    } else {
                        // Notify caller that the error have occurred.
                        errorOccured(
                            InstaxServiceStatus.INSTAX_ERROR,
                            imageReceiveSession.resultCode,
                            imageReceiveSession.errorReason,
                        )
                        doAction()
                        return
                    }
                }
            }

            SID.POST_VIEW_UPLOAD -> {
                val imageReceiveSessionEnd = ImageReceiveDataResponse(byteArray)
                if (imageReceiveSessionEnd.status == InstaxServiceStatus.OK) {
                    capturedImage.addAll(imageReceiveSessionEnd.partialData!!.toList())
                    // Progress uses seqNumber before it is incremented; with pictureSize 10000 and
                    // frameSize 4000, chunks report 0, 40 and 80, and after the third, 3 * 4000 =
                    // 12000 >= 10000 moves to IMAGE_DOWNLOAD_END.
                    val progress = minOf(seqNumber * frameSize * 100 / pictureSize, 100)
                    liveViewListener.onProgress(progress)
                    seqNumber++
                    if ((seqNumber * frameSize) >= pictureSize) {
                        state = CameraImageCommand.IMAGE_DOWNLOAD_END
                    }
                } else {
                    // Notify caller that the error have occurred.
                    errorOccured(
                        InstaxServiceStatus.INSTAX_ERROR,
                        imageReceiveSessionEnd.resultCode,
                        imageReceiveSessionEnd.errorReason,
                    )
                    doAction()
                    return
                }
            }

            SID.POST_VIEW_UPLOAD_END -> {
                receiveImageAction = false
                BTLog.i("POST_VIEW_UPLOAD_END: image size : " + capturedImage.size)
                liveViewListener.onProgress(100)
                // BitmapFactory.decodeByteArray returns null when the bytes cannot be decoded, and
                // that null is what the listener receives.
                val bitmap = BitmapFactory.decodeByteArray(
                    capturedImage.toByteArray(), 0,
                    capturedImage.size,
                )
                liveViewListener.onCapturedImageReceived(bitmap)
                captureAction = false
                // Returns to live-view data if the session is still running, or to a stop if it is
                // not.
                checkNextLiveView()
            }

            SID.POST_VIEW_PRINT -> {
                // The print flag is cleared whether or not the command succeeded, so a failed
                // print is not retried automatically.
                printAction = false
                val printImageCommandResponse = PrintImageCommandResponse(byteArray)
                if (printImageCommandResponse.status == InstaxServiceStatus.OK) {
                    // Clamped to at least 1 because it divides progressCount in the PRINTER_INFO_2
                    // progress calculation.
                    estimatedEndTime = maxOf(1, printImageCommandResponse.endTime!!)
                    progressCount = 0
                    state = CameraImageCommand.PRINTER_INFO_2
                } else {
                    // Notify caller that the error have occurred.
                    errorOccured(
                        InstaxServiceStatus.INSTAX_ERROR,
                        printImageCommandResponse.resultCode,
                        printImageCommandResponse.errorReason,
                    )
                    doAction()
                    return
                }
            }

            SID.SUPPORT_FUNCTION_INFO -> {
                val supportFunctionInfoResponse =
                    SupportFunctionInfoResponse(byteArray, instaxInfo)
                // Checked again because this reply type carries its own status; a now-printing
                // code still passes during print polling.
                if (supportFunctionInfoResponse.status == InstaxServiceStatus.OK || isPrinting(
                        response.resultCode
                    )
                ) {
                    // No error
                } else {
                    // Some error occurred. we should stop Live view now.
                    // Notify caller that the error have occurred.
                    errorOccured(
                        InstaxServiceStatus.INSTAX_ERROR,
                        supportFunctionInfoResponse.resultCode,
                        supportFunctionInfoResponse.errorReason,
                    )
                    doAction()
                    return
                }
                if (supportFunctionInfoResponse.type == SupportFunctionInfoType.BATTERY_INFO) {
                    batteryInfo = supportFunctionInfoResponse.batteryInfo
                    if (supportFunctionInfoResponse.batteryInfo!!.isGood) {
                        // The numbered battery state decides whether the pre-live-view or the
                        // pre-download camera check follows.
                        state = if (state == CameraImageCommand.BATTERY_INFO1) {
                            CameraImageCommand.CAMERA_STATUS1
                        } else {
                            CameraImageCommand.CAMERA_STATUS2
                        }
                    } else {
                        // Notify caller that the error have occurred.
                        errorOccured(
                            InstaxServiceStatus.INSTAX_ERROR,
                            ResultCode.LOW_POWER_ERROR,
                            null,
                        )
                    }
                } else if (supportFunctionInfoResponse.type == SupportFunctionInfoType.CAMERA_FUNCTION_INFO) {
                    updateCameraInfo(supportFunctionInfoResponse.cameraInfo!!)
                    state = if (state == CameraImageCommand.CAMERA_STATUS1) {
                        CameraImageCommand.LIVE_VIEW_START
                    } else {
                        CameraImageCommand.IMAGE_DOWNLOAD_START
                    }
                } else if (supportFunctionInfoResponse.type == SupportFunctionInfoType.PRINTER_FUNCTION_INFO) {
                    if (supportFunctionInfoResponse.printerInfo != null) {
                        // Printer info gets its battery percent from the battery reading kept in
                        // batteryInfo, so a battery check must have succeeded earlier.
                        supportFunctionInfoResponse.printerInfo?.batteryPercent =
                            batteryInfo!!.batteryCapacity
                    }
                    liveViewListener.onPrinterInfoReceived(supportFunctionInfoResponse.printerInfo!!)
                    // The first printer check gates the print command; a printer that is not good
                    // cancels the pending print and raises an error.
                    if (state == CameraImageCommand.PRINTER_INFO_1) {
                        val resultCode: ResultCode =
                            supportFunctionInfoResponse.printerInfo!!.isPrinterGood(false)
                        if (resultCode == ResultCode.OK) {
                            state = CameraImageCommand.PRINT_IMAGE
                        } else {
                            // Notify caller that the error have occurred.
                            printAction = false
                            errorOccured(InstaxServiceStatus.INSTAX_ERROR, resultCode, null)
                        }
                    } else {
                        // A non-OK code here leaves the state at PRINTER_INFO_2, so the final
                        // doAction polls the printer again after the one-second wait.
                        if (supportFunctionInfoResponse.resultCode == ResultCode.OK) {
                            val resultCode: ResultCode =
                                supportFunctionInfoResponse.printerInfo!!.isPrinterGood(true)
                            if (resultCode == ResultCode.OK || resultCode == ResultCode.PRINTER_BUSY) {
                                // While the operation flag is set, the state stays PRINTER_INFO_2
                                // and polling continues.
                                if (supportFunctionInfoResponse.printerInfo!!.printerOperationFlg) {
                                    // We have to keep checking for printer info till printer busy flag is released;
                                } else {
                                    // Printer busy flag is removed, print complete
                                    state = CameraImageCommand.COMPLETED
                                    liveViewListener.onProgress(100)
                                    Thread.sleep(500)
                                    liveViewListener.onPrintCompleted()
                                    // This reassigns the state just set to COMPLETED, so the task
                                    // goes on with live-view data or a stop rather than finishing.
                                    checkNextLiveView()
                                }
                            } else {
                                // Clearing the running flag sends errorOccured to its completion
                                // branch instead of requesting a live-view stop.
                                isLiveViewRunning = false
                                // Notify caller that the error have occurred.
                                errorOccured(InstaxServiceStatus.INSTAX_ERROR, resultCode, null)
                            }
                        }
                    }
                }
            }
            else -> {
                // Do nothing
            }
        }
        doAction()
    }

    override fun onWriteTimeOut() {
        // Completion is forced after errorOccured, whichever state it chose, so a timeout always
        // ends the task.
        errorOccured(InstaxServiceStatus.OPERATION_TIMEOUT, null, null)
        state = CameraImageCommand.COMPLETED
        doAction()
    }

    override fun onConnectionLose() {
        // errorOccured excludes CONNECTION_LOSE from the stop path, so a lost link completes the
        // task instead of sending a stop request.
        errorOccured(InstaxServiceStatus.CONNECTION_LOSE, null, null)
        doAction()
    }

    /**
     * Used to notify the caller about any error occurred during the task.
     */
    override fun errorOccured(
        code: InstaxServiceStatus,
        instaxStatus: ResultCode?,
        errorReason: String?,
    ) {
        resultCodeValue = instaxStatus
        // While running, any error other than a lost connection either pauses for printing or
        // requests a stop; in every other case the task is sent to completion.
        if (isLiveViewRunning && code != InstaxServiceStatus.CONNECTION_LOSE) {
            if (instaxStatus == ResultCode.NOW_PRINTING_ERROR) {
                // Parks the machine in IDLE, where doAction sends nothing, until
                // processingComplete restores this state.
                lastState = state
                state = CameraImageCommand.IDLE
                liveViewListener.onInvalidResponseReceivedWhileRunning(instaxStatus)
            } else {
                // The stop goes through the normal priority order, so any pending settings or
                // capture flag is still sent before it.
                stopAction = true
                checkNextLiveView()
                liveViewListener.onInvalidResponseReceivedWhileRunning(instaxStatus)
            }
        } else {
            state = CameraImageCommand.COMPLETED
        }
        super.errorOccured(code, instaxStatus, errorReason)
    }
}
