/*
 * Sends one image to an instax printer through a state machine that doAction drives. start sets
 * the first step. Local checks move on through processErrorCode, which calls doAction again
 * straight away. Steps that talk to the printer send a request through the listener and wait for
 * processResponse, which parses the reply, picks the next state and calls doAction. The order is
 * device/client check, LUT check, battery, image check, printer status, optional head light
 * correction, then the start request, fixed-size data frames and the end request. A cancel flag is
 * checked before each step, and lastState lets restartTask resume after a printer-busy error.
 */
package com.elsadex.bluetooth.task

import com.elsadex.bluetooth.IInstaxServiceProgressCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.request.PrintImageDataRequest
import com.elsadex.bluetooth.data.request.PrintImageRequest
import com.elsadex.bluetooth.data.request.PrintImageStartRequest
import com.elsadex.bluetooth.data.request.PrinterHeadCorrectRequest
import com.elsadex.bluetooth.data.response.FileTransferDataResponse
import com.elsadex.bluetooth.data.response.FileTransferStartResponse
import com.elsadex.bluetooth.data.response.PrinterHeadLightCorrectInfoResponse
import com.elsadex.bluetooth.data.response.SupportFunctionInfoResponse
import com.elsadex.bluetooth.models.InstaxClientInfo
import com.elsadex.bluetooth.models.InstaxInfo
import com.elsadex.bluetooth.models.PrinterHeadLightCorrect
import com.elsadex.bluetooth.util.PicturePrintOption
import com.elsadex.bluetooth.util.PictureType
import com.elsadex.bluetooth.util.PrintOption
import com.elsadex.bluetooth.util.PrinterMountedHeadType
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.SID
import com.elsadex.bluetooth.util.SupportFunctionInfoType
import java.io.IOException
import kotlin.math.min

/**
 * One instance carries one print job; bitmap is read only when the IMAGE_START step runs, so a
 * change made to it before then is what gets sent.
 */
class SendPrintImageTask(
    var bitmap: ByteArray,
    val option: PrintOption,
    val instaxInfo: InstaxInfo,
    private val instaxClientInfo: InstaxClientInfo,
    val callback: IInstaxServiceProgressCallback<SendPrintImageTask>,
    listener: ITaskListner
) :
    BaseTask(TaskType.PRINT_IMAGE_TRANSFER, listener) {
    /**
     * Filled in by the head-light correction info reply and read by the following
     * SET_PRINTER_HEAD_LIGHT_CORRECT_SETTINGS step; it stays null when that reply never comes, and
     * the step is then skipped.
     */
    private var printerHeadLightInfo: PrinterHeadLightCorrectInfoResponse? = null
    /**
     * Bytes per data frame, taken from the printer's reply to the start request; every frame is
     * sent at exactly this length.
     */
    private var frameSize: Int = 0
    /**
     * Whole frames in the image, from integer division: 2500 bytes with 1000-byte frames gives 2.
     */
    private var percentUnit = 0
    /**
     * Index of the next frame to send; frame n covers bytes n*frameSize up to (n+1)*frameSize.
     */
    private var seqNo: Int = 0
    private var imageData: ByteArray? = null
    /**
     * Only sets a flag; the cancel takes effect at the next doAction, which normally runs after
     * the next printer reply.
     */
    private var cancelRequestReceived = false
    /**
     * Where restartTask resumes; it is set only on a NOW_PRINTING_ERROR.
     */
    private var lastState: SendPrintImageCommand = SendPrintImageCommand.IDLE
    private var state: SendPrintImageCommand = SendPrintImageCommand.INSTAX_INFO_CHECK

    override fun cancel() {
        cancelRequestReceived = true
    }

    override fun errorOccured(code: InstaxServiceStatus, instaxStatus: ResultCode?, errorReason: String?) {
        // A printer that is busy printing is treated as recoverable: the task parks in IDLE until
        // restartTask. Every other error moves to COMPLETED, so the next doAction ends the task.
        if (instaxStatus == ResultCode.NOW_PRINTING_ERROR) {
            // The refused frame was already counted, so step back to send it again on restart.
            if (state == SendPrintImageCommand.IMAGE_DATA) seqNo--
            lastState = state
            callback.onProcessingErrorOccured()
            state = SendPrintImageCommand.IDLE
        } else {
            state = SendPrintImageCommand.COMPLETED
        }
        super.errorOccured(code, instaxStatus, errorReason)
    }

    override fun onConnectionLose() {
        // With no result code this takes the terminal branch, so the doAction that follows reports
        // the task as finished.
        errorOccured(InstaxServiceStatus.CONNECTION_LOSE, null, null)
        doAction()
    }

    override fun onWriteTimeOut() {
        errorOccured(InstaxServiceStatus.OPERATION_TIMEOUT, null, null)
        doAction()
    }

    @Throws(IOException::class)
    override fun processResponse(byteArray: ByteArray) {
        // The generic parse only gives the status and service id; each branch then parses the same
        // bytes again into its own response type.
        val response = EncoderHelpers.parseResponse("byteArray", byteArray, byteArray)
        if (response.status == InstaxServiceStatus.OK) {
            when (response.serviceId) {
                SID.SUPPORT_FUNCTION_INFO -> {
                    SupportFunctionInfoResponse(
                        byteArray,
                        instaxInfo
                    ).apply {
                        // Other support-function types leave the state as it is, so the doAction
                        // at the end repeats the current step.
                        if (this.status == InstaxServiceStatus.OK) {
                            if (type == SupportFunctionInfoType.BATTERY_INFO) {
                                if (batteryInfo!!.isGood) {
                                    state = SendPrintImageCommand.IMAGE_INFO_COMPARE
                                } else {
                                    errorOccured(
                                        InstaxServiceStatus.INSTAX_ERROR,
                                        ResultCode.LOW_POWER_ERROR,
                                        null
                                    )
                                }
                            } else if (type == SupportFunctionInfoType.PRINTER_FUNCTION_INFO) {
                                // Passes only when the printer reports ResultCode.OK; any other
                                // code is sent on as the error result.
                                val printerStatus = printerInfo!!.isPrinterGood(false)
                                if (printerStatus == ResultCode.OK) {
                                    state = SendPrintImageCommand.GET_PRINTER_HEAD_LIGHT_CORRECT_INFO
                                } else {
                                    errorOccured(
                                        InstaxServiceStatus.INSTAX_ERROR,
                                        printerStatus,
                                        null
                                    )
                                }
                            }
                        } else {
                            errorOccured(
                                InstaxServiceStatus.INSTAX_ERROR,
                                this.resultCode,
                                this.errorReason
                            )
                        }
                    }
                }
                SID.PRINTER_HEAD_LIGHT_CORRECT_INFO -> {
                    PrinterHeadLightCorrectInfoResponse(
                        byteArray
                    ).apply {
                        if (this.status == InstaxServiceStatus.OK) {
                            printerHeadLightInfo = this
                            state = SendPrintImageCommand.SET_PRINTER_HEAD_LIGHT_CORRECT_SETTINGS
                        } else {
                            errorOccured(
                                InstaxServiceStatus.INSTAX_ERROR,
                                this.resultCode,
                                this.errorReason
                            )
                        }
                    }
                }
                SID.PRINTER_HEAD_LIGHT_CORRECT_SETTINGS -> {
                    state = SendPrintImageCommand.IMAGE_START
                }
                SID.PRINT_IMAGE_DOWNLOAD_START -> {
                    FileTransferStartResponse(
                        byteArray
                    ).apply {
                        // Inside apply, a bare frameSize refers to the response's field, so the
                        // task's field needs the labelled this. A null frame size is treated as a
                        // failed start.
                        if (this.status == InstaxServiceStatus.OK && frameSize != null) {
                            this@SendPrintImageTask.frameSize = frameSize!!
                            percentUnit = imageData!!.size / this@SendPrintImageTask.frameSize
                            state = SendPrintImageCommand.IMAGE_DATA
                        } else {
                            errorOccured(
                                InstaxServiceStatus.INSTAX_ERROR,
                                this.resultCode,
                                this.errorReason
                            )
                        }
                    }
                }
                SID.PRINT_IMAGE_DOWNLOAD_DATA -> {
                    FileTransferDataResponse(
                        byteArray
                    ).apply {
                        if (this.status == InstaxServiceStatus.OK) {
                            // Keeping IMAGE_DATA makes doAction send the next frame, because seqNo
                            // was already advanced when the last one went out.
                            state = SendPrintImageCommand.IMAGE_DATA
                        } else {
                            errorOccured(
                                InstaxServiceStatus.INSTAX_ERROR,
                                this.resultCode,
                                this.errorReason
                            )
                        }
                    }
                }
                SID.PRINT_IMAGE_DOWNLOAD_CANCEL -> {
                    // The printer confirmed the cancel; the doAction below sees isCancelled and
                    // reports CANCELLED.
                    isCancelled = true
                }
                SID.PRINT_IMAGE_DOWNLOAD_END -> {
                    state = SendPrintImageCommand.COMPLETED
                }
                else -> {
                }
            }
        } else {
            errorOccured(
                InstaxServiceStatus.INSTAX_ERROR,
                response.resultCode,
                response.errorReason
            )
        }
        // Runs after every reply, including ones whose service id matches no branch. The state is
        // unchanged in that case, so the current step is sent again.
        doAction()
    }

    private fun doAction() {
        // Checked before the cancel flag, so a task that is already cancelled only reports
        // CANCELLED and sends nothing more.
        if (isCancelled) {
            listener.onTaskFinished(
                InstaxServiceStatus.CANCELLED,
                null
            )
            return
        }
        // Before the image transfer starts the task is cancelled locally; afterwards the printer is asked to cancel.
        if (cancelRequestReceived) {
            // Enum comparison uses declaration order, so this depends on the order of the
            // SendPrintImageCommand entries.
            if (state < SendPrintImageCommand.IMAGE_START) {
                isCancelled = true
                doAction()
            } else {
                printImageCancel()
            }
            return
        }

        when (state) {
            SendPrintImageCommand.INSTAX_INFO_CHECK -> {
                checkInstaxInfo()
            }
            SendPrintImageCommand.LUT_SUPPORT_CHECK -> {
                checkLutSupport()
            }
            SendPrintImageCommand.BATTERY_INFO -> {
                getBatteryStatusRequest()
            }
            SendPrintImageCommand.IMAGE_INFO_COMPARE -> {
                checkImageSupport()
            }
            SendPrintImageCommand.PRINTER_STATUS -> {
                getPrinterStatusRequest()
            }
            SendPrintImageCommand.GET_PRINTER_HEAD_LIGHT_CORRECT_INFO -> {
                getPrinterHeadLightCorrectInfo()
            }
            SendPrintImageCommand.SET_PRINTER_HEAD_LIGHT_CORRECT_SETTINGS -> {
                setPrinterHeadLightCorrectSettings()
            }
            SendPrintImageCommand.IMAGE_START -> {
                printStartData()
                callback.onProgress(0)
            }
            SendPrintImageCommand.IMAGE_DATA -> {
                // Computed before this frame is sent. With 2500 bytes and 1000-byte frames, seqNo
                // 0, 1, 2 give 0, 40, 80. At seqNo 3 the value is 120, printImageData moves on to
                // IMAGE_END, and the min caps the report at 100.
                val progress = 100 * seqNo * frameSize / imageData!!.size
                printImageData()
                callback.onProgress(
                    Math.min(
                        100,
                        progress
                    )
                )
            }
            SendPrintImageCommand.IMAGE_END -> {
                callback.onProgress(100)
                printEndData()
            }
            SendPrintImageCommand.COMPLETED -> {
                // Reached on success and on terminal errors alike; whatever status and resultCode
                // hold at that point are reported.
                listener.onTaskFinished(status, resultCode)
            }
            // Nothing is sent; the task waits here for restartTask.
            SendPrintImageCommand.IDLE -> {
            }
            else -> {}
        }

    }

    private fun checkLutSupport() {
        // Only RICH_MODE needs the device's 3D LUT; every other option passes this check.
        processErrorCode(
            if (option == PrintOption.RICH_MODE) {
                if (instaxInfo.is3DLutAvailable) {
                    InstaxServiceStatus.OK
                } else {
                    InstaxServiceStatus.NOT_SUPPORTED
                }
            } else {
                InstaxServiceStatus.OK
            }, SendPrintImageCommand.BATTERY_INFO
        )
    }

    private fun checkImageSupport() {
        // Always passes and moves on to the printer status request.
        processErrorCode(
            InstaxServiceStatus.OK,
            SendPrintImageCommand.PRINTER_STATUS
        )
    }

    private fun checkInstaxInfo() {
        processErrorCode(
            checkInstaxInfo(instaxInfo, instaxClientInfo),
            SendPrintImageCommand.LUT_SUPPORT_CHECK
        )
    }

    private fun getPrinterHeadLightCorrectInfo() {
        // Keeps only the digits of the firmware revision: "01.03" becomes 103. A null revision or
        // one with no digits throws here.
        val fwRevisionNumber = "[^0-9]".toRegex().replace(instaxInfo.fwRevision!!, "").toInt()
        // Correction is requested only from model "SP-4" at revision 103 or later; other printers
        // skip straight to IMAGE_START.
        if (instaxInfo.modelNumber == "SP-4" && fwRevisionNumber >= 103) {
            PrinterHeadCorrectRequest.getLightCorrectInfoRequest().run {
                listener.executeRequest(this)
            }
        } else {
            processErrorCode(InstaxServiceStatus.OK, SendPrintImageCommand.IMAGE_START)
        }
    }

    private fun printImageCancel() {
        val sendData = PrintImageRequest.printImageCancelRequest()
        listener.executeRequest(sendData)
    }

    private fun printEndData() {
        val sendData = PrintImageRequest.printImageEndRequest()
        listener.executeRequest(sendData)
    }

    private fun printImageData() {
        // Once the frames cover the whole image, the end step runs at once instead of sending
        // another frame.
        if (seqNo * frameSize >= imageData!!.size) {
            state = SendPrintImageCommand.IMAGE_END
            doAction()
        } else {
            val list = imageData!!.slice(
                seqNo * frameSize..min(
                    (seqNo + 1) * frameSize,
                    imageData!!.size
                ) - 1
            ).toMutableList()
            // The last frame is padded with zero bytes. With 2500 bytes and 1000-byte frames,
            // frame 2 holds bytes 2000 to 2499 and gets 500 zeros added.
            if (list.size < frameSize) {
                while (list.size < frameSize) {
                    list.add(0x0)
                }
            }
            // The post-increment sends the current index and advances seqNo, so the next
            // acknowledgement sends the next frame.
            PrintImageDataRequest(seqNo++, list.toByteArray()).run {
                listener.executeRequest(this)
            }
        }
    }

    private fun printStartData() {
        // The image is fixed here, so the declared size and the frames later cut from imageData
        // come from the same array.
        imageData = bitmap
        PrintImageStartRequest(
            PictureType.PICINF_PICTYPE_JPEG,
            PicturePrintOption.parse(option),
            imageData!!.size
        ).apply {
            listener.executeRequest(this)
        }
    }

    /**
     * Local steps chain through this method recursively, running at once until a step sends a
     * request to the printer.
     */
    private fun processErrorCode(code: InstaxServiceStatus, nextState: SendPrintImageCommand) {
        if (code == InstaxServiceStatus.OK) {
            state = nextState
        } else {
            // A failure here sets only status; resultCode keeps its earlier value.
            status = code
            state = SendPrintImageCommand.COMPLETED
        }
        doAction()
    }

    private fun setPrinterHeadLightCorrectSettings() {
        if (printerHeadLightInfo != null) {
            with(printerHeadLightInfo!!) {
                // Correction values are sent only for a FUTABA head with printingDateJudgeFlag
                // equal to 1; otherwise the task skips to IMAGE_START without a request.
                if (printerHeadType == PrinterMountedHeadType.FUTABA && printingDateJudgeFlag == 1) {
                    PrinterHeadLightCorrect(printerHeadLightInfo!!).apply {
                        // funcCalc fills brim, and its first three entries become the three
                        // request arguments; the settings reply then moves the task to
                        // IMAGE_START.
                        funcCalc()
                        PrinterHeadCorrectRequest.setLightCorrectSettingsRequest(
                            brim[0].toInt(), brim[1].toInt(), brim[2].toInt()
                        ).run {
                            listener.executeRequest(this)
                        }
                    }
                } else {
                    processErrorCode(InstaxServiceStatus.OK, SendPrintImageCommand.IMAGE_START)
                    return
                }
            }
        } else {
            processErrorCode(InstaxServiceStatus.OK, SendPrintImageCommand.IMAGE_START)
        }
    }

    /**
     * Clears the earlier error so that a later COMPLETED reports a fresh outcome. If no busy error
     * has occurred, lastState is still IDLE and nothing happens.
     */
    fun restartTask() {
        resultCode = null
        status = InstaxServiceStatus.OK
        state = lastState
        doAction()
    }

    override fun start() {
        super.start()
        // Sets the first step again, so calling start runs the whole check sequence from the
        // beginning.
        state = SendPrintImageCommand.INSTAX_INFO_CHECK
        callback.onTaskStarted(this)
        doAction()
    }

}
