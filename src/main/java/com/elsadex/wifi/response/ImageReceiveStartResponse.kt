package com.elsadex.wifi.response

import com.elsadex.wifi.data.Response
import com.elsadex.wifi.enums.InstaxWifiServiceStatus
import com.elsadex.wifi.enums.PictureType
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.nio.charset.Charset

/**
 * The response of [ImageReceiveStartRequest].
 */
class ImageReceiveStartResponse(byteArray: ByteArray) : Response(byteArray) {

    /**
     * The picture type.
     */
    var pictureType: PictureType = PictureType.PICINF_PICTYPE_NONE
        /**
         * Stays PICINF_PICTYPE_NONE unless status is OK.
         */
        private set

    /**
     * The datestamp name of the auto transfer file
     */
    var dateStamp: String = ""
        private set

    /**
     * Total number of bytes
     */
    var pictureSize: Int = 0
        private set

    /**
     * The frame size when the image data is transmitted
     */
    var frameSize: Int = 0
        private set

    /**
     * The camera dial status. Value range 0-2.
     */
    var dial: Byte = 0
        private set

    /**
     * The camera orientation status.
     * - 0 => 0 degree
     * - 1 => 90 degree
     * - 2 => 180 degree
     * - 3 => 270 degree
     */
    var degree: Byte = 0
        private set

    init {
        if (status == InstaxWifiServiceStatus.OK) {

            // Payload layout: picture type (1), picture size (4), frame size (4), dial (1), degree
            // (1), then a 14-byte date stamp, 25 bytes in all. Fields must be read in this order.
            ByteArrayInputStream(payload!!).use { byteStream ->
                DataInputStream(byteStream).use { dataStream ->
                    pictureType = PictureType.parse(dataStream.readByte())
                    pictureSize = dataStream.readInt()
                    frameSize = dataStream.readInt()
                    dial = dataStream.readByte()
                    degree = dataStream.readByte()
                    val dateTime = ByteArray(14)
                    // The stamp uses the platform default charset; bytes a short read leaves
                    // unfilled stay zero.
                    dataStream.read(dateTime, 0, dateTime.size)
                    dateStamp = String(dateTime, Charset.defaultCharset())
                }
            }
        }
    }

}
