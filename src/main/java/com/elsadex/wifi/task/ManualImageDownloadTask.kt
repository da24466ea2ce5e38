/*
 * Downloads pictures from a camera over WiFi as a chain of request and reply steps, or, in
 * file-transfer mode, sends a selection of picture indexes. start() resets the task and calls
 * doAction(), which sends the request for the current step through the listener. Each reply
 * arrives in processResponse(), which parses it, picks the next step and calls doAction() again.
 * In download mode the chain runs connect, total count, then for each file a start request,
 * repeated data requests that append chunks to a shared ManualTransferStatus, and an end request
 * that decodes the bytes and hands them to the callback. Errors set the step to COMPLETED, so the
 * next doAction() reports the finish.
 */
package com.elsadex.wifi.task

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.elsadex.wifi.IInstaxManualImageDownloadCallback
import com.elsadex.wifi.ITaskListener
import com.elsadex.wifi.data.Request
import com.elsadex.wifi.data.Response
import com.elsadex.wifi.enums.ActiveMedia
import com.elsadex.wifi.enums.FileType
import com.elsadex.wifi.enums.InstaxWifiServiceStatus
import com.elsadex.wifi.enums.SID
import com.elsadex.wifi.enums.WifiResultCode
import com.elsadex.wifi.request.ManualImageTransferRequest
import com.elsadex.wifi.request.MediaType
import com.elsadex.wifi.response.GetPictureTotalNumberResponse
import com.elsadex.wifi.response.ManualTransferDataResponse
import com.elsadex.wifi.response.ManualTransferStartResponse
import com.elsadex.wifi.utils.logger.WIFILog

import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlin.math.min

class ManualImageDownloadTask : BaseTask {
    /**
     * Index of the file being downloaded, sent in the start request; it counts up from 0 after
     * each end reply until it reaches numOfFiles.
     */
    private var fileIndex = 0
    /**
     * Counts camera-busy retries; see the CAMERA_BUSY branch of processResponse().
     */
    private var retryCount = 0
    /**
     * Current step: doAction() reads it to choose the request, and processResponse() sets it to
     * the following step after each reply.
     */
    private var state: PictureUploadStep

    private val callback: IInstaxManualImageDownloadCallback<ManualImageDownloadTask>
    /**
     * Indexes sent by the SET_UPLOAD_PICTURE request; null sends an empty list with a count of 0.
     */
    private val downloadIndexes: ArrayList<Int>?
    private val isFileTransfer: Boolean
    /**
     * Only matters when isFileTransfer is false, where it starts the chain at the picture count
     * instead of the WiFi connect request.
     */
    private val skipConnect: Boolean
    /**
     * Set by doAction() once the cancel request has gone out, so the following doAction() call
     * reports CANCELLED instead of sending it again; start() clears it.
     */
    var isCanelling = false
    private var progres = 0


    /**
     * One instance serves the whole task: each start reply resets its transfer fields and buffer,
     * and the same object is passed to callback.onMediaReceived for every file.
     */
    private var transferStatus: ManualTransferStatus = ManualTransferStatus()
    private var numOfCuts = 1

    constructor(
        listener: ITaskListener,
        callback: IInstaxManualImageDownloadCallback<ManualImageDownloadTask>,
        isFileTransfer: Boolean = false,
        downloadIndexes: ArrayList<Int>? = null,
        skipConnect: Boolean = false
    ) : super(
        TaskType.MANUAL_IMAGE_TRANSFER, listener
    ) {
        this.callback = callback
        this.isFileTransfer = isFileTransfer
        this.downloadIndexes = downloadIndexes
        this.skipConnect = skipConnect
        // isFileTransfer wins over skipConnect; start() makes the same choice again, so each run
        // begins at the first step.
        state = if (this.isFileTransfer) PictureUploadStep.SET_UPLOAD_PICTURE
        else PictureUploadStep.WIFI_CONNECT

        if (state == PictureUploadStep.WIFI_CONNECT && skipConnect) state =
            PictureUploadStep.GET_PICTURE_TOTAL_NUMBER
    }

    /**
     * Sends the request for the current step, or finishes the task. A cancelled task first sends
     * the cancel request whatever the step, and on the next call reports CANCELLED to the
     * listener.
     */
    private fun doAction() {
        WIFILog.i("doAction: ")
        if (isCancelled) {
            WIFILog.i("Task Finished Cancelled")
            if (this.isCanelling) {
                listener.onTaskFinished(InstaxWifiServiceStatus.CANCELLED, null)
            } else {
                this.isCanelling = true
                execute(ManualImageTransferRequest.imageUploadCancelRequest())
            }

        } else {
            WIFILog.i("doAction: $state")
            when (state) {
                PictureUploadStep.COMPLETED -> {
                    WIFILog.i("Task Finished Completed")
                    // Reports the inherited status and resultCode, which start() set to OK and
                    // null.
                    listener.onTaskFinished(status, resultCode)
                }

                PictureUploadStep.WIFI_CONNECT -> getCameraWiFiConnectRequest()

                PictureUploadStep.GET_PICTURE_TOTAL_NUMBER -> execute(
                    ManualImageTransferRequest.getTotalImageCount()
                )

                PictureUploadStep.PICTURE_MANUAL_UPLOAD -> {
                    // seqNumber selects the chunk to fetch; it is 0 after a start reply and goes
                    // up by one per data reply, so chunks are asked for in order.
                    execute(
                        ManualImageTransferRequest.imageUploadDataRequest(
                            transferStatus.seqNumber
                        )

                    )
                }

                // Asks for the thumbnail of the file at fileIndex on the valid media.
                PictureUploadStep.PICTURE_MANUAL_UPLOAD_START -> execute(
                    ManualImageTransferRequest.imageUploadStartRequest(
                        ActiveMedia.VALID_MEDIA.value,
                        MediaType.THUMBNAIL,
                        fileIndex
                    )
                )

                PictureUploadStep.PICTURE_MANUAL_CANCEL -> execute(
                    ManualImageTransferRequest.imageUploadCancelRequest()
                )

                PictureUploadStep.PICTURE_MANUAL_UPLOAD_END -> execute(
                    ManualImageTransferRequest.imageUploadEndRequest()
                )

                // In file-transfer mode this request is the whole job: its reply moves the step to
                // COMPLETED.
                PictureUploadStep.SET_UPLOAD_PICTURE -> {
                    execute(
                        ManualImageTransferRequest.setPictureRequest(
                            ActiveMedia.VALID_MEDIA.value, downloadIndexes?.size ?: 0,
                            downloadIndexes ?: arrayListOf<Int>()
                        )
                    )
                }

                else -> {
                    // do nothing
                }
            }
        }

    }


    /**
     * Requests go out through the listener; their replies come back later in processResponse().
     */
    private fun execute(request: Request) {

        listener.executeRequest(request)

    }

    /**
     * Progress and data of the file being received. seqNumber counts received chunks of frameSize
     * bytes, and pictureSize is the total byte count the camera reported in its start reply.
     */
    class ManualTransferStatus {
        var pictureSize: Int = 0
        var frameSize: Int = 0
        var dateStamp: String = ""
        var duration: Int = 0
        var fileIndex: Int = 0
        var numOfFiles: Int = 0
        var transferStatus: Byte? = 0
        var transferSchedule: Byte? = 0
        var fileType: Byte = FileType.JPEG.value
        var capturedImage: ByteArrayOutputStream = ByteArrayOutputStream()
        var transferredMediaFiles: ArrayList<String> = arrayListOf<String>()
        var seqNumber:Int = 0
        var numberOfSelections:Int = 0
        var bitmap: Bitmap? = null

        fun getProgress(): Int {
            // Percent of bytes received, capped at 100; for example seqNumber 3, frameSize 1000
            // and pictureSize 10000 give 3000 * 100 / 10000 = 30. A pictureSize of 0 gives 0.
            return if (pictureSize == 0) 0 else min(seqNumber * frameSize * 100 / pictureSize, 100)
        }

        fun isCompleted():Boolean{
            // True once the received chunks cover the picture; with frameSize 1000 and pictureSize
            // 2500 this first holds at seqNumber 3, since 3000 >= 2500.
            return seqNumber * frameSize >= pictureSize
        }

        fun setAutoTransferInfo(response: ManualTransferStartResponse) {
            this.dateStamp = response.dateStamp
            this.frameSize = response.frameSize
            this.pictureSize = response.pictureSize
            this.transferStatus = response.transferStatus
            this.transferSchedule = response.transferSchedule
            this.duration = response.videoLength
            // seqNumber and the buffer are reset so the data of the previous file is not mixed
            // into this one.
            this.seqNumber = 0
            capturedImage.reset()
        }
    }

    private fun isImage(): Boolean {
        return transferStatus.fileType == FileType.JPEG.value || transferStatus.fileType == FileType.BMP.value || transferStatus.fileType == FileType.PNG.value
    }


    override fun errorOccured(
        code: InstaxWifiServiceStatus,
        instaxStatus: WifiResultCode?,
        errorReason: String?
    ) {
        // Setting COMPLETED before the base handling makes the next doAction() report the finish
        // instead of sending another request.
        state = PictureUploadStep.COMPLETED
        super.errorOccured(code, instaxStatus, errorReason)
    }

    override fun onConnectionLose() {
        errorOccured(InstaxWifiServiceStatus.CONNECTION_LOSE, null, null)
        // No reply will come to drive doAction(), so it is called here; with the step now
        // COMPLETED, the task finishes.
        doAction()
    }

    override fun onWriteTimeOut() {
        errorOccured(InstaxWifiServiceStatus.OPERATION_TIMEOUT, null, null)
        WIFILog.i("OPERATION_TIMEOUT")
        doAction()
    }

    @Throws(IOException::class, InterruptedException::class)
    override fun processResponse(byteArray: ByteArray) {
        // Parsed once generically to read the status and service id; each branch parses the bytes
        // again into its own response type.
        val response: Response = Response(byteArray)
        if (response.status == InstaxWifiServiceStatus.OK) {
            when (response.serviceId) {
                SID.IMAGE_MANUAL_UPLOAD_COUNT -> {
                    WIFILog.i("GetPictureTotalNumberResponse")
                    val response: GetPictureTotalNumberResponse =
                        GetPictureTotalNumberResponse(byteArray)
                    when (response.status) {
                        InstaxWifiServiceStatus.OK -> {
                            val numOfFiles: Int = response.numberOfFiles
                            transferStatus.numOfFiles = numOfFiles
                            // Zero files ends the task with an error instead of starting a
                            // download.
                            if (numOfFiles > 0) {
                                state = PictureUploadStep.PICTURE_MANUAL_UPLOAD_START
                            } else {
                                errorOccured(
                                    InstaxWifiServiceStatus.INSTAX_ERROR,
                                    response.resultCode,
                                    "There is no media to be transferred"
                                )
                            }
                        }

                        else -> errorOccured(
                            InstaxWifiServiceStatus.INVALID_RESPONSE,
                            response.resultCode,
                            response.errorReason
                        )


                    }

                }

                SID.IMAGE_MANUAL_UPLOAD_START -> {
                    val response = ManualTransferStartResponse(byteArray)
                    when (response.status) {
                        InstaxWifiServiceStatus.OK -> {
                            transferStatus.setAutoTransferInfo(response)
                            state = if (!isCancelled)
                               PictureUploadStep.PICTURE_MANUAL_UPLOAD
                            else
                                PictureUploadStep.PICTURE_MANUAL_CANCEL

                            // The callback learns which file index is starting before the first
                            // data request goes out.
                            callback.onMediaReceivingStarted(fileIndex)
                        }

                        else -> errorOccured(
                            InstaxWifiServiceStatus.INSTAX_ERROR,
                            response.resultCode,
                            response.errorReason
                        )
                    }
                }

                SID.IMAGE_MANUAL_UPLOAD -> {
                    if (!isCancelled){
                        // Progress is reported before this chunk is counted, so the first data
                        // reply reports 0; the end reply then reports 100.
                        callback.onProgress(transferStatus.getProgress())
                        var response = ManualTransferDataResponse(byteArray)
                        when (response.status) {
                            InstaxWifiServiceStatus.OK -> {
                                // Chunks are appended in arrival order, which is seqNumber order,
                                // because each reply sends only one next request.
                                transferStatus.capturedImage.write(response.partialData!!)
                                transferStatus.seqNumber++
                                if (transferStatus.isCompleted()) {
                                    // Otherwise the step stays PICTURE_MANUAL_UPLOAD, and
                                    // doAction() asks for the next chunk.
                                    state = PictureUploadStep.PICTURE_MANUAL_UPLOAD_END
                                }
                            }

                            else -> {
                                errorOccured(
                                    InstaxWifiServiceStatus.INSTAX_ERROR,
                                    response.resultCode,
                                    response.errorReason
                                )
                            }
                        }
                    }else{
                       state = PictureUploadStep.PICTURE_MANUAL_CANCEL
                    }

                }

                SID.IMAGE_MANUAL_UPLOAD_END -> {
                    val bytes: ByteArray = transferStatus.capturedImage.toByteArray()
                    // BitmapFactory returns null when the bytes are not a decodable image, so
                    // bitmap can be null.
                    transferStatus.bitmap = BitmapFactory.decodeByteArray(
                        bytes,
                        0,
                        bytes.size
                    )
                    transferStatus.fileIndex = fileIndex
                    callback.onMediaReceived(transferStatus)
                    // For example, with numOfFiles 3 the third end reply moves fileIndex to 3 and
                    // the task completes; before that, the next file's start request is sent.
                    fileIndex++
                    state = if (fileIndex >= transferStatus.numOfFiles) {
                        PictureUploadStep.COMPLETED
                    }else{
                        transferStatus.seqNumber = 0
                        PictureUploadStep.PICTURE_MANUAL_UPLOAD_START
                    }
                    callback.onProgress( 100)

                }

                SID.IMAGE_MANUAL_UPLOAD_CANCEL -> {
                    state = PictureUploadStep.COMPLETED
                }

                SID.WIFI_CONNECT -> {
                    // The connect reply leads to the picture selection in file-transfer mode,
                    // otherwise to the picture count.
                    state = if (isFileTransfer) PictureUploadStep.SET_UPLOAD_PICTURE
                    else PictureUploadStep.GET_PICTURE_TOTAL_NUMBER
                }

                SID.SET_UPLOAD_PICTURE -> {
                    state = PictureUploadStep.COMPLETED
                }


                else -> errorOccured(
                    InstaxWifiServiceStatus.INVALID_RESPONSE,
                    null, "Current state: " + state + " received sid: " + response.serviceId
                )

            }
        } else if (response.status == InstaxWifiServiceStatus.INSTAX_ERROR && response.resultCode == WifiResultCode.CAMERA_BUSY) {
            // Camera busy: wait and retry the picture selection, or from the picture count request
            Thread.sleep(100)
            // retryCount starts at 0, so the request is retried up to 11 times, about 1.1 s
            // of sleeps in total. The counter resets once it gives up.
            if (retryCount <= 10) {
                retryCount++
                state = if (isFileTransfer) PictureUploadStep.SET_UPLOAD_PICTURE
                else PictureUploadStep.GET_PICTURE_TOTAL_NUMBER

            } else {
                retryCount = 0
                errorOccured(
                    InstaxWifiServiceStatus.INSTAX_ERROR,
                    response.resultCode,
                    response.errorReason
                )
            }
        } else {
            errorOccured(response.status, response.resultCode, response.errorReason)
        }
        // Every reply, errors included, ends here, so doAction() either sends the next request or
        // finishes the task.
        doAction()
    }

    override fun start() {
        super.start()

        WIFILog.i("start: ")
        // Clears any error and progress left from an earlier run, so a restarted task does not
        // report it again.
        status = InstaxWifiServiceStatus.OK
        resultCode = null
        fileIndex = 0
        retryCount = 0
        isCanelling = false
        state = if (isFileTransfer) PictureUploadStep.SET_UPLOAD_PICTURE
        else PictureUploadStep.WIFI_CONNECT
        if (state == PictureUploadStep.WIFI_CONNECT && skipConnect)
            state = PictureUploadStep.GET_PICTURE_TOTAL_NUMBER
        // The callback learns of the task before the first request is sent.
        callback.onTaskStarted(this)
        doAction()
    }
}
