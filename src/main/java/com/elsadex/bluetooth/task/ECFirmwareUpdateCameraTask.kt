/*
 * Runs a camera firmware update over Bluetooth as a state machine. Each call to doAction sends the
 * one request the current state calls for. processResponse parses the device's reply, moves state
 * on and calls doAction again. The order is: client check, battery check, printer check, upload of
 * fwData in frames, upload end, a second printer check, a device-side data backup with timed
 * progress, polling until the device stops processing, and then the update command. Errors in the
 * early checks, and any reply whose overall status is not OK, end the task directly; errors in
 * later steps switch state to ABORT_FW_UPGRADE so an abort request goes out first.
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
import com.elsadex.bluetooth.util.logger.BTLog
import java.io.IOException

/**
 * Task class for initiating  Firmware update of BT Printer Done from App
 * @see ECFirmwareUpdateCameraCommand
 * @see BaseTask
 */
class ECFirmwareUpdateCameraTask(
    var fwData: ByteArray,
    val startAddress: Int,
    val instaxInfo: InstaxInfo,
    val instaxClientInfo: InstaxClientInfo,
    val callback: IInstaxFwUpdateCallback<ECFirmwareUpdateCameraTask>,
    listener: ITaskListner
) :
    BaseTask(TaskType.FW_UPDATE, listener) {

    private val TAG = "ECFirmwareUpdate"
    /**
     * Current step of the state machine. doAction reads it to decide what to send, and
     * processResponse, the error paths and processErrorCode are the only code that change it.
     */
    private var state = ECFirmwareUpdateCameraCommand.INSTAX_INFO_CHECK
    private var backupTimer: CountDownTimer? = null
    /**
     * Bytes per upload frame, taken from the FW_DOWNLOAD_START reply. It stays 0 until that reply
     * arrives.
     */
    private var frameSize = 0
    /**
     * Count of data frames sent so far. Frame n carries bytes (n-1)*frameSize up to n*frameSize,
     * and it is sent with index n-1.
     */
    private var seqNo = 0
    /**
     * Becomes true once an abort has been sent for a cancelled task. The next doAction then
     * reports CANCELLED instead of aborting again.
     */
    private var isCancelling = false

    /**
     * Handler() with no arguments is bound to the Looper of the thread that constructs the task,
     * so the backup progress ticks run on that thread.
     */
    private val handler = Handler()
    /**
     * Count of one-second backup ticks. startBackupTimer sets it to 1, and it is the numerator of
     * the backup progress.
     */
    private var loopVariable: Int = 0
    private var estimatedBackupEndTime = 0
    private var durationInMilliSecod = 0

    /**
     * Reports backup progress once a second until loopVariable seconds reach the estimated
     * duration. Example: endTime 10 gives a duration of 10000. Tick 1 reports 1*100000/10000 = 10
     * and reposts. Tick 10 reports 100, and since 10000 is not below 10000 it stops reposting.
     */
    private val runnable = object : Runnable {
        override fun run() {
            val millisUntilFinished = loopVariable * 1000
            // durationInMilliSecod is at least 1000 here, because the FW_DATA_BACKUP reply clamps
            // endTime to at least 1 before the timer starts.
            val progress = Math.max(0, (loopVariable * 100000 / durationInMilliSecod))
            // The true flag marks this as backup progress. Transfer progress in doAction passes
            // false.
            callback.onProgress(Math.min(100, progress), true)
            loopVariable++
            if (millisUntilFinished < durationInMilliSecod) {
                handler.postDelayed(this, 1000)
            }
            BTLog.i("$TAG BackUp Time millisUntilFinished=${millisUntilFinished} durationInMilliSecod=${durationInMilliSecod} loopVariable=$loopVariable")
        }
    }

    /**
     * Resets the step, frame counter and cancel flag so a restarted task begins again from the
     * client check.
     */
    override fun start() {
        super.start()
        state = ECFirmwareUpdateCameraCommand.INSTAX_INFO_CHECK
        seqNo = 0
        isCancelling = false
        callback.onTaskStarted(this)
        doAction()
    }

    /**
     * The error handler sets state to COMPLETED, so the doAction that follows reports the failure
     * to the listener, unless the task has been cancelled.
     */
    override fun onConnectionLose() {
        errorOccured(InstaxServiceStatus.CONNECTION_LOSE, null, null)
        doAction()
    }

    override fun onWriteTimeOut() {
        errorOccured(InstaxServiceStatus.OPERATION_TIMEOUT, null, null)
        doAction()
    }

    /**
     * Every device reply comes through here. Only a reply with an OK overall status is routed by
     * its service id. The PRINTER_FUNCTION_INFO reply is read according to which of the three
     * printer-check states is current.
     */
    @Throws(IOException::class)
    override fun processResponse(byteArray: ByteArray) {
        val responseNew = EncoderHelpers.parseResponse("byteArray", byteArray, byteArray)
        BTLog.i("$TAG Response SID=${responseNew.serviceId} Response Data${responseNew.data} Response Status${responseNew.status} ErrorID=${responseNew.errorReason} Length=${responseNew.length}")
        if (responseNew.status == InstaxServiceStatus.OK) {
            when (responseNew.serviceId) {
                SID.SUPPORT_FUNCTION_INFO -> {
                    val response =
                        SupportFunctionInfoResponse(byteArray, instaxInfo)
                    if (response.status == InstaxServiceStatus.OK) {
                        // A battery that is not good for transfer stops the task before any
                        // firmware data is sent.
                        if (response.type == SupportFunctionInfoType.BATTERY_INFO) {
                            val batteryInfo = response.batteryInfo!!
                            if (batteryInfo.isGoodForFwTransfer) {
                                state = ECFirmwareUpdateCameraCommand.PRINTER_INFO1
                            } else {
                                errorOccured(
                                    InstaxServiceStatus.INSTAX_ERROR,
                                    ResultCode.LOW_POWER_ERROR, null
                                )
                            }
                        } else if (response.type == SupportFunctionInfoType.PRINTER_FUNCTION_INFO) {
                            val printerInfo = response.printerInfo!!
                            val printerStatus = printerInfo.isPrinterGood(false)
                            if (state == ECFirmwareUpdateCameraCommand.PRINTER_INFO1) {
                                // A camera with no paper is still accepted, because paper is not
                                // needed for the update.
                                if (printerStatus == ResultCode.OK || printerStatus == ResultCode.CAMERA_NO_PAPER_ERROR) {
                                    state = ECFirmwareUpdateCameraCommand.FW_TRANSFER_START
                                } else {
                                    errorOccured(
                                        InstaxServiceStatus.INSTAX_ERROR,
                                        printerStatus, null
                                    )
                                }
                            } else if (state == ECFirmwareUpdateCameraCommand.PRINTER_INFO2) {
                                // This is the second check, made after the upload has ended. A
                                // failure from here on goes through errorOccuredWhileFwUpgrade, so
                                // an abort request is sent.
                                if (printerStatus == ResultCode.OK || printerStatus == ResultCode.CAMERA_NO_PAPER_ERROR) {
                                    state = ECFirmwareUpdateCameraCommand.FW_DATA_BACKUP
                                } else {
                                    errorOccuredWhileFwUpgrade(
                                        InstaxServiceStatus.INSTAX_ERROR,
                                        printerStatus, null
                                    )
                                }
                            } else if (state == ECFirmwareUpdateCameraCommand.PRINTER_INFO3) {
                                // This check calls isPrinterGood with true and also accepts
                                // PRINTER_BUSY, which lets the device stay busy while the backup
                                // runs.
                                val printerStatus = printerInfo.isPrinterGood(true)
                                if (printerStatus == ResultCode.OK || printerStatus == ResultCode.CAMERA_NO_PAPER_ERROR
                                    || printerStatus == ResultCode.PRINTER_BUSY
                                ) {
                                    // The update command is sent only once the device no longer
                                    // reports PRINTER_PROCESSING. Until then state stays
                                    // PRINTER_INFO3, and this sleep plus the one in doAction space
                                    // the polls about two seconds apart.
                                    if (printerInfo.resultPrintRequest != PrinterResults.PRINTER_PROCESSING) {
                                        state = ECFirmwareUpdateCameraCommand.FW_UPDATE_COMMAND
                                        // This replaces the long timeout set for the backup with
                                        // 15 seconds before the update command goes out.
                                        InstaxService.timeOut = 15 * 1000L
                                        stopBackupTimer()
                                    } else {
                                        Thread.sleep(1000L)
                                    }
                                } else {
                                    errorOccuredWhileFwUpgrade(
                                        InstaxServiceStatus.INSTAX_ERROR,
                                        printerStatus, null
                                    )
                                }
                            } else {
                                // A printer-status reply that comes in any other state is treated
                                // as an upgrade error and leads to an abort.
                                errorOccuredWhileFwUpgrade(
                                    InstaxServiceStatus.INSTAX_ERROR,
                                    printerStatus, null
                                )
                            }
                        }
                    } else {
                        errorOccured(
                            InstaxServiceStatus.INSTAX_ERROR,
                            response.resultCode,
                            response.errorReason
                        )
                    }
                }
                SID.FW_DOWNLOAD_START -> {
                    val response =
                        FileTransferStartResponse(byteArray)
                    // A null frameSize is treated as a failure, because the frames cannot be cut
                    // without it.
                    if (response.status == InstaxServiceStatus.OK && response.frameSize != null) {
                        frameSize = response.frameSize!!
                        state = ECFirmwareUpdateCameraCommand.FW_TRANSFER_DATA
                    } else {
                        errorOccuredWhileFwUpgrade(
                            InstaxServiceStatus.INSTAX_ERROR,
                            response.resultCode,
                            response.errorReason
                        )
                    }
                }
                SID.FW_DOWNLOAD_DATA -> {
                    val response =
                        FileTransferDataResponse(byteArray)
                    if (response.status == InstaxServiceStatus.OK) {
                        // Each acknowledged frame keeps the state at FW_TRANSFER_DATA, so the next
                        // doAction sends the next frame or ends the upload.
                        state = ECFirmwareUpdateCameraCommand.FW_TRANSFER_DATA
                    } else {
                        errorOccuredWhileFwUpgrade(
                            InstaxServiceStatus.INSTAX_ERROR,
                            response.resultCode,
                            response.errorReason
                        )
                    }
                }
                // This reply moves on to the second printer check without reading a status of its
                // own.
                SID.FW_DOWNLOAD_END -> {
                    state = ECFirmwareUpdateCameraCommand.PRINTER_INFO2
                }
                SID.FW_DATA_BACKUP -> {
                    val response =
                        FwDataBackupResponse(byteArray)
                    if (response.status == InstaxServiceStatus.OK) {
                        // endTime is clamped to at least 1 second. Example: endTime 30 gives a
                        // timeout of 60000 ms and a progress timer of 30000 ms.
                        estimatedBackupEndTime = Math.max(1, response.endTime!!)
                        //setting the timeout 2 times more then backup time
                        InstaxService.timeOut = (estimatedBackupEndTime * 2000).toLong()
                        startBackupTimer(estimatedBackupEndTime * 1000)
                        state = ECFirmwareUpdateCameraCommand.PRINTER_INFO3
                    } else {
                        errorOccuredWhileFwUpgrade(
                            InstaxServiceStatus.INSTAX_ERROR,
                            response.resultCode,
                            response.errorReason
                        )
                    }
                }
                SID.FW_UPDATE_REQUEST -> {
                    val response =
                        FwUpdateCommandResponse(
                            byteArray
                        )
                    // This passes the device's endTime and programNumber on, and then the task
                    // completes.
                    callback.onFirmwareUpdateStarted(response.endTime, response.programNumber)
                    state = ECFirmwareUpdateCameraCommand.COMPLETED
                }
                SID.SHUT_DOWN -> {
                    state = ECFirmwareUpdateCameraCommand.COMPLETED
                }
                else -> {
                    errorOccured(InstaxServiceStatus.INVALID_RESPONSE, responseNew.resultCode, responseNew.errorReason)
                }
            }

        } else {
            // errorOccured already sets COMPLETED. The assignment below keeps that state however
            // the error handler is overridden.
            errorOccured(InstaxServiceStatus.INSTAX_ERROR, responseNew.resultCode, responseNew.errorReason)
            state = ECFirmwareUpdateCameraCommand.COMPLETED
        }

        // Every reply, whether handled or failed, ends by running the next step.
        doAction()
    }

    /**
     * According To the Firmware Update States Respective commands are send To the Printer
     */
    private fun doAction() {
        // isCancelled comes from BaseTask. On the first pass after cancellation an abort request
        // is sent. The pass after that, triggered by a reply, a lost connection or a timeout,
        // finishes the task as CANCELLED.
        if (isCancelled) {
            if (isCancelling) {
                listener.onTaskFinished(InstaxServiceStatus.CANCELLED, null)
            } else {
                isCancelling = true
                abortVersionUpRequest()
            }
            return
        }

        when (state) {
            ECFirmwareUpdateCameraCommand.INSTAX_INFO_CHECK -> checkInstaxInfo()
            ECFirmwareUpdateCameraCommand.BATTERY_INFO -> getBatteryStatusRequest()
            ECFirmwareUpdateCameraCommand.PRINTER_INFO1 -> getPrinterStatusRequest()
            ECFirmwareUpdateCameraCommand.FW_TRANSFER_START -> {
                fwStartData()
                callback.onProgress(0,false)
            }
            ECFirmwareUpdateCameraCommand.FW_TRANSFER_DATA -> {
                // Progress is computed before fwTransferData increments seqNo, so it counts
                // acknowledged frames. Example: 3 frames of 1024 bytes over 2500 bytes gives 122,
                // which is capped at 99; the FW_TRANSFER_END step reports 100.
                val progress = seqNo.toDouble() * frameSize * 100 / (fwData.size)
                callback.onProgress(Math.min(99, progress.toInt()),false)
                fwTransferData()
            }
            ECFirmwareUpdateCameraCommand.FW_TRANSFER_END -> {
                callback.onProgress(100,false)
                fwTransferEndRequest()
            }
            ECFirmwareUpdateCameraCommand.PRINTER_INFO2 -> getPrinterStatusRequest()
            ECFirmwareUpdateCameraCommand.FW_DATA_BACKUP -> {
                fwDataBackupRequest()
            }
            ECFirmwareUpdateCameraCommand.PRINTER_INFO3 -> {
                // This blocks the calling thread for a second between status polls while the
                // backup runs.
                Thread.sleep(1000)
                getPrinterStatusRequest()
            }
            ECFirmwareUpdateCameraCommand.FW_UPDATE_COMMAND -> {
                fwUpdateRequest()
            }
            ECFirmwareUpdateCameraCommand.ABORT_FW_UPGRADE -> abortVersionUpRequest()

            // This reports the status and resultCode that BaseTask holds. They are OK unless an
            // error path has set them.
            ECFirmwareUpdateCameraCommand.COMPLETED -> listener.onTaskFinished(status, resultCode)
            else -> {}
        }
    }

    private fun checkInstaxInfo() {
        val status = checkInstaxInfo(instaxInfo, instaxClientInfo)
        processErrorCode(status, ECFirmwareUpdateCameraCommand.BATTERY_INFO)
    }

    /**
     * The parameter hides the field, so this.state is the task's step. The call goes straight on
     * into doAction, which makes the next step happen at once.
     */
    private fun processErrorCode(status: InstaxServiceStatus, state: ECFirmwareUpdateCameraCommand) {
        if (status == InstaxServiceStatus.OK) {
            this.state = state
        } else {
            this.status = status
            this.state = ECFirmwareUpdateCameraCommand.COMPLETED
        }
        doAction()
    }

    private fun fwUpdateRequest() {
        val fwUpdateCommand = FwUpgradeRequest.FwUpdateRequest()
        listener.executeRequest(fwUpdateCommand)
    }

    /**
     * Timer for BackUp Data Processing
     * Start with Estimated Time from Printer
     */
    private fun startBackupTimer(millisInFuture: Int) {
        loopVariable = 1
        durationInMilliSecod = millisInFuture
        runnable.run()
    }

    /**
     * Removes any pending tick. It is also called from errorOccured, where no timer may have been
     * started.
     */
    private fun stopBackupTimer() {
        handler.removeCallbacks(runnable)
        BTLog.i("$TAG BackUp Stopped durationInMilliSecod=${durationInMilliSecod} loopVariable=$loopVariable")
    }

    @Throws(IOException::class)
    private fun abortVersionUpRequest() {
        val fwAbortRequest = FwUpgradeRequest.FwUpdateAbortRequest()
        listener.executeRequest(fwAbortRequest)
    }

    private fun fwDataBackupRequest() {
        val fwDataBackupRequest = FwUpgradeRequest.FwDataBackupRequest()
        listener.executeRequest(fwDataBackupRequest)
    }

    private fun fwTransferEndRequest() {
        val fwUploadEndRequest = FwUpgradeRequest.FwUploadEndRequest()
        listener.executeRequest(fwUploadEndRequest)
    }

    /**
     * Request Frame will be prepared and sent as per the FrameSize
     */
    private fun fwTransferData() {
        if (seqNo * frameSize >= fwData.size) {
            state = ECFirmwareUpdateCameraCommand.FW_TRANSFER_END
            doAction()
        } else {
            ++seqNo
            val toIndex = Math.min(seqNo * frameSize, fwData.size)
            val subData =
                ArrayList<Byte>(fwData.slice((((seqNo - 1) * frameSize) until toIndex)))
            //if last fram is less then actual size filling with Zeros
            if (subData.size < frameSize) {
                while (subData.size < frameSize) {
                    subData.add(0)
                }
            }
            val fwUploadDataRequest =
                FwUpgradeRequest.FwUploadDataRequest(seqNo - 1, subData.toByteArray())
            BTLog.i("$TAG Request SID=${fwUploadDataRequest.serviceId} Request Size${fwUploadDataRequest.length} Request=${fwUploadDataRequest.payload} FrameSize=$frameSize")
            listener.executeRequest(fwUploadDataRequest)
        }
    }

    private fun fwStartData() {
        // This tells the device the total firmware length and startAddress. The reply sets
        // frameSize.
        val fwUploadStartRequest = FwUpgradeRequest.FwUploadStartRequest(fwData.size, startAddress)
        listener.executeRequest(fwUploadStartRequest)
    }

    override fun errorOccured(
        code: InstaxServiceStatus,
        instaxStatus: ResultCode?,
        errorReason: String?
    ) {
        // Sets COMPLETED and stops any backup ticks before BaseTask records the error, so the next
        // doAction finishes the task.
        this.state = ECFirmwareUpdateCameraCommand.COMPLETED
        stopBackupTimer()
        super.errorOccured(code, instaxStatus, errorReason)
    }

    /**
     * Records the error as errorOccured does and then replaces COMPLETED with ABORT_FW_UPGRADE.
     * The order matters: if the two lines were swapped, the abort step would be lost.
     */
    private fun errorOccuredWhileFwUpgrade(
        status: InstaxServiceStatus,
        resultCode: ResultCode?,
        errorReason: String?
    ) {
        errorOccured(status, resultCode, errorReason)
        this.state = ECFirmwareUpdateCameraCommand.ABORT_FW_UPGRADE
    }
}
