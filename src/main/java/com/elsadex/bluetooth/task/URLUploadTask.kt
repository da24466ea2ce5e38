/*
 * Downloads the items waiting on an instax camera over Bluetooth, one request and one reply at a
 * time, and hands each saved image, its optional audio and its optional upload address to the
 * callback. doAction sends the request for the current state through the listener. processResponse
 * parses each reply, picks the next state and calls doAction again, so the two drive each other
 * until the COMPLETED step reports to the listener. The image and the audio share one set of
 * transfer fields: fileSize, frameSize, sequenceNo and the fileData buffer are reset at each start
 * reply. Entering IDLE, with the next step kept in lastSate, pauses the flow until restartTask or
 * soundChekiUploadCompletedContinueTask resumes it.
 */
package com.elsadex.bluetooth.task

import android.media.ExifInterface
import com.elsadex.bluetooth.IInstaxUrlUploadCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.request.UrlUploadRequest
import com.elsadex.bluetooth.data.response.AudioReceiveStartResponse
import com.elsadex.bluetooth.data.response.ImageReceiveDataResponse
import com.elsadex.bluetooth.data.response.ImageReceiveStartResponse
import com.elsadex.bluetooth.data.response.SupportFunctionInfoResponse
import com.elsadex.bluetooth.data.response.UrlUploadAddressResponse
import com.elsadex.bluetooth.data.response.UrlUploadInfoResponse
import com.elsadex.bluetooth.models.InstaxClientInfo
import com.elsadex.bluetooth.models.InstaxInfo
import com.elsadex.bluetooth.models.SoundChekiInfo
import com.elsadex.bluetooth.util.AudioType
import com.elsadex.bluetooth.util.PictureType
import com.elsadex.bluetooth.util.ReceivedMediaType
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.SID
import com.elsadex.bluetooth.util.SupportFunctionInfoType
import com.elsadex.bluetooth.util.logger.BTLog
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

/**
 * Runs as a BaseTask of type URL_UPLOAD. instaxInfo and instaxClientInfo are checked before any
 * request, imageDir and audioDir receive the saved files, and the listener sends the requests and
 * takes the final status.
 */
class URLUploadTask
    (
        val instaxInfo: InstaxInfo,
        private val instaxClientInfo: InstaxClientInfo,
        private val imageDir: File,
        private val audioDir: File,
        val callback: IInstaxUrlUploadCallback,
        listner: ITaskListner
) : BaseTask(TaskType.URL_UPLOAD, listner) {


    // Step whose request doAction sends next. IDLE sends nothing and leaves the task waiting for a
    // resume call.
    private var state: CameraTransferCommand
    // Step to return to when a paused task resumes. It is set before entering IDLE, and set to
    // COMPLETED when the connection drops or a write times out while idle, so the resume ends the
    // task.
    private var lastSate: CameraTransferCommand = CameraTransferCommand.IDLE
    // Camera-side index of the item being fetched. It comes from the upload info reply and is
    // passed to the start, address and complete requests.
    private var dbIndex = 0
    private var isImageAvailable = false
    private var isAudioAvailable = false
    private var isAddressAvailable = false
    private var imageType: PictureType = PictureType.PICINF_PICTYPE_NONE
    private var audioType: AudioType = AudioType.PICINF_AUDIO_NONE
    // Frame size and total size come from the start reply of the image or the audio. sequenceNo
    // counts the frames requested so far and also serves as the next frame number.
    private var frameSize = 0
    private var fileSize = 0
    private var sequenceNo = 0
    // Collects the received frames of the current image or audio until the end reply writes them
    // to a file.
    private val fileData = ArrayList<Byte>()
    private var address: String? = null
    private var image: File? = null
    private var audio: File? = null
    // Pending item count, read from the camera info on every round. While it is above 1, the task
    // loops back to the battery check after an item completes.
    private var soundChekisCount = 0
    // Base name for saved files. It holds the camera's name when the camera sends both image and
    // audio, and stays null otherwise until saveData generates one.
    private var fileName: String?=null

    init {
        state = CameraTransferCommand.INSTAX_INFO_CHECK
    }

    // Mirrors imageDataRequest for audio: frames are requested until frameSize * sequenceNo
    // reaches fileSize, then the end step runs at once without waiting for another reply.
    private fun audioDataRequest() {
        if (frameSize * sequenceNo >= fileSize) {
            state = CameraTransferCommand.AUDIO_END
            doAction()
        } else {
            // num takes the value before the increment, so frames are numbered from 0.
            val num = sequenceNo++
            val request = UrlUploadRequest.urlAudioUploadDataRequest(num)
            listener.executeRequest(request)
        }
    }

    private fun audioEndRequest() {
        val request = UrlUploadRequest.urlAudioUploadEndRequest()
        listener.executeRequest(request)
    }

    private fun audioStartRequest() {
        val request = UrlUploadRequest.urlAudioUploadStartRequest(dbIndex)
        listener.executeRequest(request)
    }

    // Delegates the check to the base class. On failure the status is kept for the COMPLETED step,
    // which reports it to the listener.
    private fun checkInstaxInfo() {
        val status = checkInstaxInfo(instaxInfo, instaxClientInfo)
        if (status == InstaxServiceStatus.OK) {
            state = CameraTransferCommand.BATTERY_INFO
        } else {
            this.status = status
            state = CameraTransferCommand.COMPLETED
        }
        doAction()
    }

    private fun checkSoundCheckRequest() {
        val request = UrlUploadRequest.urlUploadInfoRequest()
        listener.executeRequest(request)
    }

    // Called after each reply and after each local change of step. The cancel flag is checked
    // first, so a cancelled task stops before sending another request. IDLE falls through to the
    // empty branch and sends nothing.
    private fun doAction() {
        if (isCancelled) {
            listener.onTaskFinished(InstaxServiceStatus.CANCELLED, null)
            return
        }

        when (state) {
            CameraTransferCommand.INSTAX_INFO_CHECK -> checkInstaxInfo()
            CameraTransferCommand.BATTERY_INFO -> getBatteryStatusRequest()
            CameraTransferCommand.CAMERA_INFO -> getCameraStatusRequest()
            CameraTransferCommand.SOUND_CHECKI_CHECK -> checkSoundCheckRequest()
            CameraTransferCommand.IMAGE_START -> {
                callback.onImageReceivingStarted()
                callback.onProgress(0)
                imageStartRequest()
            }

            CameraTransferCommand.IMAGE_DATA -> {
                // Integer progress from the frames requested so far, capped at 100. For example,
                // frameSize 1000, fileSize 2500 and sequenceNo 2 give 2000 * 100 / 2500 = 80.
                val percent = Math.min(sequenceNo * frameSize * 100 / fileSize, 100)
                callback.onProgress(percent)
                imageDataRequest()
            }

            CameraTransferCommand.IMAGE_END -> {
                // The end request is sent before progress reaches 100. The file is written only
                // when the reply to this request arrives.
                imageEndRequest()
                callback.onProgress(100)
            }

            CameraTransferCommand.AUDIO_START -> {
                callback.onAudioReceivingStarted()
                callback.onProgress(0)
                audioStartRequest()
            }

            CameraTransferCommand.AUDIO_DATA -> {
                val percent = Math.min(sequenceNo * frameSize * 100 / fileSize, 100)
                callback.onProgress(percent)
                audioDataRequest()
            }

            CameraTransferCommand.AUDIO_END -> {
                audioEndRequest()
                callback.onProgress(100)
            }

            CameraTransferCommand.URL_ADDRESS -> urlAddressRequest()
            CameraTransferCommand.TRANSFER_COMPLETE -> transferCompleteRequest()
            // Reports the stored status to the listener, ending the task.
            CameraTransferCommand.COMPLETED -> listener.onTaskFinished(status, null)
            else -> {}
        }
    }

    // Ends the image once the requested frames cover fileSize. With fileSize 2500 and frameSize
    // 1000, frames 0, 1 and 2 are requested, and after the third reply 3 * 1000 >= 2500 moves the
    // task to IMAGE_END.
    private fun imageDataRequest() {
        if (frameSize * sequenceNo >= fileSize) {
            state = CameraTransferCommand.IMAGE_END
            doAction()
        } else {
            val num = sequenceNo++
            val request = UrlUploadRequest.urlPictureUploadDataRequest(num)
            listener.executeRequest(request)
        }
    }

    private fun imageEndRequest() {
        val request = UrlUploadRequest.urlPictureUploadEndRequest()
        listener.executeRequest(request)
    }

    private fun imageStartRequest() {
        val request = UrlUploadRequest.urlPictureUploadStartRequest(dbIndex)
        listener.executeRequest(request)
    }

    // Writes fileData to dir under fileName plus extension. It returns that File even when writing
    // failed, because errors are only logged.
    private fun saveData(dir: File, extension: String): File {
        val currentName = fileName
        // A name that is null or not a plain single name is replaced by 20 characters: INSTAX
        // followed by the start of a random UUID.
        if (currentName == null || !isPlainFileName("$currentName$extension"))
        {
            fileName = "INSTAX${UUID.randomUUID()}".slice(0..19)
        }
        // The chosen name stays in the field, so the audio saved later in the same round starts
        // from the same name as its image.
        var fileName = File(dir, "${this.fileName}$extension")
        var count = 0
        // Append a counter to the name until it no longer collides with an existing file
        while (fileName.exists())
        {
            count++
            this.fileName = this.fileName?.take(20) + "(${count})"
            fileName = File(dir, "${this.fileName}$extension")
        }
        BTLog.i("fileName=${this.fileName}")
        try {
            val stream = FileOutputStream(fileName)
            try {
                stream.write(fileData.toByteArray())
                stream.flush()
            } finally {
                stream.close()
            }
            //**To Correct The Orientation**//
            if (extension == PictureType.PICINF_PICTYPE_JPEG.extension && (instaxInfo.modelNumber == "HM1" || instaxInfo.modelNumber == "FI019")) {
                val exifInterface = ExifInterface(fileName.path)
                exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString())
                exifInterface.saveAttributes()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            BTLog.e(e.localizedMessage)
        } catch (e: Exception) {
            e.printStackTrace()
            BTLog.e(e.localizedMessage)
        }

        return fileName
    }

    // Rejects empty names, . and .., any path separator and NUL, so the joined name points to one
    // entry directly inside dir.
    private fun isPlainFileName(name: String): Boolean {
        return name.isNotEmpty() && name != "." && name != ".." &&
                name.indexOf('/') < 0 && name.indexOf(File.separatorChar) < 0 && name.indexOf('\u0000') < 0
    }

    private fun transferCompleteRequest() {
        // The flag tells the camera whether this item included audio.
        val request = if (isAudioAvailable) {
            UrlUploadRequest.urlUploadCompleteRequest(dbIndex, true)
        } else {
            UrlUploadRequest.urlUploadCompleteRequest(dbIndex, false)
        }
        listener.executeRequest(request)
    }

    private fun urlAddressRequest() {
        val request = UrlUploadRequest.urlAddressDataRequest(dbIndex)
        listener.executeRequest(request)
    }

    // A now-printing error pauses the task instead of ending it: the current step is kept in
    // lastSate and the task waits in IDLE until restartTask. Any other error moves to COMPLETED,
    // which the caller's doAction then reports to the listener.
    override fun errorOccured(code: InstaxServiceStatus, instaxStatus: ResultCode?, errorReason: String?) {
        if (instaxStatus != null && instaxStatus == ResultCode.NOW_PRINTING_ERROR)
        {
            // The failed frame number was already counted, so step back to request it again.
            if ((state == CameraTransferCommand.IMAGE_DATA || state == CameraTransferCommand.AUDIO_DATA) && sequenceNo > 0)
                sequenceNo--
            lastSate = state
            callback.onProcessingErrorOccured()
            state = CameraTransferCommand.IDLE
        }
        else
            state = CameraTransferCommand.COMPLETED

        super.errorOccured(code, instaxStatus, errorReason)
    }


    // While IDLE, no request is in flight, so the loss is only recorded and reported when the
    // paused task resumes. In any other state the task finishes at once through COMPLETED.
    override fun onConnectionLose() {
        if (state == CameraTransferCommand.IDLE) {
            lastSate = CameraTransferCommand.COMPLETED
            status = InstaxServiceStatus.CONNECTION_LOSE
        } else {
            errorOccured(InstaxServiceStatus.CONNECTION_LOSE, null, null)
            doAction()
        }
    }

    // Works like onConnectionLose, except that no status is recorded while idle.
    override fun onWriteTimeOut() {
        if (state == CameraTransferCommand.IDLE)
            lastSate = CameraTransferCommand.COMPLETED
        else {
            errorOccured(InstaxServiceStatus.OPERATION_TIMEOUT, null, null)
            doAction()
        }
    }


    @Throws(IOException::class)
    override fun processResponse(byteArray : ByteArray) {

        // The generic parse gives the status and serviceId. Each branch below parses the same
        // bytes again into its typed reply.
        val response = EncoderHelpers.parseResponse("byteArray", byteArray, byteArray)

        if (response.status == InstaxServiceStatus.OK) {
            // An unlisted service id, or a support-function reply of another type, leaves state
            // unchanged, so the doAction at the end sends the same request again.
            when (response.serviceId) {
                SID.SUPPORT_FUNCTION_INFO -> {
                    val response = SupportFunctionInfoResponse(byteArray,instaxInfo)
                    if (response.status == InstaxServiceStatus.OK) {
                        if (response.type === SupportFunctionInfoType.BATTERY_INFO) {
                            // A battery that is not good ends the task with LOW_POWER_ERROR
                            // through errorOccured.
                            if (response.batteryInfo!!.isGood) {
                                state = CameraTransferCommand.CAMERA_INFO
                            } else {
                                errorOccured(InstaxServiceStatus.INSTAX_ERROR, ResultCode.LOW_POWER_ERROR, null)
                            }
                        } else if (response.type === SupportFunctionInfoType.CAMERA_FUNCTION_INFO) {
                            val cameraInfo = response.cameraInfo!!
                            // uploadNum is the number of items still waiting. Zero finishes the
                            // task without fetching anything.
                            soundChekisCount = cameraInfo.uploadNum
                            BTLog.i("Upload Count: $soundChekisCount")
                            state = if (soundChekisCount > 0) {
                                CameraTransferCommand.SOUND_CHECKI_CHECK
                            } else {
                                CameraTransferCommand.COMPLETED
                            }
                        }
                    } else {
                        errorOccured(InstaxServiceStatus.INSTAX_ERROR, response.resultCode, response.errorReason)
                    }
                }
                SID.URL_UPLOAD_INFO -> {
                    val response = UrlUploadInfoResponse(byteArray)
                    if (response.status == InstaxServiceStatus.OK) {

                        // An item counts as having an image when either kind of image is present.
                        // Without an image, the task completes even if audio is present.
                        isImageAvailable = response.imageAvailable || response.printImageAvailable
                        isAudioAvailable = response.audioAvailable
                        isAddressAvailable = response.addressAvailable
                        dbIndex = response.dbIndex
                        fileName = if (response.imageAvailable && response.audioAvailable) response.fileName else null
                        BTLog.i("SoundCheki Info  fileName:${fileName} dbindex:${dbIndex} ")

                        state = if (isImageAvailable) {
                            // The previous round's results are cleared so they are not attached to
                            // this item.
                            image = null
                            audio = null
                            address = null
                            CameraTransferCommand.IMAGE_START
                        } else {
                            CameraTransferCommand.COMPLETED
                        }
                    } else {
                        errorOccured(InstaxServiceStatus.INSTAX_ERROR, response.resultCode, response.errorReason)
                    }
                }

                SID.URL_PICTURE_UPLOAD_START -> {

                    val response = ImageReceiveStartResponse(byteArray)

                    if (response.status == InstaxServiceStatus.OK) {
                        fileSize = response.pictureSize
                        frameSize = response.frameSize
                        imageType = response.pictureType
                        BTLog.i("SoundCheki ImageInfo  fileSize:${fileSize} frameSize:${frameSize} ")
                        // The shared counters and buffer are reset here, once per file, so audio
                        // frames never mix with image frames.
                        sequenceNo = 0
                        fileData.clear()
                        state = CameraTransferCommand.IMAGE_DATA
                    } else {
                        errorOccured(InstaxServiceStatus.INSTAX_ERROR, response.resultCode, response.errorReason)
                    }
                }

                SID.URL_PICTURE_UPLOAD -> {
                    val response = ImageReceiveDataResponse(byteArray)
                    if (response.status == InstaxServiceStatus.OK) {
                        // Frames are appended in reply order. The next frame is requested only
                        // after this one arrives.
                        fileData.addAll(response.partialData!!.toList())
                        state = CameraTransferCommand.IMAGE_DATA
                    } else {
                        errorOccured(InstaxServiceStatus.INSTAX_ERROR, response.resultCode, response.errorReason)
                    }
                }

                SID.URL_PICTURE_UPLOAD_END -> {
                    BTLog.i("SoundCheki Image size received  :${fileData.size} ")
                    // The next step follows what the upload info reported: audio first, then the
                    // address, then the complete request.
                    image = saveData(imageDir, imageType.extension)
                    state = if (isAudioAvailable) {
                        CameraTransferCommand.AUDIO_START
                    } else if (isAddressAvailable) {
                        CameraTransferCommand.URL_ADDRESS
                    } else {
                        CameraTransferCommand.TRANSFER_COMPLETE
                    }
                }

                SID.URL_AUDIO_UPLOAD_START -> {
                    val response = AudioReceiveStartResponse(byteArray)

                    if (response.status== InstaxServiceStatus.OK) {
                        fileSize = response.audioSize
                        frameSize = response.frameSize
                        audioType = response.audioType
                        BTLog.i("SoundCheki AudioInfo  fileSize:${fileSize} frameSize:${frameSize} ")
                        sequenceNo = 0
                        fileData.clear()
                        state = CameraTransferCommand.AUDIO_DATA
                    } else {
                        errorOccured(InstaxServiceStatus.INSTAX_ERROR, response.resultCode, response.errorReason)
                    }
                }

                SID.URL_AUDIO_UPLOAD -> {
                    // Audio frames are parsed with the same reply type as image frames.
                    val response = ImageReceiveDataResponse(byteArray)
                    if (response.status== InstaxServiceStatus.OK) {
                        fileData.addAll(response.partialData!!.toList())
                        state = CameraTransferCommand.AUDIO_DATA
                    } else {
                        errorOccured(InstaxServiceStatus.INSTAX_ERROR, response.resultCode, response.errorReason)
                    }

                }

                SID.URL_AUDIO_UPLOAD_END -> {
                    BTLog.i("SoundCheki Image size received  :${fileData.size} ")
                    audio = saveData(audioDir, audioType.extension)
                    state = if (isAddressAvailable) {
                        CameraTransferCommand.URL_ADDRESS
                    } else {
                        CameraTransferCommand.TRANSFER_COMPLETE
                    }
                }

                SID.URL_UPLOAD_ADDRESS -> {
                    val response = UrlUploadAddressResponse(byteArray)
                    if (response.status== InstaxServiceStatus.OK) {
                        address = response.address
                        BTLog.i("SoundCheki Upload Address  :${address} ")
                        state = CameraTransferCommand.TRANSFER_COMPLETE
                    } else {
                        errorOccured(InstaxServiceStatus.INSTAX_ERROR, response.resultCode, response.errorReason)
                    }
                }

                SID.URL_UPLOAD_DATA_COMPLETE -> {
                    // After each delivered item, the task loops back to the battery check while
                    // more than one item was counted. The camera info in that loop refreshes the
                    // count.
                    state = if (soundChekisCount > 1) {
                        CameraTransferCommand.BATTERY_INFO
                    } else {
                        CameraTransferCommand.COMPLETED
                    }
                    val image = this.image
                    // With an image, the item goes to the callback and the task pauses in IDLE,
                    // keeping the next step in lastSate until
                    // soundChekiUploadCompletedContinueTask. The type is SOUND_CHEKI only when
                    // both image and audio were available.
                    if (image != null) {
                        val type = if (isImageAvailable && isAudioAvailable) ReceivedMediaType.SOUND_CHEKI else ReceivedMediaType.PRINTED_IMAGE
                        val info = SoundChekiInfo(image, type)
                        info.audio = audio
                        info.uploadAddress = address
                        callback.onSoundCheckiReceived(info)

                        lastSate = state
                        state = CameraTransferCommand.IDLE
                    }
                }

                else -> {}
            }
        } else {
            // A failing generic parse is reported as INVALID_RESPONSE with the parsed result code.
            errorOccured(InstaxServiceStatus.INVALID_RESPONSE, response.resultCode, response.errorReason)
        }
        // Runs after every reply, including after errors, so COMPLETED is reported to the listener
        // and IDLE sends nothing.
        doAction()
    }

    fun restartTask()
    {
        // Clears the status and result code left by the now-printing error, so the resumed steps
        // do not finish with it. A connection loss recorded while idle is kept.
        if (status != InstaxServiceStatus.CONNECTION_LOSE) {
            status = InstaxServiceStatus.OK
            resultCode = null
        }
        // lastSate is the step that was paused. For frame steps, sequenceNo was already stepped
        // back, so the failed frame is requested again.
        state = lastSate
        doAction()
    }
    // Resumes after the callback has handled a delivered item, without clearing the status. The
    // next step is either another battery check or COMPLETED.
    fun soundChekiUploadCompletedContinueTask()
    {
        state = lastSate
        doAction()
    }

    // Always begins from the info check. onTaskStarted is called after the first doAction returns,
    // which may already have finished the task if the info check failed.
    override fun start() {
        super.start()
        state = CameraTransferCommand.INSTAX_INFO_CHECK
        doAction()
        callback.onTaskStarted(this)
    }
}
