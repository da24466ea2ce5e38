/*
 * Runs a firmware update on a device as a chain of request and reply steps. Each call to doAction
 * sends one request for the current state through the listener. processResponse then parses the
 * reply, picks the next state and calls doAction again. The order is a local info check, battery
 * and printer checks, then the transfer start (which supplies the frame size) and numbered data
 * frames. After those come the transfer end, a second printer check, a data backup polled once per
 * loop, and the update command. Failures switch the state to COMPLETED, so the next doAction
 * reports the recorded status to the listener.
 */
package com.elsadex.bluetooth.task

import com.elsadex.bluetooth.IInstaxFwUpdateCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Request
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
import java.io.IOException

class FirmwareUpdateTask(
    var fwData: ByteArray,
    val startAddress: Int,
    val instaxInfo: InstaxInfo,
    val instaxClientInfo: InstaxClientInfo,
    val callback: IInstaxFwUpdateCallback<FirmwareUpdateTask>,
    listner: ITaskListner
) : BaseTask(TaskType.FW_UPDATE, listner) {

    /**
     * Current step. doAction dispatches on it, reply handling and errorOccured change it, and
     * start resets it to the first step.
     */
    private var state: FirmwareUpdateInfoCommand = FirmwareUpdateInfoCommand.INSTAX_INFO_CHECK

    /**
     * Number of data frames already sent; seqNo * frameSize is the byte offset of the next frame
     * in fwData.
     */
    private var seqNo = 0

    /**
     * Bytes per data frame, taken from the transfer start reply; it stays 0 until that reply
     * arrives.
     */
    private var frameSize = 0

    /**
     * Backup end time from the backup reply, clamped to at least 1 so the backup progress division
     * in doAction never divides by zero.
     */
    private var estimatedBackupEndTime = 0

    /**
     * Counts status polls during the backup and is increased once per PRINTER_INFO3 pass to drive
     * backup progress.
     */
    private var pollCount = 0

    private fun checkInstaxInfo() {
        // On OK the task moves on to the battery check; any other status is stored and the task
        // goes straight to COMPLETED.
        processErrorCode(
            checkInstaxInfo(instaxInfo, instaxClientInfo),
            FirmwareUpdateInfoCommand.BATTERY_INFO
        )
    }

    private fun doAction() {
        // Cancellation is checked before every step, so it takes effect at the next reply or error
        // rather than mid-request.
        if (isCancelled) {
            listener.onTaskFinished(InstaxServiceStatus.CANCELLED, null)

        } else {
            when (state) {
                FirmwareUpdateInfoCommand.INSTAX_INFO_CHECK -> checkInstaxInfo()
                FirmwareUpdateInfoCommand.BATTERY_INFO -> getBatteryStatusRequest()
                FirmwareUpdateInfoCommand.PRINTER_INFO1 -> getPrinterStatusRequest()
                FirmwareUpdateInfoCommand.FW_TRANSFER_START -> {
                    this.fwStartData()
                    callback.onProgress(0, false)
                }

                FirmwareUpdateInfoCommand.FW_TRANSFER_DATA -> {
                    // Example: seqNo 3, frameSize 256 and 2000 bytes give 3*256*100/2000 = 38; the
                    // cap at 99 leaves 100 for FW_TRANSFER_END.
                    val i = ((this.seqNo * this.frameSize) * 100) / this.fwData.size
                    callback.onProgress(Math.min(i, 99), false)
                    this.fwTransferData()
                }

                FirmwareUpdateInfoCommand.FW_TRANSFER_END ->{
                    callback.onProgress(100, false)
                    this.fwTransferEndRequest()
                }

                FirmwareUpdateInfoCommand.PRINTER_INFO2 -> getPrinterStatusRequest()
                FirmwareUpdateInfoCommand.FW_DATA_BACKUP -> this.fwDataBackupRequest()
                FirmwareUpdateInfoCommand.PRINTER_INFO3 -> {
                    // Example: estimatedBackupEndTime 20 and pollCount 5 give 25, and pollCount
                    // becomes 6 for the next poll.
                    val i = Math.max(0, (100 * this.pollCount++ / this.estimatedBackupEndTime))
                    callback.onProgress(Math.min(100, i), true)
                    // Blocks the calling thread for one second before each backup status poll.
                    Thread.sleep(1000L)
                    getPrinterStatusRequest()
                }
                FirmwareUpdateInfoCommand.FW_UPDATE_COMMAND -> this.fwUpdateRequest()
                // Reports the status and resultCode kept by the base task, either OK or the values
                // stored by processErrorCode or errorOccured.
                FirmwareUpdateInfoCommand.COMPLETED -> listener.onTaskFinished(status, resultCode)
                else -> {}
            }
        }
    }

    private fun fwDataBackupRequest() {
        val fwDataBackupRequest: Request =
            FwUpgradeRequest.FwDataBackupRequest()
        listener.executeRequest(fwDataBackupRequest)
    }

    private fun fwStartData() {
        val firmwareDataStartRequest: Request =
            FwUpgradeRequest.FwUploadStartRequest(this.fwData.size, this.startAddress)
        listener.executeRequest(firmwareDataStartRequest)
    }

    private fun fwTransferData() {
        // Once the offset reaches the data size every frame has been sent, so the end request is
        // issued at once without waiting for another reply.
        if (this.seqNo * this.frameSize >= this.fwData.size) {
            this.state = FirmwareUpdateInfoCommand.FW_TRANSFER_END
            doAction()
            return
        }

        // Example: 1000 bytes, frameSize 256, seqNo 3 gives offset 768 and, after the increment, a
        // last index of min(1024, 1000) - 1 = 999, so 232 bytes are sliced and 24 zeros are added.
        val i = (this.seqNo * this.frameSize)
        this.seqNo++
        val min = Math.min(this.seqNo * this.frameSize, this.fwData.size) - 1
        val copyOfRange = ArrayList(this.fwData.slice(i..min))

        // Pad the last frame with zeros up to the frame size
        if (copyOfRange.size < this.frameSize) {
            while (copyOfRange.size < this.frameSize) {
                copyOfRange.add(0.toByte())
            }
        }

        // seqNo was already advanced, so seqNo - 1 is the zero-based index of the frame being
        // sent.
        val firmwareDataTransferRequest: Request =
            FwUpgradeRequest.FwUploadDataRequest(this.seqNo - 1, copyOfRange.toByteArray())
        listener.executeRequest(firmwareDataTransferRequest)
    }

    private fun fwTransferEndRequest() {
        val firmwareDataTransferEndRequest: Request =
            FwUpgradeRequest.FwUploadEndRequest()
        listener.executeRequest(firmwareDataTransferEndRequest)
    }

    private fun fwUpdateRequest() {
        val firmwareUpdateRequest: Request =
            FwUpgradeRequest.FwUpdateRequest()
        listener.executeRequest(firmwareUpdateRequest)
    }

    private fun processErrorCode(code: InstaxServiceStatus, nextState: FirmwareUpdateInfoCommand) {
        // Only the local info check goes through here; reply-driven failures use errorOccured
        // instead.
        if (code == InstaxServiceStatus.OK) {
            state = nextState
        } else {
            status = code
            state = FirmwareUpdateInfoCommand.COMPLETED
        }
        doAction()
    }

    override fun errorOccured(
        code: InstaxServiceStatus,
        instaxStatus: ResultCode?,
        errorReason: String?
    ) {
        // COMPLETED is set first so that the doAction that follows every error ends the task with
        // the status recorded by the base class.
        state = FirmwareUpdateInfoCommand.COMPLETED
        super.errorOccured(code, instaxStatus, errorReason)
    }

    override fun onConnectionLose() {
        // Connection loss and write timeouts bring no reply to processResponse, so doAction is
        // called here to finish the task.
        errorOccured(InstaxServiceStatus.CONNECTION_LOSE, null, null)
        doAction()
    }

    override fun onWriteTimeOut() {
        errorOccured(InstaxServiceStatus.OPERATION_TIMEOUT, null, null)
        doAction()
    }

    @Throws(IOException::class)
    override fun processResponse(byteArray: ByteArray) {
        // Only the common header is read here, for the status and service id; each branch parses
        // byteArray again as its own reply type.
        val baseResponse = EncoderHelpers.parseResponse(
            "byteArray",
            byteArray,
            byteArray
        )
        if (baseResponse.status == InstaxServiceStatus.OK) {
            // Each service id moves the state one step; an unknown id ends the task with
            // INVALID_RESPONSE.
            when (baseResponse.serviceId) {
                // Battery and printer status replies share this service id, and the reply type
                // tells them apart.
                SID.SUPPORT_FUNCTION_INFO -> {
                    val responseSupportInfo =
                        SupportFunctionInfoResponse(byteArray, instaxInfo)
                    if (responseSupportInfo.status == InstaxServiceStatus.OK) {
                        if (responseSupportInfo.type == SupportFunctionInfoType.BATTERY_INFO) {
                            if (responseSupportInfo.batteryInfo!!.isGoodForFwUpgrade) {
                                state = FirmwareUpdateInfoCommand.PRINTER_INFO1
                            } else {
                                errorOccured(
                                    InstaxServiceStatus.INSTAX_ERROR,
                                    ResultCode.LOW_POWER_ERROR,
                                    null
                                )
                            }
                        } else if (responseSupportInfo.type == SupportFunctionInfoType.PRINTER_FUNCTION_INFO) {
                            val printerInfo = responseSupportInfo.printerInfo!!
                            val printerGood = printerInfo.isPrinterGood(false)
                            // The printer status reply serves three states. OK or no paper is
                            // accepted, and it leads to the transfer start after PRINTER_INFO1 or
                            // to the backup after PRINTER_INFO2.
                            if ((printerGood == ResultCode.OK || printerGood == ResultCode.CAMERA_NO_PAPER_ERROR) && state == FirmwareUpdateInfoCommand.PRINTER_INFO1) {
                                state = FirmwareUpdateInfoCommand.FW_TRANSFER_START
                            } else if ((printerGood == ResultCode.OK || printerGood == ResultCode.CAMERA_NO_PAPER_ERROR) && state == FirmwareUpdateInfoCommand.PRINTER_INFO2) {
                                state = FirmwareUpdateInfoCommand.FW_DATA_BACKUP
                            } else if (state == FirmwareUpdateInfoCommand.PRINTER_INFO3) {
                                // During backup polling a second check with true is used, and a
                                // busy printer is accepted as well.
                                val printerGood2 = printerInfo.isPrinterGood(true)
                                if (printerGood2 == ResultCode.OK || printerGood2 == ResultCode.CAMERA_NO_PAPER_ERROR || printerGood2 == ResultCode.PRINTER_BUSY) {
                                    // While the printer still reports processing, the state stays
                                    // PRINTER_INFO3, so doAction sleeps again and polls again,
                                    // giving about two seconds per poll; otherwise the update
                                    // command is next.
                                    if (printerInfo.resultPrintRequest == PrinterResults.PRINTER_PROCESSING
                                    ) Thread.sleep(1000L) else state =
                                        FirmwareUpdateInfoCommand.FW_UPDATE_COMMAND
                                } else {
                                    errorOccured(
                                        InstaxServiceStatus.INSTAX_ERROR,
                                        printerGood2,
                                        null
                                    )
                                }
                            } else {
                                // Any other printer result, or a good result arriving in an
                                // unexpected state, ends the task with that result code.
                                errorOccured(
                                    InstaxServiceStatus.INSTAX_ERROR,
                                    printerGood,
                                    null
                                )
                            }
                        }
                    } else {
                        errorOccured(
                            InstaxServiceStatus.INSTAX_ERROR,
                            responseSupportInfo.resultCode,
                            responseSupportInfo.errorReason
                        )
                    }
                }

                SID.FW_DOWNLOAD_START -> {
                    val responseSupportInfo = FileTransferStartResponse(byteArray)
                    // Without a frame size the data cannot be split, so a missing value is treated
                    // as an error.
                    if (responseSupportInfo.status == InstaxServiceStatus.OK && responseSupportInfo.frameSize != null) {
                        frameSize = responseSupportInfo.frameSize!!
                        state = FirmwareUpdateInfoCommand.FW_TRANSFER_DATA
                    } else {
                        errorOccured(
                            InstaxServiceStatus.INSTAX_ERROR,
                            responseSupportInfo.resultCode,
                            responseSupportInfo.errorReason
                        )
                    }
                }
                SID.FW_DOWNLOAD_DATA -> {
                    val responseSupportInfo = FileTransferDataResponse(byteArray)
                    if (responseSupportInfo.status == InstaxServiceStatus.OK) {
                        // Each acknowledged frame keeps the state at FW_TRANSFER_DATA so the next
                        // frame is sent; fwTransferData ends the loop when the data runs out.
                        state = FirmwareUpdateInfoCommand.FW_TRANSFER_DATA
                    } else {
                        errorOccured(
                            InstaxServiceStatus.INSTAX_ERROR,
                            responseSupportInfo.resultCode,
                            responseSupportInfo.errorReason
                        )
                    }
                }
                // The end reply is not checked beyond the common header before the second printer
                // check.
                SID.FW_DOWNLOAD_END -> state = FirmwareUpdateInfoCommand.PRINTER_INFO2
                SID.FW_DATA_BACKUP -> {
                    val fwBackupResponse = FwDataBackupResponse(byteArray)
                    if (fwBackupResponse.status == InstaxServiceStatus.OK) {
                        // endTime is dereferenced with !!, so a successful backup reply without it
                        // throws here.
                        estimatedBackupEndTime = Math.max(1, fwBackupResponse.endTime!!)
                        state = FirmwareUpdateInfoCommand.PRINTER_INFO3
                    } else {
                        errorOccured(
                            InstaxServiceStatus.INSTAX_ERROR,
                            fwBackupResponse.resultCode,
                            fwBackupResponse.errorReason
                        )
                    }
                }
                SID.FW_UPDATE_REQUEST -> {
                    val firmwareUpdateResponse = FwUpdateCommandResponse(byteArray)
                    if (firmwareUpdateResponse.status == InstaxServiceStatus.OK) {
                        // The device reports when the update will end and which program it runs;
                        // the task then completes without waiting for the update itself.
                        callback.onFirmwareUpdateStarted(
                            firmwareUpdateResponse.endTime,
                            firmwareUpdateResponse.programNumber
                        )
                        state = FirmwareUpdateInfoCommand.COMPLETED
                    } else {
                        errorOccured(
                            InstaxServiceStatus.INSTAX_ERROR,
                            firmwareUpdateResponse.resultCode,
                            firmwareUpdateResponse.errorReason
                        )
                    }
                }
                else -> errorOccured(
                    InstaxServiceStatus.INVALID_RESPONSE,
                    baseResponse.resultCode,
                    baseResponse.errorReason
                )
            }
        } else {
            errorOccured(
                InstaxServiceStatus.INSTAX_ERROR,
                baseResponse.resultCode,
                baseResponse.errorReason
            )
        }
        // Runs after every reply, good or bad, to send the next request or report the finish.
        doAction()
    }

    override fun start() {
        super.start()
        // Resetting the state makes every start begin with the local info check; the callback is
        // told before the first request goes out.
        state = FirmwareUpdateInfoCommand.INSTAX_INFO_CHECK
        callback.onTaskStarted(this)
        doAction()
    }
}
