/*
 * Runs a Bluetooth state machine that pulls pending QR-print records (still image, multi-cut video
 * and upload address) from a camera, one record at a time. Each doAction call sends the single
 * request named by state through listener.executeRequest. processResponse parses the reply,
 * updates transferStatus and the shared flags, sets the next state and calls doAction again. After
 * a record's data-complete reply the loop returns to the camera status query, and it ends when the
 * camera reports zero pending records or errorOccured sets COMPLETED. Progress, media and per-cut
 * results go to callback as they arrive.
 */
package com.elsadex.bluetooth.task

import android.graphics.BitmapFactory
import android.util.Log

import com.elsadex.bluetooth.IInstaxQrPrintDownloadCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import com.elsadex.bluetooth.data.request.camera.QrTransferRequest
import com.elsadex.bluetooth.data.response.ECImageReceiveStartResponse
import com.elsadex.bluetooth.data.response.ECUrlUploadInfoResponse
import com.elsadex.bluetooth.data.response.ReceiveDataResponse
import com.elsadex.bluetooth.data.response.SupportFunctionInfoResponse
import com.elsadex.bluetooth.data.response.UrlMultiCutVideoInfoResponse
import com.elsadex.bluetooth.data.response.UrlUploadAddressResponse
import com.elsadex.bluetooth.data.response.VideoReceiveStartResponse
import com.elsadex.bluetooth.models.InstaxInfo
import com.elsadex.bluetooth.models.QRPrintTransferStatus
import com.elsadex.bluetooth.util.PictureType
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.SID
import com.elsadex.bluetooth.util.SupportFunctionInfoType
import com.elsadex.bluetooth.util.logger.BTLog

import java.io.File
import java.io.IOException

/**
 * Runs as an AUTO_IMAGE_TRANSFER task whose lifecycle is reported to listener, while transfer
 * events go to callback typed with this task.
 */
class AutoQrPrintDownloadTask(
  val instaxInfo: InstaxInfo
  , listener: ITaskListner
  , private val callback: IInstaxQrPrintDownloadCallback<AutoQrPrintDownloadTask>)
  : BaseTask(TaskType.AUTO_IMAGE_TRANSFER, listener) {
  /**
   * Buffers and metadata for the current record; replaced with a fresh object on each
   * URL_UPLOAD_INFO reply, so nothing carries over between records except what is copied in.
   */
  private var transferStatus: QRPrintTransferStatus = QRPrintTransferStatus(0)

  /**
   * One-based index of the video cut being fetched; raised after each cut ends and set back to 1
   * once the whole video completes.
   */
  private var cutNo=1
  /**
   * Set on the first doAction after cancellation, so the next doAction reports CANCELLED instead
   * of sending another cancel request.
   */
  var isCanelling:Boolean = false
  /**
   * The next request doAction sends; every branch of processResponse moves it before doAction
   * runs.
   */
  private var state: ImageUploadCommand = ImageUploadCommand.CAMERA_STATUS
  private var isPrintedImageTransfer=false
  private var isPrintedVideoTransfer=false
  private var isAddressAvailable=false
  private var imageStatus =false
  /**
   * Cut count from the multi-cut info reply, and the divisor (plus one) for progress; set to 0 for
   * image-only records so the image gets the full range.
   */
  private var totalNoOfCuts =0
  /**
   * Shared by the busy-camera retry and the URL info retry, and cleared after several successful
   * replies.
   */
  private var retryCount = 0
  private var fileName: String? = null
  private var dbIndex = 0
  private var imageType:PictureType = PictureType.PICINF_PICTYPE_NONE
  private var videoType:String = ".mp4"
  private var timeStart: Long = 0/* Start for time */
  private var timeStop : Long = 0
  private var image: File? = null
  private var video: File? = null
  private var qrPrintDir: File? = null
  private var numOfQRPrintData=0
  /**
   * Progress offset built up from finished video cuts and added to each later progress value;
   * cleared when a record completes.
   */
  private var progres =0


  /**
   * Restarts the machine at the camera status query and sends the first request.
   */
  override fun start() {
    super.start()
    super.start()
    this.status = InstaxServiceStatus.OK
    state = ImageUploadCommand.CAMERA_STATUS
    this.callback.onTaskStarted(this)
    doAction()
  }

  /**
   * Sends the request for the current state, or finishes the task on COMPLETED; called once per
   * reply and directly after connection loss or write timeout.
   */
  private fun doAction() {
    // Cancelling takes two passes: the first sends the cancel request and returns, and whatever
    // reply follows reaches this check again and finishes the task with CANCELLED.
    if (this.isCancelled) {
      if (isCanelling) {
        this.listener.onTaskFinished(InstaxServiceStatus.CANCELLED, null)
      } else {
        isCanelling = true
        imageDownloadCancel()
      }
      return
    }
    when (state) {

      ImageUploadCommand.CAMERA_STATUS ->                 // get Camera 4.1 status
        getCameraStatusRequest()

      ImageUploadCommand.IMAGE_UPLOAD_START -> urlPictureUploadStart()

      ImageUploadCommand.IMAGE_UPLOAD -> urlPictureUploadData()

      ImageUploadCommand.IMAGE_UPLOAD_END -> urlPictureUploadEnd()

      ImageUploadCommand.ADDRESS_UPLOAD -> urlUploadAddress()

      ImageUploadCommand.UPLOAD_DATA_COMPLETE -> urlUploadComplete()

      ImageUploadCommand.VIDEO_MULTI_CUT_INFO -> urlVideoMultiCutInfo()

      ImageUploadCommand.VIDEO_UPLOAD_START -> //start step by step
        urlVideoUploadStart()

      ImageUploadCommand.VIDEO_UPLOAD -> urlVideoUploadData()

      ImageUploadCommand.VIDEO_UPLOAD_END -> urlVideoUploadEnd()

      ImageUploadCommand.VIDEO_UPLOAD_COMPLETE -> urlVideoUploadComplete()

      // Reports the task's current status and result code, which errorOccured may have changed
      // from the OK set in start.
      ImageUploadCommand.COMPLETED -> this.listener.onTaskFinished(status, this.resultCode)

      ImageUploadCommand.URL_UPLOAD_INFO -> urlUploadInfo()

      else -> {}
    }
  }

  private fun imageDownloadCancel() {
    val request = QrTransferRequest.imageCancelRequest()
    this.listener.executeRequest(request)
  }

  private fun urlPictureUploadData() {
    // seqNumber picks the next chunk; it starts at 0 on each upload-start reply and rises after
    // every data reply.
    val request = QrTransferRequest.urlPictureUploadDataRequest(transferStatus.seqNumber)
    this.listener.executeRequest(request)

  }

  private fun urlPictureUploadEnd() {
    val request = QrTransferRequest.urlPictureUploadEndRequest()
    this.listener.executeRequest(request)
  }

  private fun urlPictureUploadStart() {
    val request = QrTransferRequest.urlPictureUploadStartRequest(dbIndex)
    this.listener.executeRequest(request)
  }

  private fun urlUploadAddress() {
    val request = QrTransferRequest.urlAddressDataRequest(dbIndex)
    this.listener.executeRequest(request)

  }

  private fun urlUploadComplete() {
    // The flags come from the last URL_UPLOAD_INFO reply for this dbIndex; the second flag is
    // always false here.
    val request = QrTransferRequest.urlUploadCompleteRequest(dbIndex,imageStatus,false,isAddressAvailable,isPrintedImageTransfer,isPrintedVideoTransfer)
    this.listener.executeRequest(request)
  }

  private fun urlUploadInfo() {
    val request = QrTransferRequest.urlUploadInfoRequest()
    this.listener.executeRequest(request)
  }

  private fun urlVideoMultiCutInfo() {
    val request = QrTransferRequest.urlVideMultiCutRequest(dbIndex)
    this.listener.executeRequest(request)
  }

  private fun urlVideoUploadComplete() {
    val request = QrTransferRequest.urlVideoUploadCompleteRequest(dbIndex,totalNoOfCuts)
    this.listener.executeRequest(request)
  }

  private fun urlVideoUploadData() {
    val request = QrTransferRequest.urlVideoUploadDataRequest(transferStatus.seqNumber)
    this.listener.executeRequest(request)
  }

  private fun urlVideoUploadEnd() {
    val request = QrTransferRequest.urlVideoUploadEndRequest()
    this.listener.executeRequest(request)
  }

  private fun urlVideoUploadStart() {
    // cutNo chooses which cut of the record at dbIndex is sent next.
    val request = QrTransferRequest.urlVideoUploadStartRequest(dbIndex,cutNo)
    BTLog.i("Cuts=$cutNo")
    this.listener.executeRequest(request)
  }

  /**
   * Forces COMPLETED before delegating, so the next doAction ends the task instead of sending
   * another request.
   */
  override fun errorOccured(code: InstaxServiceStatus, instaxStatus: ResultCode?, errorReason: String?) {
    state = ImageUploadCommand.COMPLETED
    super.errorOccured(code, instaxStatus, errorReason)
  }

  /**
   * No reply will arrive after a lost connection, so doAction is called here to finish the task.
   */
  override fun onConnectionLose() {
    errorOccured(InstaxServiceStatus.CONNECTION_LOSE, null, null)
    doAction()
  }

  /**
   * Same as connection loss: mark the error, then finish at once since no reply is coming.
   */
  override fun onWriteTimeOut() {
    errorOccured(InstaxServiceStatus.OPERATION_TIMEOUT, null, null)
    doAction()
  }

  @Throws(IOException::class)
  override fun processResponse(byteArray: ByteArray) {
    val response = Response(byteArray)
    if (response.status == InstaxServiceStatus.OK) {
      when (response.serviceId) {

        SID.SUPPORT_FUNCTION_INFO ->
        {
          val data = SupportFunctionInfoResponse(byteArray, instaxInfo)
          if (data.status === InstaxServiceStatus.OK) {
            if (data.type === SupportFunctionInfoType.CAMERA_FUNCTION_INFO) {
              // A zero count means no records are pending, so the task completes; otherwise the
              // count is reported and the info for the next record is requested.
              val numOfQRPrintData =
                       data.camera41Info?.numOfQRPrintData ?: 0
              BTLog.i("QRTransferCount = " + data.camera41Info?.numOfQRPrintData + ")")
              BTLog.i("AutoTransferCount = " + data.camera41Info?.autoImageTransferCount + ")")
              if (numOfQRPrintData == 0) {
                state = ImageUploadCommand.COMPLETED
              } else {
                retryCount = 0
                callback.onImageReceivingStarted(numOfQRPrintData);
                state = ImageUploadCommand.URL_UPLOAD_INFO
              }
            } else {
              errorOccured(InstaxServiceStatus.INVALID_RESPONSE, data.resultCode, data.errorReason)
            }
          } else {
            errorOccured(InstaxServiceStatus.INSTAX_ERROR, data.resultCode, data.errorReason)
          }
        }

        SID.URL_UPLOAD_INFO ->                 // EC_ServiceID_URLUploadInfo
        {
          // A non-OK result leaves state unchanged, so after a one-second sleep doAction asks for
          // the same info again. With retryCount starting at 0 this allows 11 retries and fails on
          // the twelfth failed reply in a row.
          if (response.resultCode === ResultCode.OK) {
            val data = ECUrlUploadInfoResponse(byteArray)
            if (data.status === InstaxServiceStatus.OK) {

              transferStatus = QRPrintTransferStatus(data.dbIndex)
              transferStatus.setUrlUploadInfo(data)
              imageStatus = data.imageAvailable
              // Either an available print image or an available image routes the record through
              // the image steps.
              isPrintedImageTransfer = data.printImageAvailable || data.imageAvailable
              isPrintedVideoTransfer=data.videoAvailable
              isAddressAvailable=data.addressAvailable
              BTLog.i("imageStatus" + imageStatus + " data.printImageAvailable" + data.printImageAvailable)
              BTLog.i(" data.videoAvailable" + data.videoAvailable + " data.addressAvailable" + data.addressAvailable)
              dbIndex = data.dbIndex
              // The file name is kept when an image or a video exists. A null name becomes the
              // text "null" in transferStatus.fileName.
              fileName =if (data.imageAvailable || data.videoAvailable) data.fileName else null
              transferStatus.fileName = fileName.toString()
              // Video comes first: multi-cut info, each cut, video complete, then
              // IMAGE_UPLOAD_START, so a record with both gets its image after the video. A record
              // with neither flag completes at once.
              if (isPrintedVideoTransfer) {
                image = null
                video = null
                transferStatus.urlAddress=""
                state = ImageUploadCommand.VIDEO_MULTI_CUT_INFO

              } else if (isPrintedImageTransfer) {
                image = null
                video = null
                transferStatus.urlAddress=""
                totalNoOfCuts = 0
                state = ImageUploadCommand.IMAGE_UPLOAD_START
              } else {
                state = ImageUploadCommand.COMPLETED
              }

            } else {
              errorOccured(InstaxServiceStatus.INSTAX_ERROR, data.resultCode, data.errorReason)
            }
          } else {
            Thread.sleep(1000)
            if (retryCount <= 10) {
              retryCount++
            } else {
              retryCount = 0
              errorOccured(InstaxServiceStatus.INSTAX_ERROR, response.resultCode, response.errorReason)
            }
          }
        }


        SID.URL_PICTURE_UPLOAD_START ->
        {
          val data = ECImageReceiveStartResponse(byteArray)
          if (data.status === InstaxServiceStatus.OK) {
            transferStatus.imageSize = data.pictureSize
            transferStatus.frameSize = data.frameSize
            imageType = data.pictureType
            transferStatus.zydial = data.dial.toInt()
            transferStatus.degree = data.degree.toInt()
            transferStatus.seqNumber = 0
            transferStatus.dateStamp = data.dateStamp
            state = ImageUploadCommand.IMAGE_UPLOAD
            // The zero-progress callback fires only while no cut progress has built up, i.e. for
            // the first segment of a record.
            if(progres==0){

              callback.onProgressWithSize(progres, 0)
            }
            retryCount=0

          } else {
            errorOccured(InstaxServiceStatus.INSTAX_ERROR, data.resultCode, data.errorReason)
          }
        }

        SID.URL_PICTURE_UPLOAD ->
        {
          val data = ReceiveDataResponse(byteArray)
          if (data.status === InstaxServiceStatus.OK) {

            // Chunks are appended in arrival order; a null partialData throws here.
            transferStatus.imageReceived.addAll(data.partialData!!.toList())
            transferStatus.seqNumber++

            val progress: Int = (transferStatus.imageProgress/(totalNoOfCuts +1))+progres
            BTLog.i("progress=$progress")
            val receivedByteSize= data.partialData?.size ?: 0
            BTLog.i("receivedByteSize=$receivedByteSize")
            if(progress<100){
              callback.onProgressWithSize(progress,receivedByteSize )
            }
            else{

              callback.onProgressWithSize(0, receivedByteSize);
            }

            if (transferStatus.isImageTransferCompleted) {
              state = ImageUploadCommand.IMAGE_UPLOAD_END
            }

          } else {
            errorOccured(InstaxServiceStatus.INSTAX_ERROR, data.resultCode, data.errorReason)
          }
        }
        SID.URL_PICTURE_UPLOAD_END -> {
          callback.onProgressWithSize(100,0)
          transferStatus.filePath=image?.absolutePath.toString()
          val b = transferStatus.imageReceived.toByteArray()
          // Decodes all chunks received for the image; BitmapFactory returns null if the bytes are
          // not a decodable image.
          transferStatus.bitmap = BitmapFactory.decodeByteArray(b,0,b.size)

          // Without an address the image is delivered now; otherwise delivery waits for the
          // address reply so transferStatus carries both.
          if(isPrintedImageTransfer && !(isAddressAvailable)) {
            callback.onMediaReceived(transferStatus)
            state = ImageUploadCommand.UPLOAD_DATA_COMPLETE
          } else {
            state = ImageUploadCommand.ADDRESS_UPLOAD
          }
        }

        SID.URL_UPLOAD_ADDRESS ->
        {
          val data= UrlUploadAddressResponse(byteArray)
           // A null address becomes the text "null" via toString.
           transferStatus.urlAddress = data.address.toString()
          callback.onMediaReceived(transferStatus)
          state=ImageUploadCommand.UPLOAD_DATA_COMPLETE

        }

        SID.URL_UPLOAD_DATA_COMPLETE ->
        {
          // Clears the cut offset and goes back to the status query, which finds the next pending
          // record or completes.
          progres=0
          Response(byteArray)
          state = ImageUploadCommand.CAMERA_STATUS
        }
        SID.URL_VIDEO_MULTIPLE_CUT_INFO ->
        {
          val data = UrlMultiCutVideoInfoResponse(byteArray)
          // The state still moves to the first cut on a non-OK reply, with totalNoOfCuts left at
          // its earlier value.
          if(data.status === InstaxServiceStatus.OK){
            totalNoOfCuts =data.noOfCuts
            transferStatus.numOfCuts =data.noOfCuts
            Log.e("xyz", "URL_VIDEO_MULTIPLE_CUT_INFO: " +totalNoOfCuts )
            retryCount=0
          }
          state=ImageUploadCommand.VIDEO_UPLOAD_START
        }
        SID.URL_VIDEO_UPLOAD_START ->                 // EC_ServiceID_VideoUploadStart
        {
          // Each cut gets an empty buffer; totalCutVideoSize below keeps the running size across
          // cuts.
          transferStatus.videoReceived.reset()
          val data = VideoReceiveStartResponse(byteArray)
          if (data.status === InstaxServiceStatus.OK) {
            if(progres==0) {

              callback.onProgressWithSize(progres, 0)
            }
            transferStatus.totalCutVideoSize = transferStatus.totalCutVideoSize + data.videoSize
            transferStatus.videoSize = data.videoSize
            transferStatus.frameSize = data.frameSize
            videoType = data.videoType.toString()
            transferStatus.seqNumber = 0
            state = ImageUploadCommand.VIDEO_UPLOAD

          } else {
            errorOccured(InstaxServiceStatus.INSTAX_ERROR, data.resultCode, data.errorReason)
          }
        }

        SID.URL_VIDEO_UPLOAD ->                 // EC_ServiceID_VideoUploadData
        {
          val data = ReceiveDataResponse(byteArray)
          if (data.status === InstaxServiceStatus.OK) {
            BTLog.i("noOfCuts="+ totalNoOfCuts +",transferStatus.videoProgress"+transferStatus.videoProgress+",progres"+progres)
            // If videoProgress reaches 100 at the end of each cut, two cuts give 100 / 3 + 0 = 33
            // after cut 1, 33 + 33 = 66 after cut 2, and the image then ends at 100 / 3 + 66 = 99.
            var progress = (transferStatus.videoProgress / (totalNoOfCuts+1))+progres
            BTLog.i("progress=$progress")

            val receivedByteSize= data.partialData?.size ?: 0
            BTLog.i("receivedByteSize=$receivedByteSize")
            callback.onProgressWithSize(progress, receivedByteSize)
            data.partialData!!.forEach {
              transferStatus.videoReceived.write(it.toInt())
            }

            transferStatus.seqNumber++
            if (transferStatus.isVideoTransferComplete) {
              // The offset moves forward only when a cut finishes, so within a cut progress is
              // always measured from the previous cut's end.
              progres=progress
              state = ImageUploadCommand.VIDEO_UPLOAD_END
            }

          } else {
            errorOccured(InstaxServiceStatus.INSTAX_ERROR, data.resultCode, data.errorReason)
          }
        }
        SID.URL_VIDEO_UPLOAD_END ->                 // EC_ServiceID_VideoUploadEnd
        {
          callback.onCutVideoReceived(transferStatus)
          cutNo+=1
          // With totalNoOfCuts = 2, cutNo becomes 2 after the first cut (fetch again) and 3 after
          // the second (finish the video).
          state = if(cutNo>totalNoOfCuts){
            ImageUploadCommand.VIDEO_UPLOAD_COMPLETE
          } else{
            transferStatus.seqNumber=0
            ImageUploadCommand.VIDEO_UPLOAD_START
          }


        }
        SID.URL_VIDEO_UPLOAD_COMPLETE ->                 // EC_ServiceID_VideoUploadComplete
        {
          if (response.status === InstaxServiceStatus.OK) {
            BTLog.i("progress=100")

            // Moves on to the same record's image and sets cutNo back to 1 for the next record.
            state = ImageUploadCommand.IMAGE_UPLOAD_START
            cutNo=1
          } else {
            errorOccured(InstaxServiceStatus.INSTAX_ERROR, response.resultCode, response.errorReason)
          }
        }
        else -> {
          // An unexpected service id ends the task.
          errorOccured(InstaxServiceStatus.INSTAX_ERROR, response.resultCode, response.errorReason)
        }
      }
    } else {
      // camera get busy
      if (response.status == InstaxServiceStatus.INSTAX_ERROR && response.resultCode == ResultCode.CAMERA_BUSY) {
        // A busy camera restarts the record from the status query after 100 ms; as with the info
        // retry, the twelfth busy reply in a row ends the task.
        Thread.sleep(100)
        if (retryCount <= 10) {
          retryCount++
          state = ImageUploadCommand.CAMERA_STATUS
        } else {
          retryCount = 0

          errorOccured(InstaxServiceStatus.INSTAX_ERROR, response.resultCode, response.errorReason)
        }
      } else {
        // Any other failed reply ends the task with the reply's own status and result code.
        errorOccured(response.status, response.resultCode, response.errorReason)
      }
    }
    // Runs after every reply, so the state chosen above is acted on at once.
    doAction()
  }
}
