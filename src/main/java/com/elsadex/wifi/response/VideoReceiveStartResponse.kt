/*
 * Reads the start-of-video-receive reply: a video type byte, then two big-endian 32-bit values for
 * total video size and frame size. If the base Response reports a status other than OK, nothing is
 * read, videoType keeps its MP4 default and both sizes stay 0.
 */
package com.elsadex.wifi.response

import com.elsadex.wifi.data.Response
import com.elsadex.wifi.enums.InstaxWifiServiceStatus
import com.elsadex.wifi.enums.UPLOAD_VIDEO_TYPE
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.IOException

class VideoReceiveStartResponse @Throws(IOException::class) constructor(byteArray: ByteArray) : Response(byteArray) {
    var videoType: UPLOAD_VIDEO_TYPE = UPLOAD_VIDEO_TYPE.MP4
        private set
    var videoSize: Int = 0
        private set
    var frameSize: Int = 0
        private set

    init {
        if (status == InstaxWifiServiceStatus.OK) {
            val bais = ByteArrayInputStream(payload!!)
            val dis = DataInputStream(bais)
            videoType = UPLOAD_VIDEO_TYPE.parse(dis.readByte())
            videoSize = dis.readInt()
            frameSize = dis.readInt()
        }
    }
}
