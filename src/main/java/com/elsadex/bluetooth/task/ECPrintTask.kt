/*
 * Runs a print job on the connected device as a state machine. Each response reaching
 * processResponse picks the next state, and doAction then sends the request for that state. The
 * steps are a status check, the print command, status polls once a second with progress reports,
 * an optional upload-address request, and a final report to the listener. Most errors move to
 * COMPLETED, so the next doAction ends the task. A now-printing result code parks the task in IDLE
 * until restartTask resumes from the saved state.
 */
package com.elsadex.bluetooth.task

import com.elsadex.bluetooth.IInstaxServicePrintProgressCallbacks
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.data.request.PrintImageRequest
import com.elsadex.bluetooth.data.response.PrintImageCommandResponse
import com.elsadex.bluetooth.data.response.SupportFunctionInfoResponse
import com.elsadex.bluetooth.data.response.UrlUploadAddressForQRResponse
import com.elsadex.bluetooth.models.InstaxInfo
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.SID
import com.elsadex.bluetooth.util.logger.BTLog

import java.io.IOException

import kotlin.math.max
import kotlin.math.min

/**
 * Task for printing an image, optionally requesting the QR upload URL afterwards.
 */
class ECPrintTask(val instaxInfo: InstaxInfo, val callback: IInstaxServicePrintProgressCallbacks<ECPrintTask>, private val isQrPrint: Boolean = false, listener: ITaskListner) :
    BaseTask(TaskType.PRINT_IMAGE, listener) {

    /**
     * Printer-reported end time from the print command response, kept at least 1 because it
     * divides the poll count when computing progress.
     */
    private var estimatedEndTime = 0
    /**
     * Count of status polls while printing; each poll reports progressCount * 100 /
     * estimatedEndTime percent.
     */
    private var progressCount = 0

    /**
     * State that restartTask resumes from; only errorOccured sets it, so a restart before any
     * now-printing error lands in IDLE and sends nothing.
     */
    private var lastState = PrintUrlCommand.IDLE
    private var state = PrintUrlCommand.PRINTER_INFO_1

    override fun start() {
        state = PrintUrlCommand.PRINTER_INFO_1
        callback.onTaskStarted(this)
        doAction()
    }

    /**
     * Route the current state to the corresponding action method.
     */
    private fun doAction() {
        // Checked before every step, so a cancellation takes effect at the next response, timeout
        // or start.
        if (isCancelled) {
            listener.onTaskFinished(InstaxServiceStatus.CANCELLED, null)
            return
        }
        when (state) {
            PrintUrlCommand.PRINTER_INFO_1    -> getPrinterStatusRequest()
            PrintUrlCommand.PRINT_COMMAND     -> {
                callback.onProgress(0)
                printRequest()
            }
            PrintUrlCommand.PRINTER_INFO_2    -> {
                // Integer percent from the count before incrementing: with estimatedEndTime 20,
                // the fifth poll reports 4 * 100 / 20 = 20, and beyond 20 polls the value passes
                // 100 and is capped below.
                val progress = max(0, progressCount++ * 100 / estimatedEndTime)
                callback.onProgress(min(99, progress)) //prevent showing 100% till completion.
                // Blocks the calling thread for one second, which sets the polling interval while
                // printing.
                Thread.sleep(1000)
                getPrinterStatusRequest()
            }
            PrintUrlCommand.URL_UPLOAD        -> getUrlUploadAddress()
            PrintUrlCommand.COMPLETED         -> {
                callback.onProgress(100)
                listener.onTaskFinished(status, resultCode)
            }
            // Nothing is sent; the task waits here until restartTask is called.
            PrintUrlCommand.IDLE              -> {
            } //wait
        }
    }

    private fun getUrlUploadAddress() {
        val request: Request = PrintImageRequest.getUrlUploadRequest()
        listener.executeRequest(request)
    }

    private fun isPrinting(resultCode: ResultCode?): Boolean {
        // A now-printing result is tolerated only while polling after the print command; in any
        // other state it goes through the error path.
        return state == PrintUrlCommand.PRINTER_INFO_2 && resultCode == ResultCode.NOW_PRINTING_ERROR
    }

    private fun printRequest() {
        val request: Request = PrintImageRequest.printImageCommandRequest()
        listener.executeRequest(request)
    }

    override fun errorOccured(code: InstaxServiceStatus, instaxStatus: ResultCode?, errorReason: String?) {
        // Saves the interrupted state and pauses instead of finishing, so restartTask can retry
        // that step; any other error ends the task on the next doAction.
        if (instaxStatus == ResultCode.NOW_PRINTING_ERROR) {
            lastState = state
            callback.onProcessingErrorOccured()
            state = PrintUrlCommand.IDLE
        } else {
            state = PrintUrlCommand.COMPLETED
        }
        super.errorOccured(code, instaxStatus, errorReason)
    }

    override fun onConnectionLose() {
        // A null result code takes the COMPLETED branch in errorOccured, so this doAction finishes
        // the task.
        errorOccured(InstaxServiceStatus.CONNECTION_LOSE, null, null)
        doAction()
    }

    override fun onWriteTimeOut() {
        errorOccured(InstaxServiceStatus.OPERATION_TIMEOUT, null, null)
        doAction()
    }

    @Throws(IOException::class)
    override fun processResponse(byteArray: ByteArray) {
        val response = EncoderHelpers.parseResponse("byteArray", byteArray, byteArray)
        if (response.status != InstaxServiceStatus.OK && !isPrinting(response.resultCode)) {
            errorOccured(InstaxServiceStatus.INSTAX_ERROR, response.resultCode, response.errorReason)
            doAction()
            return
        }

        when (response.serviceId) {
            SID.SUPPORT_FUNCTION_INFO -> {
                val infoResponse = SupportFunctionInfoResponse(byteArray, instaxInfo)
                if (infoResponse.status != InstaxServiceStatus.OK && !isPrinting(infoResponse.resultCode)) {
                    errorOccured(InstaxServiceStatus.INSTAX_ERROR, infoResponse.resultCode, infoResponse.errorReason)
                    doAction()
                    return
                }
                // The first status check uses isPrinterGood(false) and, on success, moves on to
                // sending the print command.
                if (state == PrintUrlCommand.PRINTER_INFO_1) {
                    val result = infoResponse.printerInfo!!.isPrinterGood(false)
                    if (result == ResultCode.OK) {
                        state = PrintUrlCommand.PRINT_COMMAND
                    } else {
                        errorOccured(InstaxServiceStatus.INSTAX_ERROR, result, null)
                    }
                    doAction()
                    return
                } else {
                    // A tolerated now-printing result while polling skips this block and keeps
                    // PRINTER_INFO_2, so doAction simply polls again.
                    if (response.status == InstaxServiceStatus.OK) {
                        val printerInfo = infoResponse.printerInfo
                        val result = printerInfo!!.isPrinterGood(true)
                        if (result == ResultCode.OK || result == ResultCode.PRINTER_BUSY) {
                            // While the operation flag stays set the state remains PRINTER_INFO_2
                            // and polling continues; PRINTER_BUSY counts as a good result here.
                            if (!printerInfo.printerOperationFlg) { // printer operation finished
                                // Only QR prints on this one model number request an upload
                                // address before completing.
                                if (instaxInfo.modelNumber == "FI041" && isQrPrint) {
                                    state = PrintUrlCommand.URL_UPLOAD
                                } else {
                                    state = PrintUrlCommand.COMPLETED
                                }
                            }
                        } else {
                            errorOccured(InstaxServiceStatus.INSTAX_ERROR, result, null)
                        }
                    }
                }
            }

            SID.PRINT_IMAGE -> {
                val printImageCommandResponse = PrintImageCommandResponse(byteArray)
                if (printImageCommandResponse.status == InstaxServiceStatus.OK) {
                    estimatedEndTime = max(1, printImageCommandResponse.endTime!!) //at least 1, used as divisor for the progress.
                    state = PrintUrlCommand.PRINTER_INFO_2
                } else {
                    errorOccured(InstaxServiceStatus.INSTAX_ERROR, printImageCommandResponse.resultCode, printImageCommandResponse.errorReason)
                }
            }

            SID.URL_UPLOAD    -> {
                val UploadAddressResponse = UrlUploadAddressForQRResponse(byteArray)
                if (UploadAddressResponse.status == InstaxServiceStatus.OK) {
                    BTLog!!.i("SoundCheki Url Upload Address  :" + UploadAddressResponse.address + " current Url Num = ")
                    val address = UploadAddressResponse.address
                    // The callback runs only when an address is present, but the task completes
                    // either way.
                    address?.let {
                        callback.onUrlAddressReceived(UploadAddressResponse.currentUrlNum, UploadAddressResponse.totalUrlNum, it)
                    }
                    state = PrintUrlCommand.COMPLETED
                } else {
                    errorOccured(InstaxServiceStatus.INSTAX_ERROR, UploadAddressResponse.resultCode, UploadAddressResponse.errorReason)
                }
            }

            else ->
                errorOccured(InstaxServiceStatus.INSTAX_ERROR, null, "Current state: $state received sid: ${response.serviceId}")
        }
        // Runs after every branch above, so the state chosen there decides the next request or the
        // end of the task.
        doAction()
    }

    fun restartTask() {
        // Clears the task's status and result code before resuming from lastState, so the paused
        // step is retried as if fresh.
        status = InstaxServiceStatus.OK
        resultCode = null
        state = lastState
        doAction()
    }
}
