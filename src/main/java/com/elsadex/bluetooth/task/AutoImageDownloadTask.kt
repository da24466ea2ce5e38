/*
 * Downloads media that a connected camera queues for automatic transfer by running a request and
 * reply state machine. Each doAction call sends the request for the current state through the
 * listener. processResponse parses the reply, updates the state, counters and the per-image
 * AutoTransferStatus, then calls doAction again, so requests go out one after another as replies
 * arrive. An item may have several cuts, and each cut runs start, repeated data chunks, then end;
 * after the last cut a complete request is sent and the loop goes back to the camera status query.
 * Errors, cancellation and an empty queue all lead to COMPLETED, where the listener is told that
 * the task finished.
 */
package com.elsadex.bluetooth.task

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.elsadex.bluetooth.IInstaxAutoImageDownloadCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.data.Response
import com.elsadex.bluetooth.data.request.camera.AutoImageTransferRequest
import com.elsadex.bluetooth.data.response.SupportFunctionInfoResponse
import com.elsadex.bluetooth.data.response.camera.AutoTransferDataResponse
import com.elsadex.bluetooth.data.response.camera.AutoTransferInfoResponse
import com.elsadex.bluetooth.data.response.camera.AutoTransferStartResponse
import com.elsadex.bluetooth.models.InstaxCamera41Info
import com.elsadex.bluetooth.models.InstaxInfo
import com.elsadex.bluetooth.util.Degree
import com.elsadex.bluetooth.util.FileType
import com.elsadex.bluetooth.util.PrintingStatus
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.SID
import com.elsadex.bluetooth.util.SupportFunctionInfoType
import com.elsadex.bluetooth.util.ZYDial
import com.elsadex.bluetooth.util.logger.BTLog

import java.io.ByteArrayOutputStream
import java.io.IOException

import kotlin.math.min

/**
 * Keeps the transfer state that doAction and processResponse share: the listener sends requests
 * and gets the final report, and callback gets progress, received cuts and finished media.
 */
class AutoImageDownloadTask(
    val instaxInfo: InstaxInfo, listener: ITaskListner, private val callback: IInstaxAutoImageDownloadCallback<AutoImageDownloadTask>
) : BaseTask(TaskType.AUTO_IMAGE_TRANSFER, listener) {

    /**
     * One-based index of the cut being requested, compared with the total in
     * transferStatus.numOfCuts; reset to 1 after each completed item.
     */
    private var numOfCuts = 1
    /**
     * Describes the item being downloaded; replaced whenever an info reply gives a new dbIndex.
     */
    private var transferStatus = AutoTransferStatus(0)
    private var state = AutoDownloadCommand.CAMERA_STATUS
    /**
     * Adds 100 for each finished cut of the current item, so it can be averaged with the running
     * cut's progress.
     */
    private var progres = 0
    /**
     * Shared by the camera-busy retry and the info retry, and cleared when a step succeeds, so
     * each path allows 11 retries before it fails.
     */
    private var retryCount = 0
    /**
     * Set once the cancel request has been sent, so the next doAction finishes with CANCELLED
     * instead of sending the cancel request again.
     */
    var isCanelling = false

    /**
     * Sends the one request that matches state, or ends the task; every reply handler calls this
     * again after it updates state.
     */
    private fun doAction() {

        // The first pass after cancellation sends the cancel request, and the pass after its
        // reply, or after any later reply, reports CANCELLED.
        if (isCancelled) {
            if (isCanelling) {
                listener.onTaskFinished(InstaxServiceStatus.CANCELLED, null)
            } else {
                isCanelling = true
                imageDownloadCancel()
            }
        } else {
            when (state) {
                AutoDownloadCommand.CAMERA_STATUS -> getCameraStatusRequest()
                AutoDownloadCommand.AUTO_DOWNLOAD_INFO -> imageDownloadStartInfo()
                AutoDownloadCommand.AUTO_DOWNLOAD_START -> imageDownloadStart(transferStatus.dbIndex)
                AutoDownloadCommand.AUTO_DOWNLOAD_DATA -> imageDownloadData(transferStatus.seqNumber)
                AutoDownloadCommand.AUTO_DOWNLOAD_END -> imageDownloadEnd()
                AutoDownloadCommand.AUTO_DOWNLOAD_CANCEL -> imageDownloadCancel()
                AutoDownloadCommand.AUTO_DOWNLOAD_COMPLETE -> imageDownloadComplete(transferStatus.dbIndex)
                // Reached on an empty queue, after a cancel reply, or through errorOccured; it
                // reports whatever status and resultCode the base task holds.
                AutoDownloadCommand.COMPLETED -> listener.onTaskFinished(status, resultCode)
            }
        }
    }
    private fun imageDownloadCancel() {
        val request = AutoImageTransferRequest.imageCancelRequest()
        listener.executeRequest(request)
    }

    private fun imageDownloadComplete(dbIndex: Int) {
        val request = AutoImageTransferRequest.imageCompleteRequest(dbIndex)
        listener.executeRequest(request)
    }

    private fun imageDownloadData(seqNumber: Int) {
        val request = AutoImageTransferRequest.imageDataRequest(seqNumber)
        listener.executeRequest(request)
    }

    private fun imageDownloadEnd() {
            val request = AutoImageTransferRequest.imageEndRequest()
            listener.executeRequest(request)
    }

    private fun imageDownloadStart(dbIndex: Int) {
            val request = AutoImageTransferRequest.imageStartRequest(dbIndex, numOfCuts)
            listener.executeRequest(request)
    }

    private fun imageDownloadStartInfo() {
            val request = AutoImageTransferRequest.imageInfoRequest()
            listener.executeRequest(request)
    }

    /**
     * fileType comes from the start reply; any other type is passed to onCutVideoReceived instead
     * of being decoded into a bitmap.
     */
    private fun isImage(): Boolean {
        return (transferStatus.fileType == FileType.JPEG.value || transferStatus.fileType == FileType.BMP.value
                || transferStatus.fileType == FileType.PNG.value)
    }

    /**
     * Setting COMPLETED first makes the next doAction end the task instead of sending another
     * request.
     */
    override fun errorOccured(code: InstaxServiceStatus, instaxStatus: ResultCode?, errorReason: String?) {
        state = AutoDownloadCommand.COMPLETED
        super.errorOccured(code, instaxStatus, errorReason)
    }

    /**
     * Calls doAction itself because no reply will arrive to trigger it.
     */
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
        val response = EncoderHelpers.parseResponse("byteArray", byteArray, byteArray)
        if (response.status == InstaxServiceStatus.OK) {
            when (response.serviceId) {
                SID.SUPPORT_FUNCTION_INFO -> {
                    val supportFunctionInfoResponse = SupportFunctionInfoResponse(byteArray, instaxInfo)
                    if (supportFunctionInfoResponse.status == InstaxServiceStatus.OK) {
                        val type = supportFunctionInfoResponse.type
                        if (type == SupportFunctionInfoType.CAMERA_FUNCTION_INFO) {
                            // A missing camera info block counts as zero pending items, which ends
                            // the task.
                            val autoImageTransferCount = supportFunctionInfoResponse.camera41Info?.autoImageTransferCount ?: 0
                            BTLog.i("autoImageTransferCount = $autoImageTransferCount)")
                            state = if (autoImageTransferCount == 0) {
                                AutoDownloadCommand.COMPLETED
                            } else {
                                // retryCount is cleared here so the info step gets its own full
                                // set of retries.
                                callback.onImageReceivingStarted(autoImageTransferCount)
                                retryCount = 0
                                AutoDownloadCommand.AUTO_DOWNLOAD_INFO
                            }
                        } else {
                            errorOccured(InstaxServiceStatus.INVALID_RESPONSE, supportFunctionInfoResponse.resultCode, supportFunctionInfoResponse.errorReason)
                        }
                    } else {
                        errorOccured(InstaxServiceStatus.INSTAX_ERROR, supportFunctionInfoResponse.resultCode, supportFunctionInfoResponse.errorReason)
                    }
                }
                SID.IMAGE_AUTO_UPLOAD_INFO -> {
                    if (response.resultCode == ResultCode.OK) {
                        val autoTransferInfoResponse = AutoTransferInfoResponse(byteArray)
                        if (autoTransferInfoResponse.status == InstaxServiceStatus.OK) {
                            // Each item starts with a fresh status and stream keyed by the
                            // camera's dbIndex.
                            transferStatus = AutoTransferStatus(autoTransferInfoResponse.dbIndex)
                            if (autoTransferInfoResponse.numberOfCuts < 1) {
                                BTLog.i("Number of Cuts " + autoTransferInfoResponse.numberOfCuts)
                            }
                            // A value below 1 is only logged and is stored as a single cut.
                            transferStatus.numOfCuts = autoTransferInfoResponse.numberOfCuts.toInt().coerceAtLeast(1)
                            state = AutoDownloadCommand.AUTO_DOWNLOAD_START
                        } else {
                            errorOccured(InstaxServiceStatus.INSTAX_ERROR, autoTransferInfoResponse.resultCode, autoTransferInfoResponse.errorReason)
                        }
                    } else {
                        // State stays AUTO_DOWNLOAD_INFO, so after a one second pause doAction
                        // asks again; the twelfth failure in a row ends the task.
                        Thread.sleep(1000)
                        if (retryCount <= 10) {
                            retryCount++
                        } else {
                            retryCount = 0
                            errorOccured(InstaxServiceStatus.INSTAX_ERROR, response.resultCode, response.errorReason)
                        }
                    }
                }
                SID.IMAGE_AUTO_UPLOAD_START -> {
                    val autoTransferStartResponse = AutoTransferStartResponse(byteArray)
                    if (autoTransferStartResponse.status == InstaxServiceStatus.OK) {
                        // Dial and degree are taken only from the first cut's start reply; later
                        // cuts keep those values.
                        transferStatus.setAutoTransferInfo(autoTransferStartResponse, numOfCuts == 1)
                        // Only the first cut of an item reports 0 percent, because progres is
                        // still 0 there.
                        if (progres == 0) callback.onProgressWithSize(progres, 0)
                        state = AutoDownloadCommand.AUTO_DOWNLOAD_DATA
                        retryCount = 0
                    } else {
                        errorOccured(InstaxServiceStatus.INSTAX_ERROR, autoTransferStartResponse.resultCode, autoTransferStartResponse.errorReason)
                    }
                }
                SID.IMAGE_AUTO_UPLOAD_DATA -> {
                    // A cancel during the data phase moves to AUTO_DOWNLOAD_CANCEL; doAction then
                    // sees isCancelled and sends the cancel request.
                    if (isCancelled) {
                        state = AutoDownloadCommand.AUTO_DOWNLOAD_CANCEL
                    } else {
                        val autoTransferDataResponse = AutoTransferDataResponse(byteArray)
                        if (autoTransferDataResponse.status == InstaxServiceStatus.OK) {
                            autoTransferDataResponse.partialData!!.let {
                                for (`val` in it) {
                                    // Each byte of the chunk is appended to the cut's stream.
                                    transferStatus.fileStream.write(`val`.toInt())
                                }
                            }
                            BTLog.i("cuts" + transferStatus.numOfCuts)
                            // Integer average over cuts: with 3 cuts and the second one half done,
                            // (100 + 50) / 3 = 50.
                            val progressPct = (progres + transferStatus.progress) / transferStatus.numOfCuts
                            val receivedByteSize = autoTransferDataResponse.partialData?.size ?: 0
                            BTLog.i("receivedByteSize=$receivedByteSize")
                            if (progressPct < 100) {
                                callback.onProgressWithSize(progressPct, receivedByteSize)
                            } else {
                                callback.onProgressWithSize(progressPct, receivedByteSize)
                            }
                            // The next data request asks for the next sequence number. With
                            // frameSize 1000 and pictureSize 2500, the cut ends after sequence 3,
                            // since 3 * 1000 >= 2500.
                            transferStatus.seqNumber = transferStatus.seqNumber + 1
                            if (transferStatus.isCompleted) {
                                state = AutoDownloadCommand.AUTO_DOWNLOAD_END
                            }
                        } else {
                            errorOccured(InstaxServiceStatus.INSTAX_ERROR, autoTransferDataResponse.resultCode, autoTransferDataResponse.errorReason)
                        }
                    }
                }
                SID.IMAGE_AUTO_UPLOAD_END -> {
                    // Moves the one-based index to the next cut; progres gives the finished cut a
                    // full 100.
                    numOfCuts++
                    progres = progres + 100
                    val bytes = transferStatus.fileStream.toByteArray()
                    if (isImage()) {
                        transferStatus.bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    } else {
                        callback.onCutVideoReceived(transferStatus)
                    }
                    BTLog.i("cuts${transferStatus.numOfCuts} numberof cuts$numOfCuts")
                    // With 2 cuts, the first end raises numOfCuts to 2, which is not greater than
                    // 2, so the next cut starts; the second end raises it to 3 and the item
                    // completes.
                    state = if (numOfCuts > transferStatus.numOfCuts) {
                        callback.onProgressWithSize(100, 0)//fire when finished
                        AutoDownloadCommand.AUTO_DOWNLOAD_COMPLETE
                    } else {
                        AutoDownloadCommand.AUTO_DOWNLOAD_START
                    }
                }
                SID.IMAGE_AUTO_UPLOAD_COMPLETE -> {
                    // The whole status, with the last cut's bitmap or stream, goes to the
                    // callback; the counters then reset for the next queued item.
                    callback.onMediaReceived(transferStatus)
                    progres = 0
                    numOfCuts = 1
                    state = AutoDownloadCommand.CAMERA_STATUS
                }
                SID.IMAGE_AUTO_UPLOAD_CANCEL -> {
                    // Marks the task cancelled, so the doAction below reports CANCELLED through
                    // the isCanelling branch.
                    isCancelled = true
                    state = AutoDownloadCommand.COMPLETED
                }
                else -> errorOccured(InstaxServiceStatus.INVALID_RESPONSE, null, "Current state: $state received sid: ${response.serviceId}")
            }
        } else if (response.status == InstaxServiceStatus.INSTAX_ERROR && response.resultCode == ResultCode.CAMERA_BUSY) {
            // A busy camera gets another status query after 100 ms; after 11 retries the error is
            // reported.
            Thread.sleep(100)
            if (retryCount <= 10) {
                retryCount++
                state = AutoDownloadCommand.CAMERA_STATUS
            } else {
                retryCount = 0
                errorOccured(InstaxServiceStatus.INSTAX_ERROR, response.resultCode, response.errorReason)
            }
        } else {
            errorOccured(response.status, response.resultCode, response.errorReason)
        }
        // Every path, including errors, ends here, which keeps the state machine moving or lets it
        // finish.
        doAction()
    }

    override fun start() {
        super.start()
        // The status, state and counters are reset so that a restarted task begins from the
        // camera status query.
        status = InstaxServiceStatus.OK
        state = AutoDownloadCommand.CAMERA_STATUS
        numOfCuts = 1
        progres = 0
        retryCount = 0
        isCanelling = false
        // The callback hears about the start before the first request goes out.
        callback.onTaskStarted(this@AutoImageDownloadTask)
        doAction()
    }

    /**
     * Equality and hash use only dbIndex, so two statuses for the same camera item compare equal
     * whatever their progress or data.
     */
    data class AutoTransferStatus(var dbIndex: Int) {

        var autoImageTransferCount = 0
        var dateStamp = ""
        var seqNumber = 0
        var pictureSize = 0
        var frameSize = 0
        var fileStream = ByteArrayOutputStream()
        var bitmap: Bitmap? = null
        var printingStatus: Byte? = PrintingStatus.NOT_PRINTED.value
        var fileType: Byte? = FileType.JPEG.value
        var zydial: Int? = ZYDial.ERA_1930.value
        var degree: Int? = Degree.ZERO.value
        var numOfCuts = 1

        /**
         * True once the requested frames cover the picture size; with frameSize 0 and a nonzero
         * pictureSize it stays false.
         */
        val isCompleted: Boolean
            get() = seqNumber * frameSize >= pictureSize

        /**
         * Called on each cut's start reply: it copies that cut's sizes and type, rewinds seqNumber
         * and clears the stream, so each cut is collected on its own.
         */
        fun setAutoTransferInfo(autoTransferStartResponse: AutoTransferStartResponse, updateZydialAndDegree: Boolean) {
            dateStamp = autoTransferStartResponse.dateStamp
            frameSize = autoTransferStartResponse.frameSize
            pictureSize = autoTransferStartResponse.pictureSize
            printingStatus = autoTransferStartResponse.printingStatus
            fileType = autoTransferStartResponse.fileType

            if (updateZydialAndDegree) {
                zydial = autoTransferStartResponse.dial.toInt()
                degree = autoTransferStartResponse.degree.toInt()
            }

            seqNumber = 0
            fileStream.reset()
            BTLog.i("autoImageTransfer frameSize = $frameSize imageSize=$pictureSize number of cuts=$numOfCuts")
        }

        /**
         * Percent of the current cut, capped at 100: sequence 2 with frameSize 1000 and
         * pictureSize 2500 gives 2 * 1000 * 100 / 2500 = 80.
         */
        val progress: Int
            get() = if (pictureSize == 0) 0 else min(100, seqNumber * frameSize * 100 / pictureSize)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AutoTransferStatus) return false
            return dbIndex == other.dbIndex
        }

        override fun hashCode(): Int {
            return dbIndex
        }
    }
}
