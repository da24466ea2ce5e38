/*
 * Reads three logs from a camera over Bluetooth (subtotal, shooting date, print date), each
 * through a start, paged data and clear exchange. doAction sends the request for the current
 * state, and processResponse parses each reply, moves state forward and calls doAction again, so
 * one response drives the next request until COMPLETED. Data pages collect in receivedData and are
 * counted with sequenceNo against the frameSize and dataSize from the latest start response. Every
 * request and response passes through executeRequest or processResponse, which add a hex dump to
 * builder that the callback receives on completion. start must be called first, since it resets
 * status and state.
 */
package com.elsadex.bluetooth.task

import com.elsadex.bluetooth.IInstaxECCameraLogCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.data.request.ECCameraLogRequest
import com.elsadex.bluetooth.data.response.DateLogClearResponse
import com.elsadex.bluetooth.data.response.DateLogStartResponse
import com.elsadex.bluetooth.data.response.ECCameraLogDataResponse
import com.elsadex.bluetooth.data.response.SubTotalLogDataResponse
import com.elsadex.bluetooth.data.response.SubTotalLogStartResponse
import com.elsadex.bluetooth.models.ECPrintLogInfo
import com.elsadex.bluetooth.models.ECRecordLogInfo
import com.elsadex.bluetooth.models.ECSubTotalLogInfo
import com.elsadex.bluetooth.models.InstaxClientInfo
import com.elsadex.bluetooth.models.InstaxInfo
import com.elsadex.bluetooth.util.CameraLogDateType
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.SID
import com.elsadex.bluetooth.util.logger.BTLog
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.IOException

/**
 * Holds the state of one log-reading session: parsed logs go to callback, while requests and the
 * final status go to listener.
 */
class ECCameraLogTask(
    val instaxInfo: InstaxInfo,
    private val instaxClientInfo: InstaxClientInfo,
    val callback: IInstaxECCameraLogCallback,
    listener: ITaskListner
) : BaseTask(TaskType.CAMERA_LOG, listener) {

    /**
     * Filled anew by extractCameraLogInfoFromReceivedData at each parse, and passed to the
     * callback by reference.
     */
    private val cameraRecordLogs = ArrayList<ECRecordLogInfo>()
    private val cameraPrintLogs = ArrayList<ECPrintLogInfo>()

    // Hex dump of all requests and responses, handed to the callback on completion
    val builder = StringBuilder()
    /**
     * Selects the branch doAction runs; only processResponse, checkInstaxInfo, errorOccured, start
     * and the paging checks change it.
     */
    private var state = ECCameraLogCommand.INSTAX_INFO_CHECK

    /**
     * The paging check stops once sequenceNo * frameSize >= dataSize; with dataSize 1200 and
     * frameSize 500, pages 0, 1 and 2 are requested, then 3 * 500 = 1500 ends the data stage.
     */
    private var frameSize = 0
    private var dataSize = 0
    /**
     * Index of the next data page to request; reset to 0 by each start response.
     */
    private var sequenceNo = 0
    /**
     * Value from the subtotal start response, passed unchanged to the subtotal callback.
     */
    private var profileInfo = 0
    /**
     * Payload bytes of every data response of the current log, concatenated in arrival order;
     * cleared by each start response.
     */
    private val receivedData = ArrayList<Byte>()

    /**
     * On failure the status is stored and state becomes COMPLETED, so the doAction call finishes
     * the task without sending any request.
     */
    private fun checkInstaxInfo() {
        val result = checkInstaxInfo(instaxInfo, instaxClientInfo)
        if (result == InstaxServiceStatus.OK) {
            state = ECCameraLogCommand.GET_SUBTOTAL_START
        } else {
            status = result
            state = ECCameraLogCommand.COMPLETED
        }
        doAction()
    }

    /**
     * Branches that send a request return at once, and the session continues only when
     * processResponse handles the reply. Branches that change state themselves, such as the paging
     * checks, call doAction again directly.
     */
    private fun doAction() {
        when (state) {
            ECCameraLogCommand.INSTAX_INFO_CHECK -> checkInstaxInfo()
            ECCameraLogCommand.GET_SUBTOTAL_START -> startSubTotalRequest()
            ECCameraLogCommand.GET_SUBTOTAL_DATA -> startSubTotalDataRequest()
            ECCameraLogCommand.GET_SUBTOTAL_CLEAR -> startSubTotalClearRequest()
            ECCameraLogCommand.GET_SHOOTING_DATE_START -> startShootingDateLogRequest()
            ECCameraLogCommand.GET_SHOOTING_DATE_DATA -> startShootingDateLogDataRequest()
            // Shooting-date records are parsed and handed over before the clear request, because
            // the clear response switches state to the print-date log.
            ECCameraLogCommand.GET_SHOOTING_DATE_CLEAR -> {
                extractCameraLogInfoFromReceivedData(receivedData, CameraLogDateType.SHOOTING_DATE)
                callback.onDateLogReceived(
                    cameraRecordLogs,
                    CameraLogDateType.SHOOTING_DATE
                )
                startShootingDateLogClearRequest()
            }
            ECCameraLogCommand.GET_PRINT_DATE_START -> startPrintDateLogRequest()
            ECCameraLogCommand.GET_PRINT_DATE_DATA -> startPrintDateLogDataRequest()
            ECCameraLogCommand.GET_PRINT_DATE_CLEAR -> {
                extractCameraLogInfoFromReceivedData(receivedData, CameraLogDateType.PRINT_DATE)
                callback.onPrintLogReceived(cameraPrintLogs, CameraLogDateType.PRINT_DATE)
                startPrintDateLogClearRequest()
            }
            // Reports the full hex dump, then finishes with the status and resultCode held by the
            // base task.
            ECCameraLogCommand.COMPLETED -> {
                callback.onRequestResponseData(builder.toString())
                listener.onTaskFinished(status, resultCode)
            }
            // Reached when a date start response names FC_RELEASE_DATE; it finishes with
            // INVALID_RESPONSE and does not deliver the hex dump.
            ECCameraLogCommand.UNSUPPORTED_COMMAND -> {
                listener.onTaskFinished(InstaxServiceStatus.INVALID_RESPONSE, ResultCode.UNKNOWN)
            }
        }
    }

    /**
     * The request goes to the listener before it is dumped. "%02X " prints each byte unsigned, so
     * byte -1 appears as "FF ".
     */
    private fun executeRequest(request: Request) {
        listener.executeRequest(request)
        val requestDataBytes = request.build()
        builder.append("\nRequest:")
        for (byte in requestDataBytes) {
            builder.append(String.format("%02X ", byte))
        }
    }

    /**
     * Splits the collected bytes into fixed-size records: 500 bytes for shooting date and 512 for
     * print date. Trailing bytes that do not fill a record are dropped, so 1200 shooting bytes
     * give two records and the last 200 are ignored. FC_RELEASE_DATE parses nothing. An exception
     * leaves the list with whatever records were added before it.
     */
    private fun extractCameraLogInfoFromReceivedData(
        data: ArrayList<Byte>,
        logKind: CameraLogDateType
    ) {
        try {
            when (logKind) {
                CameraLogDateType.SHOOTING_DATE -> {
                    cameraRecordLogs.clear()
                    val byteArrayInputStream = ByteArrayInputStream(data.toByteArray())
                    val dataInputStream = DataInputStream(byteArrayInputStream)
                    // Integer division gives whole records only; fewer than 500 bytes gives zero
                    // records.
                    val itemNo = data.size / 500
                    for (i in 0 until itemNo) {
                        val byteData = ByteArray(500)
                        dataInputStream.read(byteData, 0, byteData.size)
                        cameraRecordLogs.add(ECRecordLogInfo(ArrayList(byteData.asList())))
                    }
                }
                CameraLogDateType.PRINT_DATE -> {
                    cameraPrintLogs.clear()
                    val byteArrayInputStream = ByteArrayInputStream(data.toByteArray())
                    val dataInputStream = DataInputStream(byteArrayInputStream)
                    val itemNo = data.size / 512
                    for (i in 0 until itemNo) {
                        val byteData = ByteArray(512)
                        dataInputStream.read(byteData, 0, byteData.size)
                        cameraPrintLogs.add(ECPrintLogInfo(ArrayList(byteData.asList())))
                    }
                }
                else -> {
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun startPrintDateLogClearRequest() {
        val request = ECCameraLogRequest.printDateLogClearRequest()
        executeRequest(request)
    }

    /**
     * Once enough pages have been requested, this moves to the clear stage, where the print
     * records are parsed. Otherwise it asks for page sequenceNo and advances the counter before
     * sending. With dataSize 0 no data request is made at all.
     */
    private fun startPrintDateLogDataRequest() {
        if (sequenceNo * (frameSize) >= dataSize) {
            state = ECCameraLogCommand.GET_PRINT_DATE_CLEAR
            doAction()

        } else {
            val request = ECCameraLogRequest.printDateLogDataRequest(sequenceNo)
            sequenceNo += 1
            executeRequest(request)
        }
    }

    private fun startPrintDateLogRequest() {
        val request = ECCameraLogRequest.printDateLogStartRequest()
        executeRequest(request)
    }

    private fun startShootingDateLogClearRequest() {
        val request = ECCameraLogRequest.shootingDateLogClearRequest()
        executeRequest(request)
    }

    /**
     * The same paging rule as the print log, ending in the shooting-date clear stage.
     */
    private fun startShootingDateLogDataRequest() {
        if (sequenceNo * (frameSize) >= dataSize) {
            state = ECCameraLogCommand.GET_SHOOTING_DATE_CLEAR
            doAction()

        } else {
            val request = ECCameraLogRequest.shootingDateLogDataRequest(sequenceNo)
            sequenceNo += 1
            executeRequest(request)
        }
    }

    private fun startShootingDateLogRequest() {
        val request = ECCameraLogRequest.shootingDateLogStartRequest()
        executeRequest(request)
    }

    private fun startSubTotalClearRequest() {
        val request = ECCameraLogRequest.subTotalLogClearRequest()
        executeRequest(request)
    }

    /**
     * The same paging rule, ending in the subtotal clear stage; the subtotal bytes are not parsed
     * until the clear response arrives.
     */
    private fun startSubTotalDataRequest() {
        if (sequenceNo * (frameSize) >= dataSize) {
            state = ECCameraLogCommand.GET_SUBTOTAL_CLEAR
            doAction()

        } else {
            val request = ECCameraLogRequest.subTotalLogDataRequest(sequenceNo)
            sequenceNo += 1
            executeRequest(request)
        }
    }

    private fun startSubTotalRequest() {
        val request = ECCameraLogRequest.subTotalLogStartRequest()
        executeRequest(request)
    }

    /**
     * Forcing COMPLETED before the base handling ensures the next doAction reports and finishes
     * instead of sending another request.
     */
    override fun errorOccured(
        code: InstaxServiceStatus,
        instaxStatus: ResultCode?,
        errorReason: String?
    ) {
        state = ECCameraLogCommand.COMPLETED
        super.errorOccured(code, instaxStatus, errorReason)
    }

    /**
     * No response will follow a lost connection, so doAction is called here to finish the task at
     * once.
     */
    override fun onConnectionLose() {
        errorOccured(InstaxServiceStatus.CONNECTION_LOSE, null, null)
        doAction()
    }

    /**
     * As with a lost connection, doAction is called directly because no reply will arrive to drive
     * it.
     */
    override fun onWriteTimeOut() {
        errorOccured(InstaxServiceStatus.OPERATION_TIMEOUT, null, null)
        doAction()
    }

    /**
     * Checks the common header, dumps the raw bytes, then dispatches on the service id of the
     * reply. Every path, including errors, ends in doAction, which either sends the next request
     * or finishes.
     */
    @Throws(IOException::class)
    override fun processResponse(byteArray: ByteArray) {
        val res = EncoderHelpers.parseResponse("byteArray", byteArray, byteArray)
        builder.append("\nResponse:")
        for (byte in byteArray) {
            builder.append(String.format("%02X ", byte))
        }
        builder.append("\n")
        if (res.status == InstaxServiceStatus.OK) {
            // Any service id not listed here ends the task with INVALID_RESPONSE, and the reason
            // names the current state.
            when (res.serviceId) {
                SID.CAMERA_LOG_SUBTOTAL_START -> {
                    val subTotalLogStartResponse = SubTotalLogStartResponse(byteArray)
                    if (subTotalLogStartResponse.status == InstaxServiceStatus.OK) {
                        dataSize = subTotalLogStartResponse.dataSize
                        frameSize = subTotalLogStartResponse.frameSize
                        sequenceNo = 0
                        receivedData.clear()
                        profileInfo = subTotalLogStartResponse.profileInfo
                        // When profileInfo is not 0, state stays GET_SUBTOTAL_START, so the
                        // doAction call at the end sends the subtotal start request again.
                        if(profileInfo == 0){
                            state = ECCameraLogCommand.GET_SUBTOTAL_DATA
                        }
                    } else {
                        errorOccured(InstaxServiceStatus.INSTAX_ERROR,
                            subTotalLogStartResponse.resultCode,
                            subTotalLogStartResponse.errorReason)
                    }
                }
                SID.CAMERA_LOG_SUBTOTAL_DATA -> {
                    val subTotalLogDataResponse = SubTotalLogDataResponse(byteArray)
                    if (subTotalLogDataResponse.status == InstaxServiceStatus.OK) {
                        // Fails with a NullPointerException if an OK response has no content.
                        // Keeping state at GET_SUBTOTAL_DATA makes doAction run the paging check
                        // again.
                        receivedData.addAll(subTotalLogDataResponse.content!!.toList())
                        state = ECCameraLogCommand.GET_SUBTOTAL_DATA
                    } else {
                        errorOccured(InstaxServiceStatus.INSTAX_ERROR, subTotalLogDataResponse.resultCode, subTotalLogDataResponse.errorReason)
                    }
                }
                SID.CAMERA_LOG_SUBTOTAL_CLEAR -> {
                    // Built from all collected subtotal bytes; the clear response's own status and
                    // payload are not examined.
                    val subtotalLogInfo = ECSubTotalLogInfo(receivedData)
                    callback.onSubTotalLogReceived(subtotalLogInfo, profileInfo)
                    state = ECCameraLogCommand.GET_SHOOTING_DATE_START
                }
                SID.CAMERA_LOG_RECORD_DATE_START -> {
                    val dateLogStartResponse = DateLogStartResponse(byteArray)
                    BTLog.i("ECCameraLogTask connected to device : " + dateLogStartResponse.logType + " " + dateLogStartResponse.dataSize + " " + dateLogStartResponse.frameSize)
                    if (dateLogStartResponse.status == InstaxServiceStatus.OK) {
                        dataSize = dateLogStartResponse.dataSize
                        frameSize = dateLogStartResponse.frameSize
                        sequenceNo = 0
                        receivedData.clear()
                        // The device's reported log type, not the request just sent, decides which
                        // data stage follows.
                        state = when (dateLogStartResponse.logType) {
                            CameraLogDateType.SHOOTING_DATE -> ECCameraLogCommand.GET_SHOOTING_DATE_DATA
                            CameraLogDateType.PRINT_DATE -> ECCameraLogCommand.GET_PRINT_DATE_DATA
                            CameraLogDateType.FC_RELEASE_DATE -> ECCameraLogCommand.UNSUPPORTED_COMMAND
                        }
                    } else {
                        errorOccured(InstaxServiceStatus.INSTAX_ERROR,
                            dateLogStartResponse.resultCode,
                            dateLogStartResponse.errorReason)
                    }
                }
                SID.CAMERA_LOG_RECORD_DATE_DATA -> {
                    val dateLogDataResponse = ECCameraLogDataResponse(byteArray)
                    if (dateLogDataResponse.status == InstaxServiceStatus.OK) {
                        // State is left at the data stage set by the start response, so doAction
                        // requests the next page or moves on to clear.
                        receivedData.addAll(dateLogDataResponse.content!!.toList())

                    } else {
                        errorOccured(InstaxServiceStatus.INSTAX_ERROR, dateLogDataResponse.resultCode,
                            dateLogDataResponse.errorReason)
                    }
                }
                SID.CAMERA_LOG_RECORD_DATE_CLEAR -> {
                    val dateLogClearResponse = DateLogClearResponse(byteArray)
                    if (dateLogClearResponse.status == InstaxServiceStatus.OK) {
                        // Clearing the shooting-date log leads to the print-date log, and clearing
                        // the print-date log completes the session.
                        state = when (dateLogClearResponse.logType) {
                            CameraLogDateType.SHOOTING_DATE -> ECCameraLogCommand.GET_PRINT_DATE_START
                            CameraLogDateType.PRINT_DATE -> ECCameraLogCommand.COMPLETED
                            CameraLogDateType.FC_RELEASE_DATE -> ECCameraLogCommand.GET_PRINT_DATE_START
                        }
                    } else {
                        errorOccured(
                            InstaxServiceStatus.INSTAX_ERROR,
                            dateLogClearResponse.resultCode,
                            dateLogClearResponse.errorReason
                        )
                    }
                }
                else -> errorOccured(
                    InstaxServiceStatus.INVALID_RESPONSE,
                    null,
                    "Current state: $state received sid: ${res.serviceId}"
                )
            }
        } else {
            // A header-level failure ends the session with the status, result code and reason
            // taken from the parsed header.
            errorOccured(res.status, res.resultCode, res.errorReason)

        }
        // Called after every response, so the session moves forward by exactly one step per reply.
        doAction()
    }

    /**
     * Resets status and state so a task object can be run again, starting from the connection info
     * check.
     */
    override fun start() {
        super.start()
        status = InstaxServiceStatus.OK
        state = ECCameraLogCommand.INSTAX_INFO_CHECK
        doAction()
    }
}
