package com.elsadex.bluetooth.data.response

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import com.elsadex.bluetooth.util.UPLOAD_VIDEO_TYPE
import java.io.ByteArrayInputStream
import java.io.DataInputStream

/**
 * Return the file information to upload.
 */
class VideoReceiveStartResponse(byteArray: ByteArray) : Response(byteArray) {

    /**
     * MOV or MP4
     */
    var videoType: UPLOAD_VIDEO_TYPE = UPLOAD_VIDEO_TYPE.MP4
        private set

    /**
     * in bytes
     */
    var videoSize: Int = 0
        private set

    /**
     * Maximum packet size when uploading
     */
    var frameSize: Int = 0
        private set

    /**
     * The payload is a type byte, then videoSize and frameSize as 4-byte big-endian ints, 9 bytes
     * in all. No size check, so fewer bytes throw EOFException.
     */
    init {
        if (status == InstaxServiceStatus.OK) {
            val inputStream =
                DataInputStream(ByteArrayInputStream(payload!!))

            //Up Load File Type=>0:MOV, 1:MP4
            videoType = UPLOAD_VIDEO_TYPE.parse(inputStream.readByte())

            //Upload Video FileSize
            videoSize = inputStream.readInt()

            //Get Frame Size
            frameSize = inputStream.readInt()
        }
    }
}
