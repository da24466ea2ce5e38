/*
 * Pulls QR-print items from a camera over Wi-Fi, one item at a time, and hands each item's video
 * cuts, decoded image and optional upload address to the callback. processResponse parses each
 * reply, updates the state field and then calls doAction, which sends the one request that state
 * maps to through the listener, so every reply leads to the next request. The progress offset, cut
 * counters, retryCount and transferStatus are shared across steps, and a new transferStatus is
 * made when an item's upload info arrives. After an item is acknowledged the loop returns to the
 * camera status query, until the camera reports no QR print data, an error sets COMPLETED, or
 * cancellation is requested.
 */
package com.elsadex.wifi.task

import android.graphics.BitmapFactory
import com.elsadex.wifi.IInstaxQrPrintDownloadCallback
import com.elsadex.wifi.ITaskListener
import com.elsadex.wifi.data.Response
import com.elsadex.wifi.enums.InstaxWifiServiceStatus
import com.elsadex.wifi.enums.PictureType
import com.elsadex.wifi.enums.SID
import com.elsadex.wifi.enums.SupportFunctionInfoType
import com.elsadex.wifi.enums.WifiResultCode
import com.elsadex.wifi.models.QRPrintTransferStatus
import com.elsadex.wifi.request.QrTransferRequest
import com.elsadex.wifi.response.ImageReceiveStartResponse
import com.elsadex.wifi.response.ReceiveDataResponse
import com.elsadex.wifi.response.SupportFunctionInfoResponse
import com.elsadex.wifi.response.UrlMultiCutVideoInfoResponse
import com.elsadex.wifi.response.UrlUploadAddressResponse
import com.elsadex.wifi.response.UrlUploadInfoResponse
import com.elsadex.wifi.response.VideoReceiveStartResponse
import com.elsadex.wifi.utils.logger.WIFILog
import java.io.File

/**
 * isSelectiveTransfer only picks the state set in init; start() later sets CAMERA_STATUS either
 * way, so it matters only if doAction runs before start().
 */
class AutoQrPrintDownloadTask(listener: ITaskListener, isSelectiveTransfer: Boolean = false,
    private val callback: IInstaxQrPrintDownloadCallback<AutoQrPrintDownloadTask>) : BaseTask(TaskType.AUTO_IMAGE_TRANSFER,listener) {

    private var image: File? = null
    private var video: File? = null
    private var imageType = PictureType.PICINF_PICTYPE_NONE
    private var qrPrintDir: File? = null
    private var fileName: String? = null
    /**
     * Current step of the transfer loop; doAction turns it into the next request, and
     * processResponse moves it forward from each reply.
     */
    private var state: UploadStep
    /**
     * Counts retries for both the URL_UPLOAD_INFO retry and the CAMERA_BUSY retry, so the two
     * share one budget until a step resets it to 0.
     */
    private var retryCount = 0
    /**
     * Video cut count of the current item; it is also used as the progress divisor (noOfCuts + 1),
     * and it is set to 0 for items that have no video.
     */
    private var noOfCuts = 0
    /**
     * 1-based number of the cut being requested; it is reset to 1 once all cuts of an item have
     * been received.
     */
    private var cutNo = 1
    private var videoType = ".mp4"
    /**
     * Holds the current item's received bytes, sizes, sequence number and results; it is passed to
     * the callback as-is.
     */
    private var transferStatus = QRPrintTransferStatus(0)
    /**
     * Database index of the current item on the camera, sent with the start, address, cut-info and
     * complete requests.
     */
    private var dbIndex = 0
    /**
     * Progress already earned by finished video cuts, used as the base for later progress reports;
     * it is cleared only when an item is acknowledged.
     */
    private var progres = 0
    private var numOfQRPrintData = 0
    /**
     * Set when the cancel request has been sent, so the next doAction reports CANCELLED instead of
     * sending the cancel request again.
     */
    var isCanelling = false
    private var isImageTransfer = false
    private var isPrintedImageTransfer = false
    private var isPrintedVideoTransfer = false
    private var isAddressAvailable = false

    private var timeStart : Long = 0
    private var timeStop : Long = 0

    init {
        // start() overrides this with CAMERA_STATUS.
        state = if (isSelectiveTransfer) UploadStep.CAMERA_STATUS else UploadStep.WIFI_CONNECT
    }

    override fun errorOccured(code: InstaxWifiServiceStatus, instaxStatus: WifiResultCode?, errorReason: String?) {
        // COMPLETED is set before the base handling runs, so the following doAction reports the
        // finish instead of sending another request.
        state = UploadStep.COMPLETED
        super.errorOccured(code, instaxStatus, errorReason)
    }

    override fun onConnectionLose() {
        // doAction runs here because no reply will arrive to drive the loop; with state COMPLETED
        // it reports the finish.
        errorOccured(InstaxWifiServiceStatus.CONNECTION_LOSE, null, null)
        doAction()
    }

    override fun onWriteTimeOut() {
        errorOccured(InstaxWifiServiceStatus.OPERATION_TIMEOUT, null, null)
        doAction()
    }


    override fun processResponse(byteArray: ByteArray) {
        val response = Response(byteArray)
        // Only OK replies are routed by service id; a CAMERA_BUSY error gets a retry, and any
        // other status ends the task.
        if (response.status == InstaxWifiServiceStatus.OK) {
            when (response.serviceId) {

                SID.WIFI_CONNECT -> {
                    state = UploadStep.CAMERA_STATUS
                }

                SID.SUPPORT_FUNCTION_INFO -> {
                    val res = SupportFunctionInfoResponse(byteArray)
                    if (res.status == InstaxWifiServiceStatus.OK ) {
                        if (res.type == SupportFunctionInfoType.CAMERA_FUNCTION_INFO) {
                            val cameraInfo = res.camera41Info
                            // This local value hides the field of the same name; 0 means the
                            // camera has nothing left, which is also how the per-item loop ends.
                            val numOfQRPrintData = cameraInfo?.numOfQRPrintData ?: 0

                            if (numOfQRPrintData == 0) {
                                state = UploadStep.COMPLETED
                            } else {
                                retryCount = 0
                                callback.onImageReceivingStarted(numOfQRPrintData)
                                state = UploadStep.URL_UPLOAD_INFO
                            }

                        } else {
                            errorOccured(InstaxWifiServiceStatus.INVALID_RESPONSE,res.resultCode,res.errorReason)
                        }
                    } else {
                        errorOccured(InstaxWifiServiceStatus.INSTAX_ERROR,res.resultCode,res.errorReason)
                    }
                }


                // 1. Get the QR upload info; complete if neither video nor image is available
                SID.URL_UPLOAD_INFO -> {
                    // A non-OK result code skips parsing and goes to the retry branch below.
                    if (response.resultCode == WifiResultCode.OK) {
                        val data = UrlUploadInfoResponse(byteArray)
                        if (data.status == InstaxWifiServiceStatus.OK) {

                            // A fresh status object for each item, so data from the last item is
                            // not carried over.
                            transferStatus = QRPrintTransferStatus(data.dbIndex)
                            transferStatus.setUrlUploadInfo(data)

                            isImageTransfer = data.imageAvailable
                            // An item with a plain image also counts as a printed image, so it
                            // gets the image path.
                            isPrintedImageTransfer = data.printImageAvailable || data.imageAvailable
                            isPrintedVideoTransfer = data.videoAvailable
                            isAddressAvailable = data.addressAvailable

                            WIFILog.i("imageAvailable:${data.imageAvailable} data.printImageAvailable:${data.printImageAvailable}")
                            WIFILog.i(" data.videoAvailable:${data.videoAvailable} data.addressAvailable:${data.addressAvailable}")

                            dbIndex = data.dbIndex

                            // The file name is kept only when the item has an image or video; the
                            // template on the next line stores a null name as the text "null".
                            fileName = if (data.imageAvailable || data.videoAvailable) {
                                data.fileName
                            } else {
                                null
                            }

                            transferStatus.fileName = "$fileName"

                            // Video takes priority: its cuts are fetched first, and
                            // URL_VIDEO_UPLOAD_COMPLETE then moves on to the image. With neither
                            // flag set, the task completes.
                            if (isPrintedVideoTransfer) {
                                image = null
                                video = null
                                transferStatus.urlAddress = ""
                                state = UploadStep.VIDEO_MULTI_CUT_INFO
                            } else if (isPrintedImageTransfer) {
                                image = null
                                video = null
                                transferStatus.urlAddress = ""
                                // With no cuts, the image progress divisor becomes 1, so the image
                                // alone covers 0 to 100.
                                noOfCuts = 0
                                state = UploadStep.IMAGE_UPLOAD_START
                            } else {
                                state = UploadStep.COMPLETED
                            }

                        } else {
                            errorOccured(InstaxWifiServiceStatus.INSTAX_ERROR,data.resultCode,data.errorReason)
                        }
                    } else {
                        // State is unchanged, so the doAction below sends the same info request
                        // again after a 1 s pause on this thread. retryCount goes 0→11 over 11
                        // retries, and the 12th failure in a row ends the task.
                        Thread.sleep(1000)
                        if (retryCount <= 10) {
                            retryCount++
                        } else {
                            retryCount = 0
                            errorOccured(InstaxWifiServiceStatus.INSTAX_ERROR,response.resultCode,response.errorReason)
                        }
                    }
                }

                /*IMAGE*/
                // 2. start image download
                SID.URL_PICTURE_UPLOAD_START -> {
                    // get the size of the image to be received
                    val data = ImageReceiveStartResponse(byteArray)
                    if (data.status == InstaxWifiServiceStatus.OK) {
                        transferStatus.imageSize = data.pictureSize
                        transferStatus.frameSize = data.frameSize
                        imageType = data.pictureType
                        transferStatus.zydial = data.dial.toInt()
                        transferStatus.degree = data.degree.toInt()

                        // The sequence number drives which chunk urlPictureUploadData asks for,
                        // starting from 0.
                        transferStatus.seqNumber = 0
                        transferStatus.dateStamp = data.dateStamp
                        state = UploadStep.IMAGE_UPLOAD
                        // A 0 progress report is sent only when no video cut has already added
                        // progress.
                        if (progres == 0) callback.onProgressWithSize(progres,0)

                        retryCount = 0
                    } else {
                        errorOccured(InstaxWifiServiceStatus.INSTAX_ERROR,data.resultCode,data.errorReason)
                    }
                }

                // 3. download image data
                SID.URL_PICTURE_UPLOAD -> {
                    val data = ReceiveDataResponse(byteArray)
                    if (data.status == InstaxWifiServiceStatus.OK) {
                        // partialData is dereferenced with !!, so an OK reply without data throws
                        // here.
                        transferStatus.imageReceived.addAll(data.partialData!!.toList())
                        transferStatus.seqNumber++

                        val progress = progres + (transferStatus.getImageProgress() / (noOfCuts + 1))
                        val size = data.partialData?.size ?: 0
                        WIFILog.i("receivedByteSize=$size")
                        // Values of 100 or more are reported as 0; the 100 report is sent by the
                        // end step.
                        if (progress < 100) {
                            callback.onProgressWithSize(progress, size)
                        }else{
                            callback.onProgressWithSize(0, size)
                        }
                        // Until the image is complete the state stays IMAGE_UPLOAD, so each reply
                        // requests the next chunk.
                        if (transferStatus.isImageTransferCompleted()) {
                            state = UploadStep.IMAGE_UPLOAD_END
                        }

                    } else {
                        errorOccured(InstaxWifiServiceStatus.INSTAX_ERROR,data.resultCode,data.errorReason)
                    }
                }

                // 4. image data download complete
                SID.URL_PICTURE_UPLOAD_END -> {
                    callback.onProgressWithSize(100,0)
                    transferStatus.filePath = "${image?.absolutePath}"
                    val imageBytes = transferStatus.imageReceived.toByteArray()
                    // The accumulated chunks are decoded into a Bitmap in a single step once all
                    // of them have arrived.
                    transferStatus.bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)

                    // When no address exists the item is delivered now; otherwise delivery waits
                    // until the address has been fetched.
                    if (isPrintedImageTransfer && !isAddressAvailable) {
                        callback.onMediaReceived(transferStatus)
                        state = UploadStep.UPLOAD_DATA_COMPLETE
                    } else {
                        state = UploadStep.ADDRESS_UPLOAD
                    }
                }

                // 5. get address
                SID.URL_UPLOAD_ADDRESS -> {
                    val data = UrlUploadAddressResponse(byteArray)
                    // The reply status is not checked; the address text is stored as given, and a
                    // null address becomes "null".
                    transferStatus.urlAddress = "${data.address}"

                    callback.onMediaReceived(transferStatus)
                    state = UploadStep.UPLOAD_DATA_COMPLETE
                }

                // 6. upload data complete
                SID.URL_UPLOAD_DATA_COMPLETE -> {
                    // Clears the carried video progress so the next item starts from 0.
                    progres = 0
                    Response(byteArray)
                    // Going back to the camera status query gives the updated item count, which
                    // either starts the next item or ends the task.
                    state = UploadStep.CAMERA_STATUS
                }

                // 7. Get number of Cuts of Video
                SID.URL_VIDEO_MULTIPLE_CUT_INFO -> {
                    val data = UrlMultiCutVideoInfoResponse(byteArray)
                    if (data.status == InstaxWifiServiceStatus.OK) {
                        noOfCuts = data.noOfCuts
                        transferStatus.numOfCuts = data.noOfCuts
                       WIFILog.i("xyz","URL_VIDEO_MULTIPLE_CUT_INFO: $noOfCuts")
                    }
                    // Moves to the first cut even when the cut-info reply was not OK; noOfCuts
                    // then keeps its last value.
                    state = UploadStep.VIDEO_UPLOAD_START
                    retryCount = 0
                }

                // 8. start video download
                SID.URL_VIDEO_UPLOAD_START -> {
                    // The per-cut buffer is cleared, while totalCutVideoSize below keeps adding up
                    // over all cuts of the item.
                    transferStatus.videoReceived.reset()
                    // get the size of the video to be received
                    val data = VideoReceiveStartResponse(byteArray)
                    if (data.status == InstaxWifiServiceStatus.OK) {
                        if (progres == 0) callback.onProgressWithSize(progres,0)
                        transferStatus.totalCutVideoSize += data.videoSize
                        transferStatus.videoSize = data.videoSize
                        transferStatus.frameSize = data.frameSize
                        videoType = data.videoType.toString()
                        transferStatus.seqNumber = 0
                        state = UploadStep.VIDEO_UPLOAD
                    } else {
                        errorOccured(InstaxWifiServiceStatus.INSTAX_ERROR,data.resultCode,data.errorReason)
                    }
                }

                // 9. download video data
                SID.URL_VIDEO_UPLOAD -> {
                    val data = ReceiveDataResponse(byteArray)
                    if (data.status == InstaxWifiServiceStatus.OK) {
                        // Each cut gets a 1/(noOfCuts+1) share. Example: 2 cuts, so if a cut's
                        // progress reaches 100, cut 1 ends at 0+33=33, cut 2 at 33+33=66, and the
                        // image continues from 66.
                        val progress = progres + (transferStatus.getVideoProgress() / (noOfCuts + 1))
                        val size = data.partialData?.size ?: 0
                        WIFILog.i("receivedByteSize=$size")
                        callback.onProgressWithSize(progress,size)

                        // Bytes are written one at a time into the per-cut buffer; as above, a
                        // null partialData throws.
                        for (i in data.partialData!!) {
                            transferStatus.videoReceived.write(i.toInt())
                        }
                        transferStatus.seqNumber++


                        if (transferStatus.isVideoTransferComplete()) {
                            // The progress reached is stored as the base for the next cut or the
                            // image.
                            progres = progress
                            state = UploadStep.VIDEO_UPLOAD_END
                        }
                    } else {
                        errorOccured(InstaxWifiServiceStatus.INSTAX_ERROR,data.resultCode,data.errorReason)
                    }
                }

                // 10. video download complete
                SID.URL_VIDEO_UPLOAD_END -> {
                    callback.onCutVideoReceived(transferStatus)
                    // Example: with noOfCuts 2, cutNo goes 1→2 (fetch cut 2), then 2→3 (3>2, all
                    // cuts done). With noOfCuts 0, one cut is fetched and then the loop ends.
                    cutNo++
                    if (cutNo > noOfCuts) {
                        state = UploadStep.VIDEO_UPLOAD_COMPLETE
                    } else {
                        transferStatus.seqNumber = 0
                        state = UploadStep.VIDEO_UPLOAD_START
                    }
                }

                // 11. all video cut download complete
                SID.URL_VIDEO_UPLOAD_COMPLETE -> {
                    if (response.status == InstaxWifiServiceStatus.OK) {
                        // This branch only runs for OK replies, so the else below is not reached
                        // here; the image of the same item is fetched next.
                        state = UploadStep.IMAGE_UPLOAD_START
                        cutNo = 1
                    }
                    else {
                        errorOccured(InstaxWifiServiceStatus.INSTAX_ERROR,response.resultCode,response.errorReason)
                    }
                }

                else -> {
                    // Any other service id in an OK reply ends the task.
                    errorOccured(InstaxWifiServiceStatus.INSTAX_ERROR,response.resultCode,response.errorReason)
                }
            }
        } else if (response.status == InstaxWifiServiceStatus.INSTAX_ERROR &&
            response.resultCode == WifiResultCode.CAMERA_BUSY
        ) {
            // The camera is busy: wait 100 ms and query the status again, with the same 11-retry
            // limit and the shared counter.
            Thread.sleep(100)
            if (retryCount <= 10) {
                retryCount++
                state = UploadStep.CAMERA_STATUS
            } else {
                retryCount = 0
                errorOccured(InstaxWifiServiceStatus.INSTAX_ERROR,response.resultCode,response.errorReason)
            }
        } else {
            errorOccured(response.status,response.resultCode,response.errorReason)
        }
        // Runs after every reply, so each reply produces exactly one next request, a finish
        // report, or the cancel sequence.
        doAction()
    }

    override fun start() {
        super.start()
        super.start()
        status = InstaxWifiServiceStatus.OK
        // Always starts with the status query, whichever initial state init chose.
        state = UploadStep.CAMERA_STATUS
        callback.onTaskStarted(this)
        doAction()
    }

    private fun doAction() {

        // Cancellation takes two passes: the first sends the cancel request, and the next pass
        // (after any reply) reports CANCELLED, whatever processResponse did with that reply.
        if (isCancelled) {
            if (isCanelling) {
                listener.onTaskFinished(InstaxWifiServiceStatus.CANCELLED,null)
            } else {
                isCanelling = true
                imageDownloadCancel()
            }
        } else {
            when (state) {

                UploadStep.WIFI_CONNECT -> {
                    getCameraWiFiConnectRequest()
                }

                UploadStep.CAMERA_STATUS -> {
                    getCameraStatusRequest()
                }


                UploadStep.URL_UPLOAD_INFO -> {
                    urlUploadInfo()
                }

                UploadStep.IMAGE_UPLOAD_START -> {
                    urlPictureUploadStart()
                }

                UploadStep.IMAGE_UPLOAD -> {
                    urlPictureUploadData()
                }

                UploadStep.IMAGE_UPLOAD_END -> {
                    urlPictureUploadEnd()
                }

                UploadStep.ADDRESS_UPLOAD -> {
                    urlUploadAddress()
                }

                UploadStep.UPLOAD_DATA_COMPLETE -> {
                    urlUploadComplete()
                }

                UploadStep.VIDEO_MULTI_CUT_INFO -> {
                    urlVideoMultiCutInfo()
                }

                UploadStep.VIDEO_UPLOAD_START -> {
                    urlVideoUploadStart()
                }

                UploadStep.VIDEO_UPLOAD -> {
                    urlVideoUploadData()
                }

                UploadStep.VIDEO_UPLOAD_END -> {
                    urlVideoUploadEnd()
                }

                UploadStep.VIDEO_UPLOAD_COMPLETE -> {
                    urlVideoUploadComplete()
                }

                UploadStep.COMPLETED -> {
                    // Reports the status and result code that were in place when COMPLETED was
                    // reached, which are set by errorOccured on failures.
                    listener.onTaskFinished(status,this.resultCode)
                }
                else -> {
                    /* Do nothing */
                }
            }
        }
    }

    private fun imageDownloadCancel() {
        listener.executeRequest(QrTransferRequest.imageCancelRequest())
    }

    private fun urlPictureUploadStart() {
        // Each request below carries the matching state's identifiers: dbIndex for the item,
        // seqNumber for chunks, cutNo for video cuts.
        listener.executeRequest(QrTransferRequest.urlPictureUploadStartRequest(dbIndex))
    }

    private fun urlPictureUploadData() {
        listener.executeRequest(QrTransferRequest.urlPictureUploadDataRequest(transferStatus.seqNumber))
    }

    private fun urlPictureUploadEnd() {
        listener.executeRequest(QrTransferRequest.urlPictureUploadEndRequest())
    }

    private fun urlUploadAddress() {
        listener.executeRequest(QrTransferRequest.urlAddressDataRequest(dbIndex))
    }

    private fun urlUploadComplete() {
        // Reports to the camera which parts of the item were transferred, using the availability
        // flags stored from the upload info reply.
        val transferCompleteRequest = QrTransferRequest.urlUploadCompleteRequest(
            dbIndex, isImageTransfer, false, isAddressAvailable,
            isPrintedImageTransfer, isPrintedVideoTransfer
        )
        listener.executeRequest(transferCompleteRequest)
    }

    private fun urlUploadInfo() {
        listener.executeRequest(QrTransferRequest.urlUploadInfoRequest())
    }

    private fun urlVideoMultiCutInfo() {
        listener.executeRequest(QrTransferRequest.urlVideMultiCutRequest(dbIndex))
    }


    private fun urlVideoUploadComplete() {
        listener.executeRequest(QrTransferRequest.urlVideoUploadCompleteRequest(dbIndex, noOfCuts))
    }

    private fun urlVideoUploadData() {
        listener.executeRequest(QrTransferRequest.urlVideoUploadDataRequest(transferStatus.seqNumber))
    }

    private fun urlVideoUploadEnd() {
        listener.executeRequest(QrTransferRequest.urlVideoUploadEndRequest())
    }

    private fun urlVideoUploadStart() {
        // cutNo tells the camera which cut to send, from 1 up to noOfCuts.
        listener.executeRequest(QrTransferRequest.urlVideoUploadStartRequest(dbIndex, cutNo))
    }


}
