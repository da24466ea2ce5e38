/*
 * Downloads the media the camera queues for automatic transfer, as a state machine driven by
 * replies. start() resets the counters and calls doAction(), which sends the listener the request
 * for the current AutoDownloadStep. processResponse() parses each reply, moves state and calls
 * doAction() again, so each reply leads to exactly one more step. A round reads
 * autoImageTransferCount from a support-function reply and fetches transfer info. For each cut it
 * then sends start, data requests until the cut is covered, and end, followed by a complete
 * request before looping back to CAMERA_STATUS. AutoTransferStatus carries the current item's
 * metadata and bytes to the callback, and errors, lost connections and cancellation all end
 * through COMPLETED or a CANCELLED finish.
 */
package com.elsadex.wifi.task

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.elsadex.wifi.IInstaxAutoImageDownloadCallback
import com.elsadex.wifi.ITaskListener
import com.elsadex.wifi.data.Request
import com.elsadex.wifi.data.Response
import com.elsadex.wifi.enums.Degree
import com.elsadex.wifi.enums.FileType
import com.elsadex.wifi.enums.InstaxWifiServiceStatus
import com.elsadex.wifi.enums.PrintingStatus
import com.elsadex.wifi.enums.SID
import com.elsadex.wifi.enums.SupportFunctionInfoType
import com.elsadex.wifi.enums.WifiResultCode
import com.elsadex.wifi.enums.ZYDial
import com.elsadex.wifi.models.InstaxCamera41Info
import com.elsadex.wifi.request.AutoImageTransferRequest
import com.elsadex.wifi.response.AutoTransferDataResponse
import com.elsadex.wifi.response.AutoTransferInfoResponse
import com.elsadex.wifi.response.AutoTransferStartResponse
import com.elsadex.wifi.response.SupportFunctionInfoResponse
import com.elsadex.wifi.utils.logger.WIFILog

import java.io.ByteArrayOutputStream

import kotlin.math.min

class AutoImageDownloadTask(
    listener: ITaskListener,
    private val callback: IInstaxAutoImageDownloadCallback<AutoImageDownloadTask>,
    private val isSelectiveTransfer: Boolean = false
) :
    BaseTask(TaskType.AUTO_IMAGE_TRANSFER, listener) {

    /**
     * Replaced with a fresh instance on each IMAGE_AUTO_UPLOAD_INFO reply; no step reads this
     * instance before that reply.
     */
    private var transferStatus = AutoTransferStatus(0)

    /**
     * Counts both the info step's non-OK results and busy replies; the camera-info and start
     * replies reset it to 0.
     */
    private var retryCount = 0

    /**
     * Set once the cancel request has been sent, so the next doAction() while cancelled finishes
     * the task instead of sending another cancel.
     */
    var isCanelling = false

    /**
     * A selective transfer skips WIFI_CONNECT; otherwise the WIFI_CONNECT reply leads on to
     * CAMERA_STATUS.
     */
    private var state: AutoDownloadStep =
        if (isSelectiveTransfer) AutoDownloadStep.CAMERA_STATUS else AutoDownloadStep.WIFI_CONNECT

    /**
     * Cancellation is checked before state and overrides it: the first call while cancelled sends
     * the cancel request, and any later call finishes with CANCELLED.
     */
    private fun doAction() {
        if (isCancelled) {
            // Cancel the current task
            if (isCanelling) {
                listener.onTaskFinished(InstaxWifiServiceStatus.CANCELLED, null)
            } else {
                isCanelling = true
                imageDownloadCancel()
            }
            return
        }
        WIFILog.i("doAction: $state")
        when (state) {
            AutoDownloadStep.CAMERA_STATUS -> getCameraStatusRequest()
            AutoDownloadStep.AUTO_DOWNLOAD_INFO -> imageDownloadStartInfo()
            AutoDownloadStep.AUTO_DOWNLOAD_START -> imageDownloadStart(transferStatus.dbIndex)
            AutoDownloadStep.AUTO_DOWNLOAD_DATA -> imageDownloadData(transferStatus.seqNumber)
            AutoDownloadStep.AUTO_DOWNLOAD_END -> imageDownloadEnd()
            AutoDownloadStep.AUTO_DOWNLOAD_CANCEL -> imageDownloadCancel()
            AutoDownloadStep.AUTO_DOWNLOAD_COMPLETE -> imageDownloadComplete(transferStatus.dbIndex)
            AutoDownloadStep.COMPLETED -> listener.onTaskFinished(status, resultCode)
            AutoDownloadStep.WIFI_CONNECT -> getCameraWiFiConnectRequest()
            else -> {}
        }
    }

    private fun imageDownloadEnd(): Unit =
        AutoImageTransferRequest.imageEndRequest().run {
            listener.executeRequest(this)
        }

    private fun imageDownloadCancel(): Unit =
        AutoImageTransferRequest.imageCancelRequest().run {
            listener.executeRequest(this)
        }

    private fun imageDownloadStartInfo(): Unit =
        AutoImageTransferRequest.imageInfoRequest().run {
            listener.executeRequest(this)
        }

    /**
     * Passes the task's numOfCuts, the 1-based index of the cut to fetch, not the total held in
     * transferStatus.
     */
    private fun imageDownloadStart(dbIndex: Int): Unit =
        AutoImageTransferRequest.imageStartRequest(dbIndex, numOfCuts).run {
            listener.executeRequest(this)
        }

    private fun imageDownloadData(sequenceNumber: Int): Unit =
        AutoImageTransferRequest.imageDataRequest(sequenceNumber).run {
            listener.executeRequest(this)
        }

    private fun imageDownloadComplete(dbIndex: Int): Unit =
        AutoImageTransferRequest.imageCompleteRequest(dbIndex).run {
            listener.executeRequest(this)
        }

    /**
     * Moving to COMPLETED before delegating makes the next doAction() report the failure through
     * onTaskFinished instead of sending another request.
     */
    override fun errorOccured(
        code: InstaxWifiServiceStatus,
        instaxStatus: WifiResultCode?,
        errorReason: String?
    ) {
        state = AutoDownloadStep.COMPLETED
        super.errorOccured(code, instaxStatus, errorReason)
    }

    /**
     * No reply will reach processResponse() here, so doAction() is called directly to finish the
     * task.
     */
    override fun onConnectionLose() {
        errorOccured(InstaxWifiServiceStatus.CONNECTION_LOSE, null, null)
        doAction()
    }

    override fun onWriteTimeOut() {
        errorOccured(InstaxWifiServiceStatus.OPERATION_TIMEOUT, null, null)
        doAction()
    }

    /**
     * Adds 100 for each ended cut of the current item; the current cut's progress is added to it
     * and the sum divided by the cut total to give the overall percent.
     */
    private var progres = 0

    /**
     * Stays -1 until the first camera-info reply sets it from autoImageTransferCount, then drops
     * by one per round; 0 ends the task at the next such reply.
     */
    private var uploadCounts = -1

    /**
     * The 1-based index of the cut being fetched; END increments it and COMPLETE resets it to 1.
     */
    private var numOfCuts = 1

    override fun processResponse(byteArray: ByteArray) {

        val response = Response(byteArray)
        if (response.status == InstaxWifiServiceStatus.OK) {
            when (response.serviceId) {

                SID.SUPPORT_FUNCTION_INFO -> {
                    val response = SupportFunctionInfoResponse(byteArray)
                    if (response.status == InstaxWifiServiceStatus.OK) {
                        if (response.type == SupportFunctionInfoType.CAMERA_FUNCTION_INFO) {
                            // Example: a first count of 3 sets uploadCounts to 3, reports 3 and
                            // leaves 2; later rounds report 2 and 1, and the fourth reply finds 0
                            // and completes. A count of 0 in any reply also completes.
                            val counts = response.camera41Info?.autoImageTransferCount ?: 0
                            if (uploadCounts == 0 || counts == 0) {
                                state = AutoDownloadStep.COMPLETED
                            } else {
                                if (uploadCounts < 0)
                                    uploadCounts = counts
                                callback.onImageReceivingStarted(uploadCounts)
                                uploadCounts--
                                retryCount = 0
                                state = AutoDownloadStep.AUTO_DOWNLOAD_INFO
                            }
                        } else {
                            errorOccured(
                                InstaxWifiServiceStatus.INVALID_RESPONSE,
                                response.resultCode,
                                response.errorReason
                            )
                        }
                    } else
                        errorOccured(
                            InstaxWifiServiceStatus.INSTAX_ERROR, response.resultCode,
                            response.errorReason
                        )
                }

                SID.IMAGE_AUTO_UPLOAD_INFO -> {
                    // The reply's status can be OK while its resultCode is not; that case is
                    // retried below instead of being treated as an error.
                    if (response.resultCode == WifiResultCode.OK) {
                        val response = AutoTransferInfoResponse(byteArray)
                        if (response.status == InstaxWifiServiceStatus.OK) {
                            transferStatus = AutoTransferStatus(response.dbIndex)
                            // coerceAtLeast(1) keeps the cut total usable as the divisor in the
                            // percent calculation and as the bound of the END loop.
                            transferStatus.numOfCuts = response.numberOfCuts.toInt().coerceAtLeast(1)
                            state = AutoDownloadStep.AUTO_DOWNLOAD_START
                        } else {
                            errorOccured(
                                InstaxWifiServiceStatus.INSTAX_ERROR, response.resultCode,
                                response.errorReason
                            )
                        }
                    } else {
                        // State stays AUTO_DOWNLOAD_INFO, so doAction() resends the info request
                        // after this one-second pause, which blocks the thread running
                        // processResponse(). Counting from 0, eleven retries pass and the twelfth
                        // non-OK result ends the task.
                        Thread.sleep(1000)
                        if (retryCount <= 10) {
                            retryCount++
                        } else {
                            retryCount = 0
                            errorOccured(
                                InstaxWifiServiceStatus.INSTAX_ERROR, response.resultCode,
                                response.errorReason
                            )
                        }
                    }
                }


                SID.IMAGE_AUTO_UPLOAD_START -> {
                    val response = AutoTransferStartResponse(byteArray)
                    if (response.status == InstaxWifiServiceStatus.OK) {
                        // numOfCuts == 1 marks the first cut, so dial and degree come only from
                        // its start reply; the call also resets seqNumber and the byte stream for
                        // this cut.
                        transferStatus.setAutoTransferInfo(response, numOfCuts == 1)
                        // progres is 0 only for the first cut, so each item gets a single 0%
                        // report.
                        if (progres == 0) {
                            callback.onProgressWithSize(progres, 0)
                        }
                        state = AutoDownloadStep.AUTO_DOWNLOAD_DATA
                        retryCount = 0
                    } else {
                        errorOccured(
                            InstaxWifiServiceStatus.INSTAX_ERROR, response.resultCode,
                            response.errorReason
                        )
                    }
                }

                SID.IMAGE_AUTO_UPLOAD_DATA -> {
                    // The chunk is not read; doAction() then sees isCancelled and sends the cancel
                    // request.
                    if (isCancelled) {
                        state = AutoDownloadStep.AUTO_DOWNLOAD_CANCEL
                    } else {
                        val response = AutoTransferDataResponse(byteArray)
                        if (response.status == InstaxWifiServiceStatus.OK) {
                            for (b in response.partialData!!) {
                                transferStatus.fileStream.write(b.toInt())
                            }
                            // Computed before seqNumber is incremented, so it covers the frames
                            // before this one. Example: two cuts, frameSize 1000, pictureSize
                            // 2500, third chunk of cut 2: (100 + 80) / 2 = 90.
                            val percent = (progres + transferStatus.progress) / transferStatus.numOfCuts
                            val receivedByteSize = response.partialData?.size ?: 0
                            WIFILog.i("receivedByteSize=$receivedByteSize")
                            if (percent < 100) {
                                callback.onProgressWithSize(percent, receivedByteSize)
                            } else {
                                callback.onProgressWithSize(percent, receivedByteSize)
                            }
                            // The next DATA request asks for this sequence number; the cut ends
                            // once the frames cover pictureSize, e.g. 3 × 1000 ≥ 2500.
                            transferStatus.seqNumber++
                            if (transferStatus.isCompleted()) {
                                state = AutoDownloadStep.AUTO_DOWNLOAD_END
                            }
                        } else {
                            errorOccured(
                                InstaxWifiServiceStatus.INSTAX_ERROR, response.resultCode,
                                response.errorReason
                            )
                        }
                    }
                }

                SID.IMAGE_AUTO_UPLOAD_END -> {
                    // Advances to the next cut index and adds this cut's full 100 to the progress
                    // base.
                    numOfCuts += 1
                    progres += 100
                    val isImage = isImage()
                    val bytes = transferStatus.fileStream.toByteArray()
                    if (isImage) {
                        // decodeByteArray returns null when the bytes cannot be decoded, so bitmap
                        // may be null; each image cut replaces the previous bitmap.
                        val finalBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                        transferStatus.bitmap = finalBitmap
                    } else {
                        // Non-image cuts go to the callback here, while image cuts reach it only
                        // through onMediaReceived at the COMPLETE reply.
                        callback.onCutVideoReceived(transferStatus)
                    }

                    // Example: with 2 cuts in total, the first END makes numOfCuts 2 and returns
                    // to START for cut 2; the second makes it 3, which exceeds 2 and moves to
                    // COMPLETE.
                    if (numOfCuts > transferStatus.numOfCuts) {
                        callback.onProgressWithSize(100, 0)
                        state = AutoDownloadStep.AUTO_DOWNLOAD_COMPLETE
                    } else {
                        state = AutoDownloadStep.AUTO_DOWNLOAD_START
                    }
                }



                SID.IMAGE_AUTO_UPLOAD_CANCEL -> {
                    // Reached after the cancel request; with isCanelling already set, the
                    // doAction() below finishes with CANCELLED.
                    isCancelled = true
                    state = AutoDownloadStep.COMPLETED
                }

                SID.IMAGE_AUTO_UPLOAD_COMPLETE -> {
                    // The whole item goes to the callback. The per-item counters then reset and
                    // the round restarts from CAMERA_STATUS, where uploadCounts decides whether
                    // another item follows.
                    callback.onMediaReceived(transferStatus)
                    progres = 0
                    numOfCuts = 1
                    state = AutoDownloadStep.CAMERA_STATUS
                }

                SID.WIFI_CONNECT -> {
                    state = AutoDownloadStep.CAMERA_STATUS
                }

                else -> {
                    // A reply whose service id is not handled here ends the task, and the reason
                    // names the current state.
                    errorOccured(
                        InstaxWifiServiceStatus.INVALID_RESPONSE, null,
                        "Current state: $state received sid: " + response.serviceId
                    )
                }
            }
        } else {
            // A busy camera resends the info, start or data request after 100 ms; in other steps
            // it restarts the round from CAMERA_STATUS. retryCount is shared with the info retry,
            // and the camera info and start replies reset it.
            if (response.status == InstaxWifiServiceStatus.INSTAX_ERROR &&
                response.resultCode == WifiResultCode.CAMERA_BUSY
            ) {
                // Camera is busy, sleep for 100 ms and try again
                Thread.sleep(100)
                // Counting from 0, eleven busy retries pass and the twelfth busy reply ends the
                // task.
                if (retryCount <= 10) {
                    retryCount++
                    if (state != AutoDownloadStep.AUTO_DOWNLOAD_INFO &&
                        state != AutoDownloadStep.AUTO_DOWNLOAD_START &&
                        state != AutoDownloadStep.AUTO_DOWNLOAD_DATA
                    ) {
                        state = AutoDownloadStep.CAMERA_STATUS
                    }
                } else {
                    retryCount = 0
                    errorOccured(
                        InstaxWifiServiceStatus.INSTAX_ERROR, response.resultCode,
                        response.errorReason
                    )
                }
            } else {
                // Any other failed status ends the task with the reply's own status and result
                // code.
                errorOccured(
                    response.status, response.resultCode,
                    response.errorReason
                )
            }
        }
        // Every path ends here. An unchanged state resends or continues the same step, such as the
        // next DATA sequence number, and COMPLETED reports through onTaskFinished.
        doAction()
    }

    /**
     * Only JPEG, BMP and PNG types are decoded into a Bitmap; any other value, including null, is
     * handled as video.
     */
    private fun isImage(): Boolean = transferStatus.fileType == FileType.JPEG.value
            || transferStatus.fileType == FileType.BMP.value
            || transferStatus.fileType == FileType.PNG.value

    override fun start() {
        super.start()
        WIFILog.i("start: ")
        // COMPLETED reports status and resultCode through onTaskFinished, so a run without errors
        // ends with OK and a null code.
        status = InstaxWifiServiceStatus.OK
        resultCode = null
        // state and counters are reset here, so a task that is started again begins from its
        // first step.
        uploadCounts = -1
        progres = 0
        numOfCuts = 1
        retryCount = 0
        isCanelling = false
        state =
            if (isSelectiveTransfer) AutoDownloadStep.CAMERA_STATUS else AutoDownloadStep.WIFI_CONNECT
        // The callback learns of the task before its first request is sent.
        callback.onTaskStarted(this)
        doAction()
    }

    /**
     * equals, hashCode and toString use only dbIndex, so two statuses for the same index are equal
     * whatever their bytes. The data-class copy() also carries only dbIndex and leaves the body
     * properties at their defaults.
     */
    data class AutoTransferStatus(
        var dbIndex: Int,
    ) {
        var autoImageTransferCount: Int = 0
        var frameSize: Int = 0
        var pictureSize: Int = 0
        var seqNumber: Int = 0
        /**
         * Total cuts of the item from the info reply, at least 1; this is separate from the task's
         * cut index.
         */
        var numOfCuts: Int = 1
        var dateStamp: String = ""
        var printingStatus: Byte? = PrintingStatus.NOT_PRINTED.value
        var fileType: Byte? = FileType.JPEG.value
        var zydial: Int? = ZYDial.ERA_1930.value
        var degree: Int? = Degree.ZERO.value
        /**
         * Holds only the current cut's bytes, since setAutoTransferInfo() resets it at each start
         * reply.
         */
        var fileStream: ByteArrayOutputStream = ByteArrayOutputStream()

        val progress: Int
            get() {
                // A pictureSize of 0 returns 0 instead of dividing by zero.
                if (pictureSize == 0) {
                    return 0
                }
                // Example: seqNumber 2, frameSize 1000, pictureSize 2500 gives 200000 / 2500 = 80.
                // The last frame can overshoot pictureSize, so the result is capped at 100.
                return min(((seqNumber * frameSize) * 100) / pictureSize,100)
            }

        var bitmap: Bitmap? = null

        fun isCompleted(): Boolean {
            // Checked after seqNumber is incremented, so a pictureSize of 0 completes on the first
            // chunk.
            return seqNumber * frameSize >= pictureSize
        }

        fun setAutoTransferInfo(
            response: AutoTransferStartResponse,
            updateZydialAndDegree: Boolean
        ) {
            dateStamp = response.dateStamp
            frameSize = response.frameSize
            pictureSize = response.pictureSize
            printingStatus = response.printingStatus
            fileType = response.fileType
            if (updateZydialAndDegree) {
                zydial = response.dial.toInt()
                degree = response.degree.toInt()
            }
            seqNumber = 0
            fileStream.reset()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is AutoTransferStatus && dbIndex == other.dbIndex
        }

        override fun hashCode(): Int {
            return dbIndex.hashCode()
        }

        override fun toString(): String {
            return "AutoTransferStatus(dbIndex=$dbIndex)"
        }
    }
}
