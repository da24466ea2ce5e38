/*
 * Runs a camera firmware update as a state machine in which doAction sends the request for the
 * current state and processResponse parses the camera's reply, picks the next state and calls
 * doAction again. The normal path is an info check, a battery check, a printer status check, a
 * transfer start that yields the frame size, numbered data frames, a transfer end, a second status
 * check, a backup request, status polling until the backup finishes, and finally the update
 * command. Errors set state to COMPLETED, or to ABORT_FW_UPGRADE once the camera holds transferred
 * data, so the next doAction reports the failure or sends an abort. Progress reaches the callback
 * as a percentage, driven by a one-second Handler runnable during the backup.
 */
package com.elsadex.bluetooth.task

import android.os.CountDownTimer
import android.os.Handler

import com.elsadex.bluetooth.IInstaxFwUpdateCallback
import com.elsadex.bluetooth.InstaxService
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.request.FwUpgradeRequest
import com.elsadex.bluetooth.data.response.FileTransferDataResponse
import com.elsadex.bluetooth.data.response.FileTransferStartResponse
import com.elsadex.bluetooth.data.response.FwDataBackupResponse
import com.elsadex.bluetooth.data.response.FwUpdateCommandResponse
import com.elsadex.bluetooth.data.response.SupportFunctionInfoResponse
import com.elsadex.bluetooth.models.InstaxClientInfo
import com.elsadex.bluetooth.models.InstaxInfo
import com.elsadex.bluetooth.util.PrinterResults
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.SID
import com.elsadex.bluetooth.util.SupportFunctionInfoType

class FirmwareUpdateCameraTask(var fwData: ByteArray, val startAddress :Int, val instaxInfo: InstaxInfo, val instaxClientInfo: InstaxClientInfo, val callback: IInstaxFwUpdateCallback<FirmwareUpdateCameraTask>, listner: ITaskListner) :
    BaseTask(TaskType.FW_UPDATE, listner) {

    /**
     * Current step, read by doAction to choose the next request; start resets it so each run
     * begins with the info check.
     */
    private var state : FirmwareUpdateCameraCommand = FirmwareUpdateCameraCommand.INSTAX_INFO_CHECK
    /**
     * Count of frames already sent, which is also the zero-based number of the next frame; it
     * drives both slicing and the transfer percentage.
     */
    private var seqNo = 0
    /**
     * Bytes per data frame, taken from the transfer start reply and zero until that reply arrives.
     */
    private var frameSize: Int = 0
    /**
     * Set once the abort request for a cancellation has gone out, so the following doAction
     * finishes instead of sending another abort.
     */
    var isCanelling : Boolean = false

    /**
     * Backup duration in seconds from the backup reply, raised to at least 1 so the progress
     * runnable never divides by zero.
     */
    private var estimatedBackupEndTime :Int = 0
    /**
     * Created with no Looper argument, so the runnable is posted to the Looper of the thread that
     * constructs the task.
     */
    private val handler = Handler()
    /**
     * One-second tick counter for the backup progress, restarted at 1 by startBackupTimer.
     */
    private var loopVariable = 0

    private fun abortVersionUpRequest() {
        val request = FwUpgradeRequest.FwUpdateAbortRequest()
        listener.executeRequest(request)
    }

    private fun checkInstaxInfo() {
        processErrorCode(checkInstaxInfo(instaxInfo, instaxClientInfo),  FirmwareUpdateCameraCommand.BATTERY_INFO);
    }

    /**
     * Cancellation is checked before the state switch, so whatever state processResponse just set,
     * a cancelled task sends one abort and then ends with CANCELLED on the next call.
     */
    private fun doAction() {
        if (isCancelled) {
            if (isCanelling) {
                listener.onTaskFinished(InstaxServiceStatus.CANCELLED, null)
            }
            else {
                // issue abort version up Request
                isCanelling = true
                abortVersionUpRequest()
            }
            return
        }

        when (state) {
            FirmwareUpdateCameraCommand.INSTAX_INFO_CHECK -> {
                checkInstaxInfo()
            }
            FirmwareUpdateCameraCommand.BATTERY_INFO -> {
                getBatteryStatusRequest()
            }

            FirmwareUpdateCameraCommand.PRINTER_INFO1 -> {
                getPrinterStatusRequest()
            }

            FirmwareUpdateCameraCommand.FW_TRANSFER_START -> {
                fwStartData()
                callback.onProgress(0, false)
            }

            FirmwareUpdateCameraCommand.FW_TRANSFER_DATA -> {
                // For example seqNo 5, frameSize 512 and a 10000-byte image give 5*512*100/10000 =
                // 25; the result is capped at 99 so 100 is only reported at FW_TRANSFER_END.
                val percent = seqNo * frameSize * 100 / fwData.size
                callback.onProgress(Math.min(99, percent), false)
                fwTransferData()
            }

            FirmwareUpdateCameraCommand.FW_TRANSFER_END -> {
                callback.onProgress(100, false)
                fwTransferEndRequest()
            }

            FirmwareUpdateCameraCommand.PRINTER_INFO2 -> {
                getPrinterStatusRequest()
            }

            FirmwareUpdateCameraCommand.FW_DATA_BACKUP -> {
                fwDataBackupRequest()
            }

            FirmwareUpdateCameraCommand.PRINTER_INFO3 -> {
                // Waits one second before each status poll while the camera runs its backup;
                // Thread.sleep blocks whichever thread calls doAction.
                Thread.sleep(1000)
                getPrinterStatusRequest()
            }

            FirmwareUpdateCameraCommand.FW_UPDATE_COMMAND -> {
                fwUpdateRequest()
            }

            FirmwareUpdateCameraCommand.ABORT_FW_UPGRADE -> {
                abortVersionUpRequest()
            }

            FirmwareUpdateCameraCommand.COMPLETED -> {
                // Reports whatever status and resultCode the base class holds, which stay at their
                // success values unless an error path changed them.
                listener.onTaskFinished(status, resultCode)
            }
        }
    }

    /**
     * errorOccured first forces COMPLETED and records the error, then this overrides the state so
     * the next doAction sends an abort request instead of finishing straight away.
     */
    private fun errorOccuredWhileFwUpgrade(
        code: InstaxServiceStatus,
        instaxStatus: ResultCode?,
        errorReason: String?
    ) {
        errorOccured(code, instaxStatus, errorReason)
        state = FirmwareUpdateCameraCommand.ABORT_FW_UPGRADE
    }

    private fun fwDataBackupRequest() {
        val request = FwUpgradeRequest.FwDataBackupRequest()
        listener.executeRequest(request)
    }

    private fun fwStartData() {
        val request = FwUpgradeRequest.FwUploadStartRequest(fwData.size, startAddress)
        listener.executeRequest(request)
    }

    private fun fwTransferData() {

        // With a 1000-byte image and frameSize 512, the third call finds 2*512 >= 1000 and moves
        // to FW_TRANSFER_END, calling doAction directly because no reply is awaited.
        if (seqNo * frameSize >= fwData.size) {
            state = FirmwareUpdateCameraCommand.FW_TRANSFER_END
            doAction()
        }
        else {
            seqNo++
            val endIndex = Math.min(seqNo * frameSize, fwData.size) - 1
            // For the second frame of that example, endIndex is min(1024, 1000)-1 = 999, so bytes
            // 512..999 (488 bytes) are taken and then padded with 24 zeros up to 512.
            val data = fwData.slice(((seqNo-1)*frameSize)..endIndex).toMutableList()
            if (data.size < frameSize) {
                // pad it with zero
                while (data.size < frameSize) {
                    data.add(0)
                }
            }
            // The frame number sent is seqNo-1 because seqNo was already incremented, so frames
            // are numbered from 0.
            val request = FwUpgradeRequest.FwUploadDataRequest(seqNo-1, data.toByteArray())
            listener.executeRequest(request)
        }
    }

    private fun fwTransferEndRequest() {
        val request = FwUpgradeRequest.FwUploadEndRequest()
        listener.executeRequest(request)
    }

    private fun fwUpdateRequest() {
        val request = FwUpgradeRequest.FwUpdateRequest()
        listener.executeRequest(request)
    }

    /**
     * Applies the result of the synchronous info check: OK advances to nextState, any other status
     * is stored and ends the task, and doAction runs in both cases.
     */
    private fun processErrorCode(
        code: InstaxServiceStatus,
        nextState: FirmwareUpdateCameraCommand
    ) {
        if (code == InstaxServiceStatus.OK) {
            state = nextState
        }
        else {
            status = code
            state = FirmwareUpdateCameraCommand.COMPLETED
        }

        doAction()
    }

    /**
     * Runs the first tick immediately; the runnable then reposts itself every second until the
     * full duration has been covered.
     */
    private fun startBackupTimer(durationInMilliSecod: Int) {
        // update timer every second
        loopVariable = 1;
        // The qualifier is needed because the parameter shadows the field of the same name.
        this@FirmwareUpdateCameraTask.durationInMilliSecod = durationInMilliSecod
        runnable.run()
    }

    private fun stopBackupTimer() {
        handler.removeCallbacks(runnable);
    }

    /**
     * Stops the backup progress ticks so a failed task sends no further onProgress calls, then
     * lets the base class record the error.
     */
    override fun errorOccured(
        code: InstaxServiceStatus,
        instaxStatus: ResultCode?,
        errorReason: String?
    ) {
        state = FirmwareUpdateCameraCommand.COMPLETED
        stopBackupTimer()
        super.errorOccured(code, instaxStatus, errorReason)
    }

    /**
     * Records the lost connection and calls doAction at once, since no further reply will arrive
     * to drive the state machine.
     */
    override fun onConnectionLose()
    {
        errorOccured(InstaxServiceStatus.CONNECTION_LOSE, null, null)
        doAction()
    }

    override fun onWriteTimeOut() {
        errorOccured(InstaxServiceStatus.OPERATION_TIMEOUT, null, null)
        doAction()
    }

    private var backupTimer: CountDownTimer? = null
    private var durationInMilliSecod : Int  = 0

    /**
     * With a 3000 ms duration it reports 33, 66 and then 100; after the third tick (4-1)*1000 =
     * 3000 is not below 3000, so nothing is reposted.
     */
    private val runnable = object : Runnable {
        override fun run() {
            val percent = Math.max(0 , loopVariable * 100 * 1000 / durationInMilliSecod)
            callback.onProgress(Math.min(100, percent), true)
            loopVariable++
            if ((loopVariable - 1) *1000 < durationInMilliSecod) {
                handler.postDelayed(this, 1000)
            }
        }
    }

    override fun processResponse(byteArray: ByteArray) {
        // Only the generic status and service id are read from this parse; each branch below
        // parses the same bytes again into its specific response type.
        val response = EncoderHelpers.parseResponse("byteArray", byteArray, byteArray)
        if (response.status == InstaxServiceStatus.OK) {
            when (response.serviceId) {
                SID.SUPPORT_FUNCTION_INFO -> {
                    val infoResponse = SupportFunctionInfoResponse(byteArray, instaxInfo)
                    if (infoResponse.status == InstaxServiceStatus.OK) {
                        if (infoResponse.type == SupportFunctionInfoType.BATTERY_INFO) {
                            // A battery that is not good enough ends the task with LOW_POWER_ERROR
                            // before any data has been sent, so no abort is needed.
                            if (infoResponse.batteryInfo!!.isGoodForFwTransfer) {
                                state = FirmwareUpdateCameraCommand.PRINTER_INFO1
                            } else {
                                errorOccured(InstaxServiceStatus.INSTAX_ERROR, ResultCode.LOW_POWER_ERROR, null)
                            }
                        }
                        else if ( infoResponse.type == SupportFunctionInfoType.PRINTER_FUNCTION_INFO) {
                            val printerInfo = infoResponse.printerInfo!!
                            val resultCode = printerInfo.isPrinterGood(false)

                            if (state == FirmwareUpdateCameraCommand.PRINTER_INFO1) {
                                // A missing paper error is accepted because printing is not needed
                                // for the update; any other printer error stops before the
                                // transfer starts.
                                if ((resultCode == ResultCode.OK) or
                                    (resultCode == ResultCode.CAMERA_NO_PAPER_ERROR)
                                ) {
                                    state = FirmwareUpdateCameraCommand.FW_TRANSFER_START
                                } else {
                                    errorOccured(InstaxServiceStatus.INSTAX_ERROR, resultCode, null)
                                }
                            } else if (state == FirmwareUpdateCameraCommand.PRINTER_INFO2)
                            {
                                if ((resultCode == ResultCode.OK) or
                                    (resultCode == ResultCode.CAMERA_NO_PAPER_ERROR)) {
                                    state = FirmwareUpdateCameraCommand.FW_DATA_BACKUP
                                } else {
                                    // From here on the camera already holds the image, so failures
                                    // go through the abort path rather than plain completion.
                                    errorOccuredWhileFwUpgrade(InstaxServiceStatus.INSTAX_ERROR, resultCode, null)
                                }
                            } else if (state == FirmwareUpdateCameraCommand.PRINTER_INFO3)
                            {
                                // During the backup the check is repeated with true and
                                // PRINTER_BUSY is also accepted, so a busy camera keeps the
                                // polling going.
                                val printerBusy = printerInfo.isPrinterGood(true)
                                if ((printerBusy == ResultCode.OK) or
                                    (printerBusy == ResultCode.CAMERA_NO_PAPER_ERROR) or
                                    (printerBusy == ResultCode.PRINTER_BUSY)) {
                                    if (printerInfo.resultPrintRequest == PrinterResults.PRINTER_PROCESSING) {
                                        // The state stays PRINTER_INFO3, so the doAction at the
                                        // end sends another status request after this sleep and
                                        // the one in doAction.
                                        Thread.sleep(1000)
                                    }
                                    else {
                                        // we got completed result for backup operation, issue fw_update command
                                        state = FirmwareUpdateCameraCommand.FW_UPDATE_COMMAND
                                        // Restores a 15 second timeout after the longer one set
                                        // for the backup.
                                        InstaxService.timeOut = 15*1000L
                                        stopBackupTimer()
                                    }
                                } else {
                                    errorOccuredWhileFwUpgrade(InstaxServiceStatus.INSTAX_ERROR, printerBusy, null)
                                }
                            }
                            else {
                                // A printer status reply that arrives in any other state is
                                // treated as a failure of the update.
                                errorOccuredWhileFwUpgrade(InstaxServiceStatus.INSTAX_ERROR, resultCode, null)
                            }
                        }
                    }
                    else {
                        errorOccured(InstaxServiceStatus.INSTAX_ERROR, infoResponse.resultCode, infoResponse.errorReason)
                    }
                }

                SID.FW_DOWNLOAD_START -> {
                    val startResponse = FileTransferStartResponse(byteArray)
                    // A reply without a frame size is treated as an error, because slicing the
                    // image depends on it.
                    if (startResponse.status == InstaxServiceStatus.OK && startResponse.frameSize != null) {
                        frameSize = startResponse.frameSize!!
                        state = FirmwareUpdateCameraCommand.FW_TRANSFER_DATA
                    }
                    else {
                        errorOccuredWhileFwUpgrade(InstaxServiceStatus.INSTAX_ERROR, startResponse.resultCode, startResponse.errorReason)
                    }
                }

                SID.FW_DOWNLOAD_DATA -> {
                    val transferResponse = FileTransferDataResponse(byteArray)
                    if (transferResponse.status == InstaxServiceStatus.OK) {
                        // Each acknowledged frame sets the same state again, so doAction sends the
                        // next frame or, once all are sent, the end request.
                        state = FirmwareUpdateCameraCommand.FW_TRANSFER_DATA
                    } else {
                        errorOccuredWhileFwUpgrade(InstaxServiceStatus.INSTAX_ERROR, transferResponse.resultCode, transferResponse.errorReason)
                    }
                }

                SID.FW_DOWNLOAD_END -> {
                    state = FirmwareUpdateCameraCommand.PRINTER_INFO2
                }

                SID.FW_DATA_BACKUP -> {
                    val backupResponse = FwDataBackupResponse(byteArray)
                    if (backupResponse.status == InstaxServiceStatus.OK) {
                        // For an end time of 3 seconds the service timeout becomes 6000 ms, twice
                        // the estimate, and the progress timer runs for 3000 ms.
                        estimatedBackupEndTime = Math.max(1, backupResponse.endTime!!)
                        InstaxService.timeOut = (estimatedBackupEndTime*2*1000).toLong()
                        startBackupTimer(estimatedBackupEndTime * 1000)
                        state = FirmwareUpdateCameraCommand.PRINTER_INFO3
                    }
                    else {
                        errorOccuredWhileFwUpgrade(InstaxServiceStatus.INSTAX_ERROR, backupResponse.resultCode, backupResponse.errorReason)
                    }
                }

                SID.FW_UPDATE_REQUEST -> {
                    val updateCommandResponse = FwUpdateCommandResponse(byteArray)
                    // Hands the end time and program number from the reply to the callback, then
                    // finishes the task.
                    callback.onFirmwareUpdateStarted(updateCommandResponse.endTime, updateCommandResponse.programNumber)
                    state = FirmwareUpdateCameraCommand.COMPLETED
                }

                SID.SHUT_DOWN -> {
                    state = FirmwareUpdateCameraCommand.COMPLETED
                }

                else -> {
                    errorOccured(InstaxServiceStatus.INVALID_RESPONSE, response.resultCode, response.errorReason)
                }
            }
        }
        else {
            // Bad response
            errorOccured(InstaxServiceStatus.INSTAX_ERROR, response.resultCode, response.errorReason)
            state = FirmwareUpdateCameraCommand.COMPLETED
        }

        doAction()
    }

    override fun start() {
        super.start()
        // Starts the callback with onTaskStarted before the first check so it hears of the task
        // before any progress or result.
        state = FirmwareUpdateCameraCommand.INSTAX_INFO_CHECK
        callback.onTaskStarted(this)
        doAction()
    }
}
