package com.elsadex.wifi.response

import com.elsadex.wifi.data.Response
import com.elsadex.wifi.enums.InstaxWifiServiceStatus
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.nio.charset.Charset

/**
 * The response of [ManualTransferStartRequest].
 */
class ManualTransferStartResponse(data: ByteArray) : Response(data) {

    /**
     * The datestamp name of the auto transfer file.
     */
    var dateStamp: String = ""
        private set

    /**
     * The picture size.
     */
    var pictureSize: Int = 0
        private set

    /**
     * The frame size when the image data is transmitted.
     */
    var frameSize: Int = 0
        private set

    /**
     * The picture transfer status status between the range of 0-2
     */
    var transferStatus: Byte = 0
        private set

    /**
     * The transfer schedule count.
     */
    var transferSchedule: Byte = 0
        private set

    /**
     * The length of time in seconds for video.
     */
    var videoLength: Int = 0
        private set

    init {
        if (status == InstaxWifiServiceStatus.OK) {
            // Layout: picture size (4), frame size (4), a 14-byte stamp, then transfer status,
            // schedule and video length at one byte each, 25 bytes in all.
            ByteArrayInputStream(payload!!).use { byteStream ->
                DataInputStream(byteStream).use { dataStream ->
                    pictureSize = dataStream.readInt()
                    frameSize = dataStream.readInt()
                    val stampData = ByteArray(14)
                    dataStream.read(stampData, 0, stampData.size)
                    dateStamp = String(stampData, Charset.defaultCharset())
                    transferStatus = dataStream.readByte()
                    transferSchedule = dataStream.readByte()
                    // Video length is one signed byte widened to Int, so values 0x80 and above
                    // read as negative seconds.
                    videoLength = dataStream.readByte().toInt()
                }
            }
        }
    }

}
