package com.elsadex.wifi.response

import com.elsadex.wifi.data.Response
import com.elsadex.wifi.enums.InstaxWifiServiceStatus
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.nio.charset.Charset

/**
 * The response of [AutoTransferStartRequest].
 */
class AutoTransferStartResponse(data: ByteArray) : Response(data) {
    /**
     * The datestamp name of the auto transfer file.
     */
    var dateStamp: String = ""
        private set

    /**
     * The auto transfer file type. Range 0-3. 0 => FILETYPE_TYPE_JPG, 1 => FILETYPE_TYPE_JPG2, 2 => FILETYPE_TYPE_MP4, 3 => FILETYPE_TYPE_AVI
     */
    var fileType: Byte = 2
        private set

    /**
     * The picture size
     */
    var pictureSize: Int = 0
        private set

    /**
     * The frame size when the image data is transmitted.
     */
    var frameSize: Int = 0
        private set

    /**
     * The current printing status of the device.
     */
    var printingStatus: Byte = 0
        private set

    /**
     * The dial status between the range of 0-2 => LINK_STA_NORMAL 2 link
     */
    var dial: Byte = 0
        private set

    /**
     * The current orientation of the device. - 0 => DEV_DEGREE_POSITION_0 - 1 => DEV_DEGREE_POSITION_90 - 2 => DEV_DEGREE_POSITION_180 - 3 => DEV_DEGREE_POSITION_270
     */
    var degree: Byte = 0
        private set

    /**
     * Payload layout, big-endian: picture size (4), frame size (4), date stamp (14), then printing
     * status, dial, degree and file type (1 byte each), 26 bytes in all. The reads must keep this
     * order.
     */
    init {
        if (status == InstaxWifiServiceStatus.OK) {
            ByteArrayInputStream(payload!!).use { byteStream ->
                DataInputStream(byteStream).use { dataStream ->
                    pictureSize = dataStream.readInt()
                    frameSize = dataStream.readInt()
                    val stampData = ByteArray(14)
                    // The stamp is decoded with the platform default charset; any bytes a short
                    // read leaves unfilled stay zero.
                    dataStream.read(stampData, 0, stampData.size)
                    dateStamp = String(stampData, Charset.defaultCharset())
                    printingStatus = dataStream.readByte()
                    dial = dataStream.readByte()
                    degree = dataStream.readByte()
                    fileType = dataStream.readByte()
                }
            }
        }
    }
}
