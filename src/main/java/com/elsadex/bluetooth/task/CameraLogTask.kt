/*
 * Reads a series of logs from a connected camera as a state machine: doAction sends the request
 * for the current state, and processResponse parses each reply, moves the state on and calls
 * doAction again. After an info check it reads the subtotal log, then two camera-settings replies
 * for models other than HM1, then the shooting date, FC release date and print date logs, and for
 * model FI019 also the shooting and print filter logs, ending in COMPLETED. Each log is fetched as
 * a start request giving its sizes, numbered data frames appended to one shared buffer, and a
 * clear request. Every request and response is also traced as hex in builder, which goes to the
 * callback when the task finishes, normally or after an error.
 */
package com.elsadex.bluetooth.task

import com.elsadex.bluetooth.IInstaxCameraLogCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.data.request.CameraSettingsGetRequest
import com.elsadex.bluetooth.data.request.DeviceLogRequest
import com.elsadex.bluetooth.data.response.CameraSettingsGetResponse
import com.elsadex.bluetooth.data.response.DateLogClearResponse
import com.elsadex.bluetooth.data.response.DateLogDataResponse
import com.elsadex.bluetooth.data.response.DateLogStartResponse
import com.elsadex.bluetooth.data.response.FilterLogClearResponse
import com.elsadex.bluetooth.data.response.FilterLogDataResponse
import com.elsadex.bluetooth.data.response.FilterLogStartResponse
import com.elsadex.bluetooth.data.response.SubTotalLogDataResponse
import com.elsadex.bluetooth.data.response.SubTotalLogStartResponse
import com.elsadex.bluetooth.models.DateLogInfo
import com.elsadex.bluetooth.models.FilterLogInfo
import com.elsadex.bluetooth.models.InstaxClientInfo
import com.elsadex.bluetooth.models.InstaxInfo
import com.elsadex.bluetooth.models.SettingsLog
import com.elsadex.bluetooth.models.SubTotalLogInfoBo19
import com.elsadex.bluetooth.models.SubTotalLogInfoDm1
import com.elsadex.bluetooth.util.CameraLogDateType
import com.elsadex.bluetooth.util.CameraLogFilterType
import com.elsadex.bluetooth.util.CameraSettingsGetType
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.SID

import java.io.IOException

/**
 * Takes the camera info and client info for the preflight check, reports each finished log through
 * callback, and passes requests and the final outcome to the listener handed to BaseTask.
 */
internal class CameraLogTask(val instaxInfo: InstaxInfo,
                             private val instaxClientInfo: InstaxClientInfo,
                             val callback: IInstaxCameraLogCallback,
                             listener: ITaskListner) : BaseTask(TaskType.CAMERA_LOG, listener) {

    // --- PRIVATE ---------------------------------------------------------------------------------
    private var state: CameraLogCommand = CameraLogCommand.INSTAX_INFO_CHECK
    /**
     * Bytes per data frame and total bytes of the log being read, both from the latest start
     * response; with sequenceNo they decide when a data loop stops.
     */
    private var frameSize: Int = 0
    private var dataSize: Int = 0
    /**
     * Index of the next data frame to request, reset to 0 by each start response and advanced each
     * time a data request is built.
     */
    private var sequenceNo: Int = 0
    /**
     * Set only by the subtotal start response and passed along with the subtotal log to the
     * callback.
     */
    private var profileInfo = 0
    /**
     * Shared buffer of frame payloads for whichever log is being read; each start response clears
     * it, so a log's bytes must be used in its CLEAR state before the next start reply arrives.
     */
    private var receivedData = ArrayList<Byte>()
    /**
     * Holds the subtotal log for models other than HM1 between the subtotal clear reply and the
     * second settings reply, which fill in its settingsLog before it is reported.
     */
    private var subTotalLogInfo: SubTotalLogInfoBo19? = null

    /**
     * Hex trace of every request and response in this run, emptied in start and sent to
     * callback.onRequestResponseData on completion.
     */
    val builder = StringBuilder()

    private fun checkInstaxInfo() {
        // On OK the run goes on to the subtotal log; otherwise the failing status is kept and
        // state jumps to COMPLETED, so doAction finishes the task without sending any request.
        val checkResult = super.checkInstaxInfo(instaxInfo, instaxClientInfo)
        if (checkResult == InstaxServiceStatus.OK) {
            state = CameraLogCommand.GET_SUBTOTAL_START
        } else {
            status = checkResult
            state = CameraLogCommand.COMPLETED
        }

        doAction()
    }

    /**
     * Performs the single action for the current state: sending a request or, in the CLEAR states,
     * first reporting the buffered log and then sending the clear request. Request branches leave
     * state unchanged, so the next step happens only when processResponse gets the reply. Only
     * COMPLETED ends the chain, and each error path sets it through errorOccured before doAction
     * runs.
     */
    private fun doAction() {
        when (state) {
            CameraLogCommand.INSTAX_INFO_CHECK -> {
                checkInstaxInfo()
            }
            CameraLogCommand.GET_SUBTOTAL_START -> {
                startSubTotalRequest()
            }
            CameraLogCommand.GET_SUBTOTAL_DATA -> {
                startSubTotalDataRequest()
            }
            CameraLogCommand.GET_SUBTOTAL_CLEAR -> {
                startSubTotalClearRequest()
            }
            // These two settings requests run only for models other than HM1; the first reply
            // creates the SettingsLog and the second updates it.
            CameraLogCommand.GET_CAMERA_SETTINGS_EXPERIENCE -> {
                startCameraSettingsGetRequest(CameraSettingsGetType.EXPERIENCE_IN_SETTING_FAVORITES)
            }
            CameraLogCommand.GET_CAMERA_FAVORITE_SETTING -> {
                startCameraSettingsGetRequest(CameraSettingsGetType.FAVORITE_SETTING)
            }
            CameraLogCommand.GET_SHOOTING_DATE_START -> {
                startShootingDateLogRequest()
            }
            CameraLogCommand.GET_SHOOTING_DATE_DATA -> {
                startShootingDateLogDataRequest()
            }
            CameraLogCommand.GET_SHOOTING_DATE_CLEAR -> {
                // The date log is built from all frames gathered since its start reply and
                // reported before the clear request, because the clear reply leads to the next
                // log, whose start reply empties receivedData.
                val log = DateLogInfo(receivedData)
                callback.onDateLogReceived(log, CameraLogDateType.SHOOTING_DATE)
                startShootingDateLogClearRequest()
            }
            CameraLogCommand.GET_FC_RELEASE_DATE_START -> {
                startFcReleaseDateLogRequest()
            }
            CameraLogCommand.GET_FC_RELEASE_DATE_DATA -> {
                startFcReleaseDateLogDataRequest()
            }
            CameraLogCommand.GET_FC_RELEASE_DATE_CLEAR -> {
                val log = DateLogInfo(receivedData)
                callback.onDateLogReceived(log, CameraLogDateType.FC_RELEASE_DATE)
                startFcReleaseDateLogClearRequest()
            }
            CameraLogCommand.GET_PRINT_DATE_START -> {
                startPrintDateLogRequest()
            }
            CameraLogCommand.GET_PRINT_DATE_DATA -> {
                startPrintDateLogDataRequest()
            }
            CameraLogCommand.GET_PRINT_DATE_CLEAR -> {
                val log = DateLogInfo(receivedData)
                callback.onDateLogReceived(log, CameraLogDateType.PRINT_DATE)
                startPrintDateLogClearRequest()
            }
            CameraLogCommand.GET_SHOOTING_FILTER_START -> {
                startShootingFilterLogRequest()
            }
            CameraLogCommand.GET_SHOOTING_FILTER_DATA -> {
                startShootingFilterLogDataRequest()
            }
            CameraLogCommand.GET_SHOOTING_FILTER_CLEAR -> {
                // Filter logs use the same report-then-clear order as the date logs, parsed as
                // FilterLogInfo.
                val log = FilterLogInfo(receivedData)
                callback.onFilterLogReceived(log, CameraLogFilterType.SHOOTING_FILTER)
                startShootingFilterLogClearRequest()
            }
            CameraLogCommand.GET_PRINT_FILTER_START -> {
                startPrintFilterLogRequest()
            }
            CameraLogCommand.GET_PRINT_FILTER_DATA -> {
                startPrintFilterLogDataRequest()
            }
            CameraLogCommand.GET_PRINT_FILTER_CLEAR -> {
                val log = FilterLogInfo(receivedData)
                callback.onFilterLogReceived(log, CameraLogFilterType.PRINTING_FILTER)
                startPrintFilterLogClearRequest()
            }
            CameraLogCommand.COMPLETED -> {
                // The trace is reported first, then the listener gets the final status and
                // resultCode, which errorOccured may have set.
                callback.onRequestResponseData(builder.toString())
                listener.onTaskFinished(status, resultCode)
            }
        }
    }

    /**
     * Hands the request to the listener to send, then appends its built bytes to the trace as
     * two-digit uppercase hex, each followed by a space; bytes 0x41 and -1 append "41 FF ".
     */
    private fun executeRequest(request: Request) {
        listener.executeRequest(request)

        val byteArray = request.build()
        builder.append("\nRequest:")
        for (i in byteArray.indices) {
            val byte = byteArray[i]
            builder.append(String.format("%02X ", byte))
        }
    }

    private fun startCameraSettingsGetRequest(type: CameraSettingsGetType) {
        val request = CameraSettingsGetRequest(type)
        executeRequest(request)
    }

    private fun startFcReleaseDateLogClearRequest() {
        val request = DeviceLogRequest.fcReleaseDateLogClearRequest()
        executeRequest(request)
    }

    private fun startFcReleaseDateLogDataRequest() {
        // Stops once the frames already requested cover dataSize: with dataSize 250 and frameSize
        // 100, frames 0, 1 and 2 are requested, and the next call sees 3 * 100 = 300 >= 250 and
        // moves to the clear state. A dataSize of 0 moves to the clear state at once with an empty
        // buffer.
        if (frameSize * sequenceNo >= dataSize) {
            state = CameraLogCommand.GET_FC_RELEASE_DATE_CLEAR
            // doAction is called directly because no request is sent on this path, so no reply
            // would drive the next step.
            doAction()
        } else {
            val request = DeviceLogRequest.fcReleaseDateLogDataRequest(sequenceNo)
            // sequenceNo is advanced before sending, so it already counts this frame when the
            // reply makes processResponse call doAction again.
            sequenceNo++
            executeRequest(request)
        }
    }

    private fun startFcReleaseDateLogRequest() {
        val request = DeviceLogRequest.fcReleaseDateLogStartRequest()
        executeRequest(request)
    }

    private fun startPrintDateLogClearRequest() {
        val request = DeviceLogRequest.printDateLogClearRequest()
        executeRequest(request)
    }

    private fun startPrintDateLogDataRequest() {
        // Same frame-count test as the other data loops, here ending the print date log.
        if (frameSize * sequenceNo >= dataSize) {
            state = CameraLogCommand.GET_PRINT_DATE_CLEAR
            doAction()
        } else {
            val request = DeviceLogRequest.printDateLogDataRequest(sequenceNo)
            sequenceNo++
            executeRequest(request)
        }
    }

    private fun startPrintDateLogRequest() {
        val request = DeviceLogRequest.printDateLogStartRequest()
        executeRequest(request)
    }

    private fun startPrintFilterLogClearRequest() {
        val request = DeviceLogRequest.printFilterLogClearRequest()
        executeRequest(request)
    }

    private fun startPrintFilterLogDataRequest() {
        // Same frame-count test, here ending the print filter log.
        if (frameSize * sequenceNo >= dataSize) {
            state = CameraLogCommand.GET_PRINT_FILTER_CLEAR
            doAction()
        } else {
            val request = DeviceLogRequest.printFilterLogDataRequest(sequenceNo)
            sequenceNo++
            executeRequest(request)
        }
    }

    private fun startPrintFilterLogRequest() {
        val request = DeviceLogRequest.printFilterLogStartRequest()
        executeRequest(request)
    }

    private fun startShootingDateLogClearRequest() {
        val request = DeviceLogRequest.shootingDateLogClearRequest()
        executeRequest(request)
    }

    private fun startShootingDateLogDataRequest() {
        // Same frame-count test, here ending the shooting date log.
        if (frameSize * sequenceNo >= dataSize) {
            state = CameraLogCommand.GET_SHOOTING_DATE_CLEAR
            doAction()
        } else {
            val request = DeviceLogRequest.shootingDateLogDataRequest(sequenceNo)
            sequenceNo++
            executeRequest(request)
        }
    }

    private fun startShootingDateLogRequest() {
        val request = DeviceLogRequest.shootingDateLogStartRequest()
        executeRequest(request)
    }

    private fun startShootingFilterLogClearRequest() {
        val request = DeviceLogRequest.shootingFilterLogClearRequest()
        executeRequest(request)
    }

    private fun startShootingFilterLogDataRequest() {
        // Same frame-count test, here ending the shooting filter log.
        if (frameSize * sequenceNo >= dataSize) {
            state = CameraLogCommand.GET_SHOOTING_FILTER_CLEAR
            doAction()
        } else {
            val request = DeviceLogRequest.shootingFilterLogDataRequest(sequenceNo)
            sequenceNo++
            executeRequest(request)
        }
    }

    private fun startShootingFilterLogRequest() {
        val request = DeviceLogRequest.shootingFilterLogStartRequest()
        executeRequest(request)
    }

    private fun startSubTotalClearRequest() {
        val request = DeviceLogRequest.subTotatalLogClearRequest()
        executeRequest(request)
    }

    private fun startSubTotalDataRequest() {
        // Same frame-count test, here ending the subtotal log.
        if (frameSize * sequenceNo >= dataSize) {
            state = CameraLogCommand.GET_SUBTOTAL_CLEAR
            doAction()
        } else {
            val request = DeviceLogRequest.subTotalLogDataRequest(sequenceNo)
            sequenceNo++
            executeRequest(request)
        }
    }

    private fun startSubTotalRequest() {
        val request = DeviceLogRequest.subTotatalLogStartRequest()
        executeRequest(request)
    }

    // --- OVERRIDES -------------------------------------------------------------------------------

    override fun errorOccured(code: InstaxServiceStatus,
                              instaxStatus: ResultCode?,
                              errorReason: String?) {
        // Setting COMPLETED first means the doAction that follows each call of errorOccured in
        // this class finishes the task instead of sending another request.
        state = CameraLogCommand.COMPLETED
        super.errorOccured(code, instaxStatus, errorReason)
    }

    override fun onConnectionLose() {
        // Records the lost connection as an error, then doAction in COMPLETED reports the trace
        // and finishes the task.
        errorOccured(InstaxServiceStatus.CONNECTION_LOSE, null, null)
        doAction()
    }

    override fun onWriteTimeOut() {
        // A write timeout ends the run the same way as a lost connection, with OPERATION_TIMEOUT
        // as the status.
        errorOccured(InstaxServiceStatus.OPERATION_TIMEOUT, null, null)
        doAction()
    }

    @Throws(IOException::class)
    override fun processResponse(byteArray: ByteArray) {
        // The generic parse supplies only the overall status and serviceId used for dispatch; each
        // branch re-parses the same bytes into its typed response.
        val response = EncoderHelpers.parseResponse("byteArray", byteArray, byteArray)

        // The raw reply is traced before any check, so failed replies appear in the trace too.
        builder.append("\nResponse:")
        for (i in byteArray.indices) {
            val byte = byteArray[i]
            builder.append(String.format("%02X ", byte))
        }
        builder.append("\n")

        if (response.status == InstaxServiceStatus.OK) {
            when (response.serviceId) {
                SID.CAMERA_LOG_SUBTOTAL_START -> {
                    val startResponse = SubTotalLogStartResponse(byteArray)
                    if (startResponse.status == InstaxServiceStatus.OK) {
                        // Each start reply resets the shared frame counters and buffer for the log
                        // that follows.
                        dataSize = startResponse.dataSize
                        frameSize = startResponse.frameSize
                        sequenceNo = 0
                        receivedData.clear()
                        profileInfo = startResponse.profileInfo
                        state = CameraLogCommand.GET_SUBTOTAL_DATA
                    } else {
                        errorOccured(InstaxServiceStatus.INSTAX_ERROR, startResponse.resultCode, startResponse.errorReason)
                    }
                }
                SID.CAMERA_LOG_SUBTOTAL_DATA -> {
                    val dataResponse = SubTotalLogDataResponse(byteArray)
                    if (dataResponse.status == InstaxServiceStatus.OK) {
                        receivedData.addAll(dataResponse.content!!.toList())
                        // Staying in GET_SUBTOTAL_DATA makes doAction request the next frame or,
                        // once enough frames are in, move to the clear state.
                        state = CameraLogCommand.GET_SUBTOTAL_DATA
                    } else {
                        errorOccured(InstaxServiceStatus.INSTAX_ERROR, dataResponse.resultCode, dataResponse.errorReason)
                    }
                }
                SID.CAMERA_LOG_SUBTOTAL_CLEAR -> {
                    // HM1 reports the subtotal log at once as SubTotalLogInfoDm1 and skips the
                    // settings requests; other models keep a SubTotalLogInfoBo19 to be completed
                    // by two settings replies. No typed clear response is parsed here, so only the
                    // overall status is checked.
                    if (instaxInfo.modelNumber == "HM1") {
                        val log = SubTotalLogInfoDm1(receivedData)
                        callback.onSubTotalLogReceived(log, profileInfo)
                        state = CameraLogCommand.GET_SHOOTING_DATE_START
                    } else {
                        subTotalLogInfo = SubTotalLogInfoBo19(receivedData)
                        state = CameraLogCommand.GET_CAMERA_SETTINGS_EXPERIENCE
                    }
                }
                SID.CAMERA_SETTINGS_GET -> {
                    val settingsResponse = CameraSettingsGetResponse(byteArray)
                    if (settingsResponse.status == InstaxServiceStatus.OK) {
                        // The reply's type, not the current state, picks the branch: the
                        // experience reply attaches a new SettingsLog, and the favorite reply
                        // updates it and reports the finished subtotal log.
                        if (settingsResponse.type == CameraSettingsGetType.EXPERIENCE_IN_SETTING_FAVORITES) {
                            state = CameraLogCommand.GET_CAMERA_FAVORITE_SETTING

                            val settings = SettingsLog()
                            settings.updateValues(settingsResponse)

                            subTotalLogInfo?.settingsLog = settings
                        } else {
                            subTotalLogInfo?.settingsLog?.updateValues(settingsResponse)

                            // Relies on the subtotal clear branch having set subTotalLogInfo
                            // earlier in this run.
                            callback.onSubTotalLogReceived(subTotalLogInfo!!, profileInfo)
                            state = CameraLogCommand.GET_SHOOTING_DATE_START
                        }
                    } else {
                        errorOccured(InstaxServiceStatus.INSTAX_ERROR, settingsResponse.resultCode, settingsResponse.errorReason)
                    }
                }
                SID.CAMERA_LOG_DATE_START -> {
                    val startResponse = DateLogStartResponse(byteArray)
                    if (startResponse.status == InstaxServiceStatus.OK) {
                        dataSize = startResponse.dataSize
                        frameSize = startResponse.frameSize
                        sequenceNo = 0
                        receivedData.clear()
                        // The log type in the reply, not the current state, chooses which date
                        // data loop follows.
                        state = when (startResponse.logType) {
                            CameraLogDateType.SHOOTING_DATE -> CameraLogCommand.GET_SHOOTING_DATE_DATA
                            CameraLogDateType.FC_RELEASE_DATE -> CameraLogCommand.GET_FC_RELEASE_DATE_DATA
                            CameraLogDateType.PRINT_DATE -> CameraLogCommand.GET_PRINT_DATE_DATA
                        }
                    } else {
                        errorOccured(InstaxServiceStatus.INSTAX_ERROR, startResponse.resultCode, startResponse.errorReason)
                    }
                }
                SID.CAMERA_LOG_DATE_DATA -> {
                    val dataResponse = DateLogDataResponse(byteArray)
                    if (dataResponse.status == InstaxServiceStatus.OK) {
                        // State stays at the current data state, so doAction fetches the next
                        // frame of the same log.
                        receivedData.addAll(dataResponse.content!!.toList())
                    } else {
                        errorOccured(InstaxServiceStatus.INSTAX_ERROR, dataResponse.resultCode, dataResponse.errorReason)
                    }
                }
                SID.CAMERA_LOG_DATE_CLEAR -> {
                    val clearResponse = DateLogClearResponse(byteArray)
                    if (clearResponse.status == InstaxServiceStatus.OK) {
                        // Date logs run in the fixed order shooting, FC release, print; after the
                        // print date log only FI019 goes on to the filter logs, and other models
                        // complete.
                        state = when (clearResponse.logType) {
                            CameraLogDateType.SHOOTING_DATE -> CameraLogCommand.GET_FC_RELEASE_DATE_START
                            CameraLogDateType.FC_RELEASE_DATE -> CameraLogCommand.GET_PRINT_DATE_START
                            CameraLogDateType.PRINT_DATE -> {
                                if (instaxInfo.modelNumber == "FI019") {
                                    CameraLogCommand.GET_SHOOTING_FILTER_START
                                } else {
                                    CameraLogCommand.COMPLETED
                                }
                            }
                        }
                    } else {
                        errorOccured(InstaxServiceStatus.INSTAX_ERROR, clearResponse.resultCode, clearResponse.errorReason)
                    }
                }
                SID.CAMERA_LOG_FILTER_START -> {
                    val startResponse = FilterLogStartResponse(byteArray)
                    if (startResponse.status == InstaxServiceStatus.OK) {
                        dataSize = startResponse.dataSize
                        frameSize = startResponse.frameSize
                        sequenceNo = 0
                        receivedData.clear()
                        state = when (startResponse.logType) {
                            CameraLogFilterType.SHOOTING_FILTER -> CameraLogCommand.GET_SHOOTING_FILTER_DATA
                            CameraLogFilterType.PRINTING_FILTER -> CameraLogCommand.GET_PRINT_FILTER_DATA
                            else -> {
                                // A filter type other than the two handled ones ends the run as an
                                // invalid response; errorOccured already sets COMPLETED and the
                                // assignment repeats it.
                                errorOccured(InstaxServiceStatus.INVALID_RESPONSE, null, "Filter type: ${startResponse.logType} received sid: ${response.serviceId}")
                                CameraLogCommand.COMPLETED
                            }
                        }
                    } else {
                        errorOccured(InstaxServiceStatus.INSTAX_ERROR, startResponse.resultCode, startResponse.errorReason)
                    }
                }
                SID.CAMERA_LOG_FILTER_DATA -> {
                    val dataResponse = FilterLogDataResponse(byteArray)
                    if (dataResponse.status == InstaxServiceStatus.OK) {
                        receivedData.addAll(dataResponse.content!!.toList())
                    } else {
                        errorOccured(InstaxServiceStatus.INSTAX_ERROR, dataResponse.resultCode, dataResponse.errorReason)
                    }
                }
                SID.CAMERA_LOG_FILTER_CLEAR -> {
                    val clearResponse = FilterLogClearResponse(byteArray)
                    if (clearResponse.status == InstaxServiceStatus.OK) {
                        // The shooting filter log is followed by the printing filter log; any
                        // other type ends the run.
                        state = when (clearResponse.logType) {
                            CameraLogFilterType.SHOOTING_FILTER -> CameraLogCommand.GET_PRINT_FILTER_START
                            else -> {
                                CameraLogCommand.COMPLETED
                            }
                        }
                    } else {
                        errorOccured(InstaxServiceStatus.INSTAX_ERROR, clearResponse.resultCode, clearResponse.errorReason)
                    }
                }
                else -> {
                    // Any service id not handled here ends the run, with the current state and the
                    // id in the error text.
                    errorOccured(InstaxServiceStatus.INVALID_RESPONSE, null, "Current state: $state received sid: ${response.serviceId}")
                }
            }
        } else {
            // A failed overall parse keeps its own status instead of being reported as
            // INSTAX_ERROR.
            errorOccured(response.status, response.resultCode, response.errorReason)
        }

        // Every reply, handled or failed, is followed by doAction, which sends the next request or
        // finishes in COMPLETED.
        doAction()
    }

    override fun start() {
        super.start()
        // start resets status, state and the trace so that a task run again begins from the info check.
        status = InstaxServiceStatus.OK
        state = CameraLogCommand.INSTAX_INFO_CHECK
        builder.setLength(0)
        // Starts the chain synchronously: the info check and, on success, the subtotal start
        // request both run inside this call.
        doAction()
    }

}
