/*
 * Decodes upload info after a 36-byte minimum-size check. The payload holds a flag byte whose low
 * five bits mark available content kinds, a fixed 20-byte file name, a 32-bit index, two 16-bit QR
 * coordinates and a QR colour byte, all read big-endian in that order. When the packet is short or
 * status is not OK, the flags stay false, dbIndex stays 0 and the nullable fields stay null.
 */
package com.elsadex.wifi.response

import com.elsadex.wifi.data.Response
import com.elsadex.wifi.enums.InstaxWifiServiceStatus
import com.elsadex.wifi.enums.QRColor
import com.elsadex.wifi.utils.Helper
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.IOException
import java.nio.charset.Charset

class UrlUploadInfoResponse @Throws(IOException::class) constructor(data: ByteArray) : Response(data) {
    var uploadInfo: Int = 0
        private set
    var imageAvailable: Boolean = false
        private set
    var audioAvailable: Boolean = false
        private set
    var addressAvailable: Boolean = false
        private set
    var printImageAvailable: Boolean = false
        private set
    var videoAvailable: Boolean = false
        private set
    var fileName: String? = null
        private set
    var dbIndex: Int = 0
        private set
    var qrXPosition: Float? = null
        private set
    var qrYPosition: Float? = null
        private set
    var qrColor: QRColor? = null
        private set

    init {
        if (data.size < 36) {
            status = InstaxWifiServiceStatus.INVALID_RESPONSE
            errorReason = "Response packet size should be = 36"
        }
        if (status == InstaxWifiServiceStatus.OK) {
            val buffer = payload?.let { ByteArrayInputStream(it) }
            val dataStream = DataInputStream(buffer)
            uploadInfo = dataStream.readByte().toInt()
            // Each bit of the upload info byte flags one kind of available content
            imageAvailable = Helper.isKthBitSet(uploadInfo, 0)
            audioAvailable = Helper.isKthBitSet(uploadInfo, 1)
            addressAvailable = Helper.isKthBitSet(uploadInfo, 2)
            printImageAvailable = Helper.isKthBitSet(uploadInfo, 3)
            videoAvailable = Helper.isKthBitSet(uploadInfo, 4)
            // The name field is a fixed 20 bytes, and trimEnd strips any trailing NUL bytes so
            // they do not end up in fileName.
            val fileNameBytes = ByteArray(20)
            dataStream.read(fileNameBytes, 0, 20)
            val charset = Charset.forName("UTF-8")
            fileName = String(fileNameBytes, charset).trimEnd('\u0000')
            dbIndex = dataStream.readInt()
            // Positions arrive as signed shorts and are only widened to Float, with no scaling.
            qrXPosition = dataStream.readShort().toFloat()
            qrYPosition = dataStream.readShort().toFloat()
            qrColor = QRColor.parse(dataStream.readByte())
        }
    }
}
