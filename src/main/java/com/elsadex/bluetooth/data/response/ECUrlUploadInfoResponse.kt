/*
 * Parses upload information for a file: a flags byte, a fixed 20-byte file name, a database index,
 * QR code coordinates and a QR colour. The packet must be at least 36 bytes. The payload fields
 * read take 1 + 20 + 4 + 2 + 2 + 1 = 30 bytes.
 */
package com.elsadex.bluetooth.data.response

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import com.elsadex.bluetooth.util.Helper
import com.elsadex.bluetooth.util.QRColor

import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.nio.charset.Charset

class ECUrlUploadInfoResponse : Response {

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

    constructor(data: ByteArray) : super(data) {
        if(data.size < 36)
        {
            status = InstaxServiceStatus.INVALID_RESPONSE
            errorReason = "Response packet size should be = 36"
        }
        if (status == InstaxServiceStatus.OK) {
            val payloadStream = DataInputStream(payload?.let { ByteArrayInputStream(it) })
            uploadInfo = payloadStream.readByte().toInt()
            // Each availability flag comes from one of bits 0 to 4 of the same byte, in the order
            // image, audio, address, print image, video.
            imageAvailable = Helper.isKthBitSet(uploadInfo, 0)
            audioAvailable = Helper.isKthBitSet(uploadInfo, 1)
            addressAvailable = Helper.isKthBitSet(uploadInfo, 2)
            printImageAvailable = Helper.isKthBitSet(uploadInfo, 3)
            videoAvailable = Helper.isKthBitSet(uploadInfo, 4)

            val charBuffer = ByteArray(20)
            payloadStream.read(charBuffer, 0, 20)
            // The name is decoded as UTF-8 and only trailing NUL characters are stripped, so "abc"
            // padded with 17 zero bytes becomes "abc".
            fileName = String(charBuffer, Charset.forName("UTF-8")).trimEnd { char -> char == 0.toChar() }

            dbIndex = payloadStream.readInt()

            // Coordinates are signed big-endian shorts converted to Float, so 0xFFFF reads as
            // -1.0.
            qrXPosition = payloadStream.readShort().toFloat()
            qrYPosition = payloadStream.readShort().toFloat()
            qrColor = QRColor.fromByte(payloadStream.readByte())
        }
    }

}
