/*
 * Fetches printer details in three request steps, merges the replies into one InstaxPrinterInfo
 * and hands it to the callback. start moves to PRINTER_STATUS and calls doAction, which sends the
 * request for the current state. Each processResponse records the reply, advances state and calls
 * doAction again, so requests go out one after another. A printing-in-progress error parks the
 * task in IDLE with the step saved in lastState until restartTask resumes it; any other error
 * jumps to COMPLETED, which ends the task.
 */
package com.elsadex.bluetooth.task

import com.elsadex.bluetooth.IInstaxServiceObjectCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.request.SupportFunctionInfoRequest
import com.elsadex.bluetooth.data.response.SupportFunctionInfoResponse
import com.elsadex.bluetooth.models.InstaxInfo
import com.elsadex.bluetooth.models.InstaxPrinterInfo
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.SID
import com.elsadex.bluetooth.util.SupportFunctionInfoType
import java.io.IOException

class PrinterInfoTask(val instaxInfo: InstaxInfo, listener: ITaskListner, val callback: IInstaxServiceObjectCallback<InstaxPrinterInfo, PrinterInfoTask>)
    : BaseTask(TaskType.PRINTER_INFO, listener) {

    /**
     * Step to resume after a printing-in-progress pause; it stays IDLE until such a pause, so
     * restartTask before any pause sends nothing.
     */
    private var lastState: PrinterStatusCommand = PrinterStatusCommand.IDLE
    private var state: PrinterStatusCommand = PrinterStatusCommand.PRINTER_STATUS
    /**
     * Replaced by the first function-info reply, then filled in with history counts and battery
     * percentage by later replies.
     */
    private var printerInfo = InstaxPrinterInfo()

    private fun doAction() {
        when (state) {
            PrinterStatusCommand.PRINTER_STATUS -> getPrinterStatusRequest()
            PrinterStatusCommand.PRINTER_HISTORY -> getPrinterHistoryRequest()
            PrinterStatusCommand.BATTERY_STATUS -> getBatteryStatusRequest()
            PrinterStatusCommand.COMPLETED -> {
                // The collected info is delivered only while the status is still OK; the finish
                // notice is sent either way, with a null result code.
                if (status == InstaxServiceStatus.OK) {
                    callback.onObjectReceived(printerInfo)
                }
                listener.onTaskFinished(status, null)
            }
            else -> {
                // Ignore the rest of states
            }
        }
    }

    private fun getPrinterHistoryRequest() {
        val request = SupportFunctionInfoRequest(SupportFunctionInfoType.PRINT_HISTORY_INFO)
        listener.executeRequest(request)
    }

    override fun errorOccured(code: InstaxServiceStatus, instaxStatus: ResultCode?, errorReason: String?) {
        // NOW_PRINTING_ERROR pauses instead of ending: IDLE makes the following doAction send
        // nothing, so the task waits for restartTask to retry the saved step.
        if (instaxStatus != null && instaxStatus == ResultCode.NOW_PRINTING_ERROR) {
            lastState = state
            callback.onProcessingErrorOccured()
            state = PrinterStatusCommand.IDLE
        } else {
            // Set before the base handling so the caller's following doAction reports completion.
            state = PrinterStatusCommand.COMPLETED
        }
        super.errorOccured(code, instaxStatus, errorReason)
    }

    override fun onConnectionLose() {
        errorOccured(InstaxServiceStatus.CONNECTION_LOSE, null, null)
        doAction()
    }

    override fun onWriteTimeOut() {
        errorOccured(InstaxServiceStatus.OPERATION_TIMEOUT, null, null)
        doAction()
    }

    @Throws(IOException::class)
    override fun processResponse(byteArray: ByteArray) {
        val response = EncoderHelpers.parseResponse("byteArray",byteArray, byteArray)

        if (response.status == InstaxServiceStatus.OK) {
            when (response.serviceId) {
                SID.SUPPORT_FUNCTION_INFO -> {
                    val supportFn = SupportFunctionInfoResponse(byteArray, instaxInfo)
                    // The reply type decides the next step: function info leads to history,
                    // history to battery, and battery to COMPLETED; a non-OK reply or any other
                    // type ends the task as an error.
                    if (supportFn.status == InstaxServiceStatus.OK && supportFn.type == SupportFunctionInfoType.PRINTER_FUNCTION_INFO) {
                        supportFn.printerInfo?.let { printerInfo = it }
                        state = PrinterStatusCommand.PRINTER_HISTORY
                    } else if (supportFn.status == InstaxServiceStatus.OK && supportFn.type == SupportFunctionInfoType.PRINT_HISTORY_INFO) {
                        // Only the two counters are copied, so fields taken from the first reply
                        // are kept.
                        supportFn.printerInfo?.let {
                            printerInfo.totalPrintNum = it.totalPrintNum
                            printerInfo.totalEjectFCNum = it.totalEjectFCNum
                        }
                        state = PrinterStatusCommand.BATTERY_STATUS
                    } else if (supportFn.status == InstaxServiceStatus.OK && supportFn.type == SupportFunctionInfoType.BATTERY_INFO) {
                        supportFn.batteryInfo?.let {
                            printerInfo.batteryPercent = it.batteryCapacity
                        }
                        state = PrinterStatusCommand.COMPLETED
                    } else {
                        errorOccured(InstaxServiceStatus.INSTAX_ERROR, supportFn.resultCode, supportFn.errorReason)
                    }
                }
                else -> errorOccured(InstaxServiceStatus.INSTAX_ERROR, null, "Current state: $state received sid: ${response.serviceId}")
            }
        } else {
            errorOccured(InstaxServiceStatus.INVALID_RESPONSE, response.resultCode, response.errorReason)
        }
        // Runs after success and error alike, sending the next request or finishing.
        doAction()
    }

    override fun start() {
        super.start()

        status = InstaxServiceStatus.OK
        state = PrinterStatusCommand.PRINTER_STATUS
        callback.onTaskStarted(this)
        doAction()
    }

    fun restartTask() {
        status = InstaxServiceStatus.OK
        resultCode = null

        // Status and result code were cleared above, so the resumed steps can still deliver the
        // info at COMPLETED.
        state = lastState

        doAction()
    }

}
