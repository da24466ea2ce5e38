/*
 * Uploads one frame to the device as four images in a fixed order (large frame, large mask, small
 * frame, small mask), then optionally sets the frame's name. The upload first checks device info,
 * then battery, then camera. Each step sends one request through the listener. The reply comes
 * back through processResponse, which moves state forward and calls doAction to send the next
 * request, so the two methods take turns. Images are sent in chunks whose size the device chooses.
 * A "now printing" error parks the task so restartOperation can resume it.
 */
package com.elsadex.bluetooth.task

import com.elsadex.bluetooth.IInstaxServiceProgressCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.request.FrameSetRequest
import com.elsadex.bluetooth.data.response.FileTransferDataResponse
import com.elsadex.bluetooth.data.response.FileTransferStartResponse
import com.elsadex.bluetooth.data.response.SupportFunctionInfoResponse
import com.elsadex.bluetooth.models.InstaxClientInfo
import com.elsadex.bluetooth.models.InstaxInfo
import com.elsadex.bluetooth.util.FrameImageType
import com.elsadex.bluetooth.util.PictureType
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.SID
import com.elsadex.bluetooth.util.SupportFunctionInfoType

import java.io.IOException
import kotlin.math.min

/**
 * frameNo is the slot number used in every image start request and in the name request.
 */
class FrameSetTask(
    private val frameNo: Int,
    private var frameL: ByteArray,
    private var maskL: ByteArray,
    private var frameS: ByteArray,
    private var maskS: ByteArray,
    val instaxInfo: InstaxInfo,
    private val instaxClientInfo: InstaxClientInfo,
    private val frameName: String?,
    val callback: IInstaxServiceProgressCallback<FrameSetTask>,
    listner: ITaskListner
) : BaseTask(TaskType.FRAME_SET, listner) {

    /**
     * Holds the step that was running when a "now printing" error paused the task;
     * restartOperation restores it. It starts at IDLE, which doAction ignores.
     */
    private var lastState: FrameMaskCommand = FrameMaskCommand.IDLE
    /**
     * The step doAction runs next; start resets it to INSTAX_INFO_CHECK.
     */
    private var state: FrameMaskCommand = FrameMaskCommand.INSTAX_INFO_CHECK
    /**
     * The image currently being sent; each start method sets it before the data states read it
     * with !!.
     */
    private var imageData: ByteArray? = null
    /**
     * Chunk length in bytes, taken from the device's start response for each image.
     */
    private var frameSize: Int = 0
    /**
     * Number of chunks already sent for the current image; reset to 0 by each start response.
     */
    private var seqNo: Int = 0

    private fun checkInstaxInfo() {
        // On failure the status is stored and the task jumps to COMPLETED, so doAction reports the
        // error without sending any request.
        val stat = this.checkInstaxInfo(instaxInfo, instaxClientInfo)
        if (stat == InstaxServiceStatus.OK) {
            state = FrameMaskCommand.BATTERY_INFO
        } else {
            status = stat
            state = FrameMaskCommand.COMPLETED
        }
        doAction()
    }

    private fun doAction() {

        // Checked before every step, so a cancel takes effect at the next reply; it reports
        // CANCELLED with no result code.
        if (this.isCancelled){
            this.listener.onTaskFinished(InstaxServiceStatus.CANCELLED,null)
            return
        }

        // Each of the four images takes a quarter of the overall progress
        when (state) {
            FrameMaskCommand.INSTAX_INFO_CHECK -> {
                callback.onTaskStarted(this)
                checkInstaxInfo()
            }
            FrameMaskCommand.BATTERY_INFO -> getBatteryStatusRequest()
            FrameMaskCommand.CAMERA_INFO -> getCameraStatusRequest()
            FrameMaskCommand.FRAME_START -> {
                callback.onProgress(0)
                frameSetStartImageData()
            }
            FrameMaskCommand.FRAME_DATA -> {
                // Progress within the first quarter, e.g. seqNo 4, frameSize 100, 1000-byte image
                // gives 4*100*25/1000 = 10. min caps it at 25 when the last short chunk pushes
                // seqNo*frameSize past the size; maxOf avoids dividing by zero for an empty image.
                callback.onProgress(min(25,((seqNo * frameSize)*25) /maxOf(1, imageData!!.size)))
                frameSetImageData()
            }
            FrameMaskCommand.FRAME_END -> {
                callback.onProgress(25)
                frameSetEndData()
            }
            FrameMaskCommand.MASK_START -> frameSetStartMaskData()
            FrameMaskCommand.MASK_DATA -> {
                // Same formula as the frame data, shifted into the 25–50 range.
                callback.onProgress(min(50,(((seqNo * frameSize)*25) /maxOf(1, imageData!!.size))+25))
                frameSetImageData()
            }
            FrameMaskCommand.MASK_END -> {
                callback.onProgress(50)
                frameSetEndData()
            }
            FrameMaskCommand.FRAME_SMALL_START -> frameSetStartSmallImageData()
            FrameMaskCommand.FRAME_SMALL_DATA -> {
                callback.onProgress(min(75,(((seqNo * frameSize)*25) /maxOf(1, imageData!!.size))+50))
                frameSetImageData()
            }
            FrameMaskCommand.FRAME_SMALL_END -> {
                callback.onProgress(75)
                frameSetEndData()
            }
            FrameMaskCommand.MASK_SMALL_START -> frameSetStartSmallMaskData()
            FrameMaskCommand.MASK_SMALL_DATA -> {
                callback.onProgress(min(100,(((seqNo * frameSize)*25) /maxOf(1, imageData!!.size))+75))
                frameSetImageData()
            }
            // No progress is reported here; 100 is sent only at COMPLETED with an OK status.
            FrameMaskCommand.MASK_SMALL_END -> frameSetEndData()
            FrameMaskCommand.FRAME_NAME_SET -> setFrameName()
            FrameMaskCommand.COMPLETED -> {
                if (status == InstaxServiceStatus.OK) {
                    callback.onProgress(100)
                }
                listener.onTaskFinished(status, resultCode)
            }
            else -> {

            }
        }
    }

    /**
     * All four end states share this request; processResponse uses the current end state to choose
     * the next image.
     */
    private fun frameSetEndData() {
        val request = FrameSetRequest.imageEndRequest()
        listener.executeRequest(request)
    }

    private fun frameSetImageData() {
        // Once the sent bytes reach the image size, this switches to the matching END state and
        // recurses without sending. Example: a 250-byte image with frameSize 100 sends chunks
        // 0–100, 100–200 and 200–250; after the third reply, 300 >= 250.
        if (seqNo * frameSize >= imageData!!.size) {
            state = when (state) {
                FrameMaskCommand.FRAME_DATA -> FrameMaskCommand.FRAME_END
                FrameMaskCommand.MASK_DATA -> FrameMaskCommand.MASK_END
                FrameMaskCommand.FRAME_SMALL_DATA -> FrameMaskCommand.FRAME_SMALL_END
                else -> FrameMaskCommand.MASK_SMALL_END
            }
            doAction()
        } else {
            // seqNo is raised first, so offset marks the end of the chunk. The request index
            // seqNo-1 is zero-based, and coerceAtMost trims the last chunk.
            seqNo++
            val offset = seqNo * frameSize;
            val dataRequest =
                FrameSetRequest.imageDataRequest((seqNo - 1), imageData!!.slice((((offset-frameSize)) until offset.coerceAtMost(imageData!!.size))).toByteArray())
            listener.executeRequest(dataRequest)
        }
    }

    private fun frameSetStartImageData() {
        // imageData must be set before the request, because the data states and the progress
        // formula read it after the start reply.
        imageData = frameL
        val request = FrameSetRequest.imageStartRequest(
            PictureType.PICINF_PICTYPE_JPEG,
            frameNo,
            imageData!!.size,
            FrameImageType.JPEG_LARGE
        )
        listener.executeRequest(request)
    }

    private fun frameSetStartMaskData() {
        imageData = maskL
        val request = FrameSetRequest.imageStartRequest(
            PictureType.PICINF_PICTYPE_JPEG,
            frameNo,
            imageData!!.size,
            FrameImageType.MASK_LARGE
        )
        listener.executeRequest(request)
    }

    private fun frameSetStartSmallImageData() {
        imageData = frameS
        val request = FrameSetRequest.imageStartRequest(
            PictureType.PICINF_PICTYPE_JPEG,
            frameNo,
            imageData!!.size,
            FrameImageType.JPEG_SMALL
        )
        listener.executeRequest(request)
    }

    private fun frameSetStartSmallMaskData() {
        imageData = maskS
        val request = FrameSetRequest.imageStartRequest(
            PictureType.PICINF_PICTYPE_JPEG,
            frameNo,
            imageData!!.size,
            FrameImageType.MASK_SMALL
        )
        listener.executeRequest(request)
    }

    private fun setFrameName() {
        // With no name, the name request is skipped and the task completes at once.
        if (frameName != null) {
            val request = FrameSetRequest.setNameRequest(frameNo, frameName)
            listener.executeRequest(request)
        } else {
            state = FrameMaskCommand.COMPLETED
            doAction()
        }
    }

    override fun errorOccured(code: InstaxServiceStatus, instaxStatus: ResultCode?, errorReason: String?) {
        // A "now printing" error pauses the task; restartOperation resumes from the saved state
        if (instaxStatus !== null && instaxStatus == ResultCode.NOW_PRINTING_ERROR) {
            this.lastState = this.state
            // The chunk that failed was already counted, so seqNo steps back and the resumed run
            // resends it.
            if (this.state in listOf(FrameMaskCommand.FRAME_DATA, FrameMaskCommand.MASK_DATA, FrameMaskCommand.FRAME_SMALL_DATA, FrameMaskCommand.MASK_SMALL_DATA)) {
                seqNo--
            }
            callback.onProcessingErrorOccured()
            // IDLE makes the doAction that follows do nothing until restartOperation is called.
            this.state = FrameMaskCommand.IDLE
        }else{
            // Any other error ends the task; the next doAction reports it.
            this.state = FrameMaskCommand.COMPLETED
        }
        super.errorOccured(code, instaxStatus,errorReason)
    }

    override fun onConnectionLose() {
        // No reply will drive the next step here, so doAction is called directly to reach
        // COMPLETED.
        errorOccured(InstaxServiceStatus.CONNECTION_LOSE, null, null)
        doAction()
    }

    override fun onWriteTimeOut() {
        errorOccured(InstaxServiceStatus.OPERATION_TIMEOUT, null, null)
        doAction()
    }

    @Throws(IOException::class)
    override fun processResponse(byteArray: ByteArray) {
        // The header is checked first; only OK replies are handled by service id.
        val response = EncoderHelpers.parseResponse("byteArray",byteArray, byteArray)
        if(response.status == InstaxServiceStatus.OK) {
            when (response.serviceId) {
                SID.SUPPORT_FUNCTION_INFO -> {
                    val infoResponse = SupportFunctionInfoResponse(byteArray, instaxInfo)
                    if (infoResponse.status == InstaxServiceStatus.OK) {
                        if (infoResponse.type === SupportFunctionInfoType.BATTERY_INFO) {
                            if(infoResponse.batteryInfo!!.isGood){
                                state = FrameMaskCommand.CAMERA_INFO
                            }else{
                                // Low battery goes through errorOccured, which sets COMPLETED and
                                // stops the upload.
                                errorOccured(InstaxServiceStatus.INSTAX_ERROR, ResultCode.LOW_POWER_ERROR, null)
                            }
                        } else if (infoResponse.type === SupportFunctionInfoType.CAMERA_FUNCTION_INFO) {
                            state = FrameMaskCommand.FRAME_START
                        }
                    } else {
                        errorOccured(InstaxServiceStatus.INSTAX_ERROR, infoResponse.resultCode, infoResponse.errorReason)
                    }
                }
                SID.FRAME_PICTURE_DOWNLOAD_START -> {
                    val startResponse = FileTransferStartResponse(byteArray)
                    // A reply without a frameSize is treated as a failure, because chunking needs
                    // it.
                    if (startResponse.status == InstaxServiceStatus.OK && startResponse.frameSize != null) {
                        seqNo = 0
                        frameSize = startResponse.frameSize!!
                        // The else branch sends MASK_SMALL_START, and any unexpected state, to
                        // MASK_SMALL_DATA.
                        state = when (state) {
                            FrameMaskCommand.FRAME_START -> FrameMaskCommand.FRAME_DATA
                            FrameMaskCommand.MASK_START -> FrameMaskCommand.MASK_DATA
                            FrameMaskCommand.FRAME_SMALL_START -> FrameMaskCommand.FRAME_SMALL_DATA
                            else -> FrameMaskCommand.MASK_SMALL_DATA
                        }
                    } else {
                        errorOccured(InstaxServiceStatus.INSTAX_ERROR, startResponse.resultCode, startResponse.errorReason)
                    }
                }
                SID.FRAME_PICTURE_DOWNLOAD -> {
                    val dataResponse = FileTransferDataResponse(byteArray)
                    if (dataResponse.status == InstaxServiceStatus.OK) {
                        // The data state stays the same; doAction then sends the next chunk or
                        // finds that the image is finished.
                        state = when (state) {
                            FrameMaskCommand.FRAME_DATA -> FrameMaskCommand.FRAME_DATA
                            FrameMaskCommand.MASK_DATA -> FrameMaskCommand.MASK_DATA
                            FrameMaskCommand.FRAME_SMALL_DATA -> FrameMaskCommand.FRAME_SMALL_DATA
                            else -> FrameMaskCommand.MASK_SMALL_DATA
                        }
                    } else {
                        errorOccured(InstaxServiceStatus.INSTAX_ERROR, dataResponse.resultCode, dataResponse.errorReason)
                    }
                }
                SID.FRAME_PICTURE_DOWNLOAD_END -> {
                    // Each end reply moves on to the next image's start. After the small mask, the
                    // else branch goes to name setting.
                    state = when (state) {
                        FrameMaskCommand.FRAME_END -> FrameMaskCommand.MASK_START
                        FrameMaskCommand.MASK_END -> FrameMaskCommand.FRAME_SMALL_START
                        FrameMaskCommand.FRAME_SMALL_END -> FrameMaskCommand.MASK_SMALL_START
                        else -> FrameMaskCommand.FRAME_NAME_SET
                    }
                }
                SID.FRAME_PICTURE_NAME_SETTING -> state = FrameMaskCommand.COMPLETED
                else -> {
                }
            }
        } else {
            errorOccured(InstaxServiceStatus.INSTAX_ERROR, response.resultCode, response.errorReason)
        }
        // Runs after every reply, including failures, which by now have set COMPLETED or IDLE.
        doAction()
    }

    fun restartOperation() {
        // Clears the paused error so the resumed run can still finish with OK.
        status = InstaxServiceStatus.OK
        resultCode = null
        state = lastState
        doAction()
    }

    override fun start() {
        super.start()
        // Resetting state here means a restarted task always begins with the info check.
        state = FrameMaskCommand.INSTAX_INFO_CHECK
        doAction()
    }
}
