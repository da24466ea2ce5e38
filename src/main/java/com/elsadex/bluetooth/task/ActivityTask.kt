/*
 * Runs a step-by-step exchange that either reads the camera's activity log or resets it to
 * defaults. start() picks the first command, and doAction sends the request for the current state.
 * processResponse updates the state from each reply and calls doAction again. This loop repeats
 * until COMPLETED, where the result goes to the callback and the listener is told the task
 * finished. When the camera reports busy, the current thread sleeps and the same step is sent
 * again.
 */
package com.elsadex.bluetooth.task

import com.elsadex.bluetooth.IInstaxActivityLogCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.data.request.ActivityDataRequest
import com.elsadex.bluetooth.data.response.ActivityDataResponse
import com.elsadex.bluetooth.data.response.ActivityInfoResponse
import com.elsadex.bluetooth.models.ActivityDataItem
import com.elsadex.bluetooth.models.ActivityLogInfo
import com.elsadex.bluetooth.models.DateRangeInfo
import com.elsadex.bluetooth.util.Helper
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.SID
import com.elsadex.bluetooth.util.ZYDial
import com.elsadex.bluetooth.util.logger.BTLog

/**
 * With shouldClearData true, only SET_ACTIVITY_DATA_DEFAULT is sent, and completion reports
 * onCompleted with no data instead of the log.
 */
class ActivityTask(
    private val shouldClearData: Boolean = false,
    listener: ITaskListner,
    private val callback: IInstaxActivityLogCallback
) : BaseTask(TaskType.ACTIVITY, listener) {

    private var state: ActivityInfoCommand = ActivityInfoCommand.GET_ACTIVITY_INFO
    /**
     * Index of the next data frame to request; incremented after each send and decremented on a
     * busy retry.
     */
    private var sequenceNo = 0
    /**
     * frameSize and dataSize come from the GET_ACTIVITY_INFO reply and decide when enough frames
     * have been requested.
     */
    private var frameSize = 0
    private var dataSize = 0
    /**
     * Shared by both busy-retry paths and reset to 0 after any successful reply.
     */
    private var retryCount = 0
    /**
     * Concatenated payloads of every data frame, parsed only once all frames are in.
     */
    private val receivedData = arrayListOf<Byte>()
    private val activityLogData = ActivityLogInfo()

    private fun doAction() {
        when (state) {
            ActivityInfoCommand.GET_ACTIVITY_INFO -> {
                listener.executeRequest(Request(SID.GET_ACTIVITY_INFO))
            }
            ActivityInfoCommand.GET_ACTIVITY_DATA -> {
                startActivityDataRequest()
            }
            ActivityInfoCommand.SET_ACTIVITY_DATA_DEFAULT -> {
                listener.executeRequest(Request(SID.SET_ACTIVITY_DATA_DEFAULT))
            }
            // The callback hears only of success, but the listener is always told the task
            // finished, including after errors.
            ActivityInfoCommand.COMPLETED -> {
                if (status == InstaxServiceStatus.OK) {
                    if (shouldClearData == false) {
                        callback.onActivityDataReceived(activityLogData)
                    } else {
                        callback.onCompleted(this.status, null)
                    }
                }
                listener.onTaskFinished(this.status, null)
            }
        }
    }

    // Takes activity data from received data. Split data into chunks.
    private fun startActivityDataRequest() {
        // Stops once the requested frames cover dataSize: with frameSize 100 and dataSize 250,
        // frames 0, 1 and 2 are fetched, then 3×100 ≥ 250 ends the loop.
        if( (frameSize * sequenceNo) >= dataSize){
            BTLog.i("Activity data size=${dataSize} arraySize=${receivedData.size}")

            // Each 40-byte record is one dial, found by its position: a 4-byte total count, 8-byte
            // first and last dates, a 4-byte two-week count, then 8-byte start and end dates.
            receivedData.chunked(40)
                .forEachIndexed { index, chunk ->
                    if(chunk.size != 40){ return@forEachIndexed } // ignore data if chunk is not a full 40-byte record

                    val dial = ZYDial.fromValue(index)

                    val totalCount = Helper.bytesToInt(chunk.subList(0,4))
                    val firstCountdateText = Helper.bytesToString(chunk.subList(4,12))
                    val lastCountdateText = Helper.bytesToString(chunk.subList(12,20))
                    val firstDateRange = DateRangeInfo(firstCountdateText, lastCountdateText)

                    val twoWeekCount = Helper.bytesToInt(chunk.subList(20,24))
                    val twoWeekCountdateText = Helper.bytesToString(chunk.subList(24,32))
                    val twoWeekCountdateEndText = Helper.bytesToString(chunk.subList(32,chunk.size))
                    val twoWeekDateRange = DateRangeInfo(twoWeekCountdateText, twoWeekCountdateEndText)

                    val activityDataItem = ActivityDataItem(dial, totalCount, twoWeekCount, firstDateRange, twoWeekDateRange)

                    activityLogData.activityDataList.add(activityDataItem)
                }

            this.state = ActivityInfoCommand.COMPLETED
            doAction()
        }else{
            // The request is built before the increment, so frames go out numbered 0, 1, 2 and so
            // on.
            val request = ActivityDataRequest(sequenceNo)
            sequenceNo++
            listener.executeRequest(request)
        }
    }

    override fun onConnectionLose() {
        errorOccured(InstaxServiceStatus.CONNECTION_LOSE, null, null)
        doAction()
    }

    override fun onWriteTimeOut() {
        errorOccured(InstaxServiceStatus.OPERATION_TIMEOUT, null, null)
        doAction()
    }

    override fun processResponse(byteArray: ByteArray) {
        // A generic parse first checks status and service id before the reply is parsed as a
        // specific response type.
        val response = EncoderHelpers.parseResponse("byteArray", byteArray, byteArray)
        if (response.status == InstaxServiceStatus.OK) {
            when (response.serviceId) {
                SID.GET_ACTIVITY_INFO -> {
                    val responseActivityInfo = ActivityInfoResponse(byteArray)
                    if (responseActivityInfo.status == InstaxServiceStatus.OK) {
                        // Only a profileInfo of 0 starts the data download, which resets the
                        // counters and buffer for a fresh read.
                        if(responseActivityInfo.profileInfo == 0){
                            dataSize = responseActivityInfo.dataSize
                            frameSize = responseActivityInfo.frameSize
                            sequenceNo = 0
                            receivedData.clear()
                            state = ActivityInfoCommand.GET_ACTIVITY_DATA
                        }else{
                            // ProfileInfo is not 0: no activity data to fetch.
                            state = ActivityInfoCommand.COMPLETED
                        }
                        retryCount = 0
                    } else {
                        if (response.resultCode == ResultCode.CAMERA_BUSY) {
                            // Blocks the calling thread for one second before the retry is sent.
                            Thread.sleep(1000)
                            // The check runs before the increment, so retryCount 0 through 10 all
                            // retry, giving up to 11 retries before INSTAX_ERROR.
                            if (retryCount <= 10) {
                                retryCount++
                                state = ActivityInfoCommand.GET_ACTIVITY_INFO
                            } else {
                                retryCount = 0
                                errorOccured(InstaxServiceStatus.INSTAX_ERROR, response.resultCode, response.errorReason)
                            }
                        } else {
                            errorOccured(response.status, response.resultCode, response.errorReason)
                        }
                    }
                }
                SID.GET_ACTIVITY_DATA -> {
                    val responseActivityData = ActivityDataResponse(byteArray)
                    if ( responseActivityData.status == InstaxServiceStatus.OK) {
                        receivedData.addAll(responseActivityData.content!!.toList())
                        state = ActivityInfoCommand.GET_ACTIVITY_DATA
                        retryCount = 0
                    } else {
                        // The busy check reads resultCode from the generic parse, not from
                        // responseActivityData.
                        if (response.resultCode == ResultCode.CAMERA_BUSY) {
                            Thread.sleep(1000)
                            if (retryCount <= 10) {
                                retryCount++
                                sequenceNo--
                                state = ActivityInfoCommand.GET_ACTIVITY_DATA
                            } else {
                                retryCount = 0
                                errorOccured(InstaxServiceStatus.INSTAX_ERROR, response.resultCode, response.errorReason)
                            }
                        } else {
                            errorOccured(InstaxServiceStatus.INSTAX_ERROR, responseActivityData.resultCode, responseActivityData.errorReason)
                        }
                    }
                }
                SID.SET_ACTIVITY_DATA_DEFAULT -> {
                    state = ActivityInfoCommand.COMPLETED
                }
                else -> {
                    errorOccured(InstaxServiceStatus.INVALID_RESPONSE, null, "Current state: $state received sid: ${response.serviceId}")
                }
            }
        } else {
            errorOccured(response.status, response.resultCode, response.errorReason)
        }
        // Runs after every reply, whatever branch was taken, so the next request or the completion
        // step always follows.
        doAction()
    }

    override fun start() {
        super.start()
        status = InstaxServiceStatus.OK
        // A reset task skips reading entirely, so the two modes never run in the same task.
        state = if (shouldClearData) ActivityInfoCommand.SET_ACTIVITY_DATA_DEFAULT else ActivityInfoCommand.GET_ACTIVITY_INFO
        // Clears items from an earlier run so calling start again does not duplicate dials.
        activityLogData.activityDataList.clear()
        doAction()
    }
}
