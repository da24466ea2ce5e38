/*
 * Runs a camera firmware update over Wi-Fi as a step-by-step state machine. processResponse reads
 * each device reply and sets the next FirmwareUpdateStep, and doAction then sends the request for
 * that step. The path runs from a local info check through battery and printer checks, a framed
 * upload of fwData and a second printer check, then a backup whose progress is estimated on a
 * Handler, polling until the device is free, and the final update command. Once the upload has
 * started, a rejected reply body leads to an abort request; other failures end the task directly.
 * Cancellation also sends an abort and finishes on the next doAction.
 */
package com.elsadex.wifi.task

import android.os.CountDownTimer
import android.os.Handler

import com.elsadex.wifi.IInstaxFwUpdateCallback
import com.elsadex.wifi.ITaskListener
import com.elsadex.wifi.InstaxWifiService
import com.elsadex.wifi.data.Response
import com.elsadex.wifi.enums.InstaxWifiServiceStatus
import com.elsadex.wifi.enums.PrinterResults
import com.elsadex.wifi.enums.SID
import com.elsadex.wifi.enums.SupportFunctionInfoType
import com.elsadex.wifi.enums.WifiResultCode
import com.elsadex.wifi.models.FirmwareUpdateInstaxInfo
import com.elsadex.wifi.models.InstaxWIFIClientInfo
import com.elsadex.wifi.request.FwUpgradeRequest
import com.elsadex.wifi.response.FileTransferDataResponse
import com.elsadex.wifi.response.FileTransferStartResponse
import com.elsadex.wifi.response.FwDataBackupResponse
import com.elsadex.wifi.response.FwUpdateCommandResponse
import com.elsadex.wifi.response.SupportFunctionInfoResponse
import com.elsadex.wifi.utils.logger.WIFILog
import kotlin.math.max
import kotlin.math.min

/**
 * Holds the upload buffer and the step state for one update. callback receives start, progress and
 * update-started events; the progress flag is true during the backup and false during the upload.
 * listener sends the requests and receives the final result.
 */
class ECFirmwareUpdateCameraTask(
    var fwData: ByteArray,
    val startAddress: Int,
    val firmwareUpdateInstaxInfo: FirmwareUpdateInstaxInfo,
    val instaxClientInfo: InstaxWIFIClientInfo,
    val callback: IInstaxFwUpdateCallback<ECFirmwareUpdateCameraTask>,
    listener: ITaskListener
) : BaseTask(TaskType.FW_UPDATE, listener) {

    private val TAG = "ECFirmwareUpdate"
    /**
     * Read by doAction and rewritten by processResponse and the error paths; it also decides which
     * of the three printer checks a printer-info reply answers.
     */
    private var state: FirmwareUpdateStep = FirmwareUpdateStep.INSTAX_INFO_CHECK
    /**
     * Number of frames already sent; multiplied by frameSize it gives the next byte offset and
     * drives both the end-of-upload test and upload progress.
     */
    private var seqNo = 0
    /**
     * Frame length in bytes taken from the device's upload-start reply; zero until then.
     */
    private var frameSize = 0
    private var backupTimer: CountDownTimer? = null
    /**
     * Set once the abort request for a cancel has been sent, so the next doAction reports
     * CANCELLED instead of aborting again.
     */
    var isCanelling = false

    private val handler = Handler();
    private var i: Int = 0;
    /**
     * Seconds elapsed in the estimated backup, starting at 1.
     */
    private var loopVariable: Int = 0;
    /**
     * Expected backup length in ms; it is never below 1000 because estimatedBackupEndTime is at
     * least 1, so the division in runnable cannot be by zero.
     */
    private var durationInMilliSecod: Int = 0;

    private var estimatedBackupEndTime = 0;

    // Reports backup progress once a second until the estimated backup time has elapsed
    private val runnable = object : Runnable {
        override fun run() {
            var currentTime = loopVariable * 1000
            // With a 20000 ms estimate, loopVariable 1 gives 100000/20000 = 5 percent, rising by 5
            // per tick to 100 at loopVariable 20.
            var progress = max(0, loopVariable*100000/ durationInMilliSecod)
            callback.onProgress(min(100, progress), true)
            loopVariable++;
            // Reposts only while elapsed time is under the estimate; at loopVariable 20
            // currentTime is 20000, so no further tick is queued and the ticks end even without
            // stopBackupTimer.
            if (currentTime<durationInMilliSecod) {
                handler.postDelayed(this, 1000)
            }
            WIFILog.i(TAG + " BackUp Time millisUntilFinished=" + (currentTime) + " durationInMilliSecod="+durationInMilliSecod + " loopVariable=" + loopVariable);

        }

    }

    private fun startBackupTimer(durationInMilliSecod: Int) {
        loopVariable = 1;
        this.durationInMilliSecod = durationInMilliSecod
        // Runs the first tick at once so progress appears immediately; later ticks come from
        // handler.postDelayed.
        runnable.run()
    }
    private fun stopBackupTimer() {
        // Removes any pending tick and does nothing if none is queued, which lets errorOccured
        // call it unconditionally.
        handler.removeCallbacks(runnable)
        WIFILog.i(TAG + " BackUp Stopped durationInMilliSecod=" + durationInMilliSecod + " loopVariable=" + loopVariable);
    }


    override fun start() {
        super.start()
        // Resets to the first step so doAction begins with the local compatibility check rather
        // than a device request.
        state = FirmwareUpdateStep.INSTAX_INFO_CHECK
        callback.onTaskStarted(this)
        doAction();
    }

    override fun processResponse(byteArray: ByteArray) {
        val response = Response(byteArray)

        WIFILog.i(TAG + " Response SID=" + response.serviceId + " Response Data" + response.data + " Response Status" + response.status + " ErrorID=" + response.errorReason + " Length=" + response.length)

        // Only a status-OK reply advances; any other status ends the task through errorOccured
        // without an abort, even mid-upload.
        if (response.status == InstaxWifiServiceStatus.OK) {
            when (response.serviceId) {
                SID.SUPPORT_FUNCTION_INFO -> {
                    val supportFunctionInfoResponse = SupportFunctionInfoResponse(byteArray);
                    if (supportFunctionInfoResponse.status == InstaxWifiServiceStatus.OK) {
                        // The battery must be fit for transfer before the first printer check;
                        // otherwise the task ends with LOW_POWER_ERROR.
                        if (supportFunctionInfoResponse.type == SupportFunctionInfoType.BATTERY_INFO) {
                            if (supportFunctionInfoResponse.batteryInfo!!.isGoodForFwTransfer) {
                                state = FirmwareUpdateStep.PRINTER_INFO1;
                            } else {
                                errorOccured(InstaxWifiServiceStatus.INSTAX_ERROR, WifiResultCode.LOW_POWER_ERROR, null);
                            }
                        } else if (supportFunctionInfoResponse.type == SupportFunctionInfoType.PRINTER_FUNCTION_INFO) {
                            val printerInfo = supportFunctionInfoResponse.printerInfo!!
                            var isPrinterGood = printerInfo.isPrinterGood(false);
                            // The same printer-info reply is read by the current state: check 1
                            // gates the upload, check 2 gates the backup, check 3 waits before the
                            // update command.
                            if (state == FirmwareUpdateStep.PRINTER_INFO1) {
                                // Out of paper is tolerated at every check; a failure here, before
                                // the upload, ends the task with no abort.
                                if (isPrinterGood != WifiResultCode.OK && isPrinterGood != WifiResultCode.CAMERA_NO_PAPER_ERROR) {
                                    errorOccured(InstaxWifiServiceStatus.INSTAX_ERROR, isPrinterGood, null);
                                } else {
                                    state = FirmwareUpdateStep.FW_TRANSFER_START;
                                }
                            } else if (state == FirmwareUpdateStep.PRINTER_INFO2) {
                                if (isPrinterGood != WifiResultCode.OK && isPrinterGood != WifiResultCode.CAMERA_NO_PAPER_ERROR) {
                                    errorOccuredWhileFwUpgrade(InstaxWifiServiceStatus.INSTAX_ERROR, isPrinterGood, null);
                                } else {
                                    state = FirmwareUpdateStep.FW_DATA_BACKUP;
                                }
                            } else if (state == FirmwareUpdateStep.PRINTER_INFO3) {
                                // The third check calls isPrinterGood(true) and also tolerates
                                // PRINTER_BUSY.
                                isPrinterGood = printerInfo.isPrinterGood(true);
                                if (isPrinterGood != WifiResultCode.OK && isPrinterGood != WifiResultCode.CAMERA_NO_PAPER_ERROR && isPrinterGood != WifiResultCode.PRINTER_BUSY) {
                                    errorOccuredWhileFwUpgrade(InstaxWifiServiceStatus.INSTAX_ERROR, isPrinterGood, null);
                                } else if (printerInfo.resultPrintRequest == PrinterResults.PRINTER_PROCESSING) {
                                    // While the print request is still processing, the state stays
                                    // PRINTER_INFO3; with the one-second sleep in doAction this
                                    // polls about every 2 seconds.
                                    Thread.sleep(1000);
                                } else {
                                    state = FirmwareUpdateStep.FW_UPDATE_COMMAND;
                                    // The backup step raised the service timeout to twice the
                                    // estimate; the final command goes back to 15 seconds.
                                    InstaxWifiService.timeOut = 15 * 1000.toLong();
                                    stopBackupTimer();
                                }
                            } else {
                                // A printer-info reply in any other state is treated as an upgrade
                                // error and leads to an abort.
                                errorOccuredWhileFwUpgrade(InstaxWifiServiceStatus.INSTAX_ERROR, isPrinterGood, null);
                            }
                        }
                    } else {
                        errorOccured(InstaxWifiServiceStatus.INSTAX_ERROR, supportFunctionInfoResponse.resultCode, supportFunctionInfoResponse.errorReason);
                    }
                }

                SID.FW_DOWNLOAD_START -> {
                    val fileTransferStartResponse = FileTransferStartResponse(byteArray);
                    // The upload cannot be framed without a frame size, so a missing one counts as
                    // failure.
                    if (fileTransferStartResponse.status == InstaxWifiServiceStatus.OK && fileTransferStartResponse.frameSize != null) {
                        frameSize = fileTransferStartResponse.frameSize!!
                        state = FirmwareUpdateStep.FW_TRANSFER_DATA;
                    } else {
                        errorOccuredWhileFwUpgrade(InstaxWifiServiceStatus.INSTAX_ERROR, fileTransferStartResponse.resultCode, fileTransferStartResponse.errorReason);
                    }
                }

                SID.FW_DOWNLOAD_DATA -> {
                    val fileTransferDataResponse = FileTransferDataResponse(byteArray);
                    if (fileTransferDataResponse.status == InstaxWifiServiceStatus.OK) {
                        // Keeps the state on FW_TRANSFER_DATA so doAction sends the next frame;
                        // fwTransferData itself switches to FW_TRANSFER_END after the last one.
                        state = FirmwareUpdateStep.FW_TRANSFER_DATA;
                    } else {
                        errorOccuredWhileFwUpgrade(InstaxWifiServiceStatus.INSTAX_ERROR, fileTransferDataResponse.resultCode, fileTransferDataResponse.errorReason);
                    }
                }

                SID.FW_DOWNLOAD_END -> {
                    // The reply body is not checked; any OK end reply moves on to the second
                    // printer check.
                    state = FirmwareUpdateStep.PRINTER_INFO2
                }

                SID.FW_DATA_BACKUP -> {
                    val fwDataBackupResponse = FwDataBackupResponse(byteArray);
                    if (fwDataBackupResponse.status == InstaxWifiServiceStatus.OK) {
                        // endTime is used as seconds and clamped to at least 1; for example,
                        // endTime 30 gives a 60000 ms service timeout and a 30000 ms progress run.
                        estimatedBackupEndTime = max(1, fwDataBackupResponse.endTime!!.toInt())
                        InstaxWifiService.timeOut = (2000 * estimatedBackupEndTime).toLong()
                        startBackupTimer(1000 * estimatedBackupEndTime)
                        state = FirmwareUpdateStep.PRINTER_INFO3;
                    } else {
                        errorOccuredWhileFwUpgrade(InstaxWifiServiceStatus.INSTAX_ERROR, fwDataBackupResponse.resultCode, fwDataBackupResponse.errorReason);
                    }
                }

                SID.FW_UPDATE_REQUEST -> {
                    val fwUpdateCommandResponse = FwUpdateCommandResponse(byteArray)
                    // The final reply's end time and program number go to the caller, then the
                    // task finishes through the COMPLETED step.
                    callback.onFirmwareUpdateStarted(fwUpdateCommandResponse.endTime, fwUpdateCommandResponse.programNumber)
                    state = FirmwareUpdateStep.COMPLETED;
                }

                SID.SHUT_DOWN -> {
                    state = FirmwareUpdateStep.COMPLETED;
                }

                else -> {
                    // An OK reply with a service ID this task does not handle ends the task as
                    // INVALID_RESPONSE.
                    errorOccured(InstaxWifiServiceStatus.INVALID_RESPONSE, response.resultCode, response.errorReason);
                }
            }
        } else {
            errorOccured(InstaxWifiServiceStatus.INSTAX_ERROR, response.resultCode, response.errorReason);
            state = FirmwareUpdateStep.COMPLETED;
        }
        // Every reply, including failed ones, drives doAction, so either the next request or the
        // final result always follows.
        doAction()
    }

    private fun doAction() {
        // The first doAction after cancellation sends the abort, and the doAction run by the
        // abort's reply reports CANCELLED.
        if (isCancelled) {
            if (isCanelling) {
                listener.onTaskFinished(InstaxWifiServiceStatus.CANCELLED, null)
            } else {
                isCanelling = true;
                abortVersionUpRequest();
            }
        } else {
            when (state) {
                FirmwareUpdateStep.INSTAX_INFO_CHECK -> {
                    checkInstaxInfo()
                }
                FirmwareUpdateStep.BATTERY_INFO -> {
                    getBatteryStatusRequest();
                }
                FirmwareUpdateStep.PRINTER_INFO1 -> {
                    getPrinterStatusRequest();
                }
                FirmwareUpdateStep.FW_TRANSFER_START -> {
                    fwStartData();
                    callback.onProgress(0, false)
                }
                FirmwareUpdateStep.FW_TRANSFER_DATA -> {
                    // Counts frames already sent: frameSize 1024, a 10000-byte image and seqNo 5
                    // give 5120*100/10000 = 51 percent, capped at 99 until the end step reports
                    // 100.
                    var progress = ((seqNo.toDouble() * frameSize * 100) / fwData.size).toInt()
                    callback.onProgress(min(99, progress), false)
                    fwTransferData()
                }

                FirmwareUpdateStep.FW_TRANSFER_END -> {
                    callback.onProgress(100, false)
                    fwTransferEndRequest()
                }

                FirmwareUpdateStep.PRINTER_INFO2 -> {
                    getPrinterStatusRequest();
                }

                FirmwareUpdateStep.FW_DATA_BACKUP -> {
                    fwDataBackupRequest()
                }

                FirmwareUpdateStep.PRINTER_INFO3 -> {
                    // Blocks the calling thread for a second before each poll of the third printer
                    // check.
                    Thread.sleep(1000);
                    getPrinterStatusRequest();
                }

                FirmwareUpdateStep.FW_UPDATE_COMMAND -> {
                    fwUpdateRequest()
                }

                FirmwareUpdateStep.ABORT_FW_UPGRADE -> {
                    abortVersionUpRequest()
                }

                FirmwareUpdateStep.COMPLETED -> {
                    // status and resultCode come from BaseTask and hold whatever errorOccured or
                    // processErrorCode recorded.
                    listener.onTaskFinished(status, resultCode)
                }
            }
        }
    }

    private fun abortVersionUpRequest() {
        listener.executeRequest(FwUpgradeRequest
            .FwUpdateAbortRequest())
    }

    private fun checkInstaxInfo() {
        // Checks the firmware info against the connected client locally, with no device round
        // trip.
        var status = checkInstaxInfo(firmwareUpdateInstaxInfo, instaxClientInfo);
        processErrorCode(status, FirmwareUpdateStep.BATTERY_INFO)
    }

    private fun fwStartData() {
        listener.executeRequest(FwUpgradeRequest
            .FwUploadStartRequest(fwData.size, startAddress))
    }

    private fun fwTransferData() {
        // After the last frame the offset reaches or passes the data size, so the end step
        // follows; an empty fwData goes straight to the end.
        if (seqNo * frameSize >= fwData.size) {
            state = FirmwareUpdateStep.FW_TRANSFER_END
            doAction()
        } else {
            seqNo++
            val from = (seqNo - 1) * frameSize
            // With 2500 bytes and 1024-byte frames, the third frame is bytes 2048..2499 (452
            // bytes), padded below with 572 zeros so every frame is frameSize long.
            val to = min(seqNo * frameSize, fwData.size) - 1
            val dataArray = ArrayList(fwData.slice(from..to))
            while (dataArray.size < frameSize)
                dataArray.add(0)

            // Frames are numbered from zero, hence seqNo - 1 after the increment.
            val payload = FwUpgradeRequest
                .FwUploadDataRequest(seqNo - 1, dataArray.toByteArray())
            WIFILog.i(TAG + " Request SID=" + payload.serviceId + " Request Size" + payload.length + " Request=" + payload.payload + " FrameSize=" + frameSize)
            listener.executeRequest(payload)
        }
    }

    private fun fwTransferEndRequest() {
        listener.executeRequest(FwUpgradeRequest
            .FwUploadEndRequest())
    }


    private fun fwDataBackupRequest() {
        listener.executeRequest(FwUpgradeRequest
            .FwDataBackupRequest())
    }

    private fun fwUpdateRequest() {
        listener.executeRequest(FwUpgradeRequest
            .FwUpdateRequest())
    }

    /**
     * On OK, moves to nextState; otherwise records the status and finishes. Either way doAction
     * runs at once, so the next step follows synchronously.
     */
    private fun processErrorCode(code: InstaxWifiServiceStatus, nextState: FirmwareUpdateStep) {
        if (code == InstaxWifiServiceStatus.OK) {
            state = nextState;
        } else {
            status = code;
            state = FirmwareUpdateStep.COMPLETED;
        }
        doAction();
    }

    /**
     * errorOccured sets COMPLETED, then this overrides it to ABORT_FW_UPGRADE, so the next
     * doAction sends the abort instead of finishing.
     */
    private fun errorOccuredWhileFwUpgrade(code: InstaxWifiServiceStatus, instaxStatus: WifiResultCode?, errorReason: String?) {
        errorOccured(code, instaxStatus, errorReason)
        state = FirmwareUpdateStep.ABORT_FW_UPGRADE
    }

    override fun errorOccured(code: InstaxWifiServiceStatus, instaxStatus: WifiResultCode?, errorReason: String?) {
        // Stops the backup progress ticks and records the error through BaseTask; callers must run
        // doAction to deliver the result.
        state = FirmwareUpdateStep.COMPLETED;
        stopBackupTimer();
        super.errorOccured(code, instaxStatus, errorReason)
    }

    override fun onConnectionLose() {
        // Connection loss and write timeout finish through the COMPLETED step directly, with no
        // abort attempt.
        errorOccured(InstaxWifiServiceStatus.CONNECTION_LOSE, null, null)
        doAction()
    }

    override fun onWriteTimeOut() {
        errorOccured(InstaxWifiServiceStatus.OPERATION_TIMEOUT, null, null)
        doAction()
    }
}
