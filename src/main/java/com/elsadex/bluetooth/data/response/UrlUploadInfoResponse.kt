package com.elsadex.bluetooth.data.response

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import com.elsadex.bluetooth.util.Helper
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.nio.charset.Charset

/**
 * Get URL upload information.
 */
class UrlUploadInfoResponse(data: ByteArray) : Response(data) {

    /**
     * Upload contents information. See PRODUCT SPECIFICATIONS<br>
     * Bit 0: image, Bit 1: audio, Bit 2: address, Bit 3: print image<br>
     */
    var uploadInfo: Int = 0
        private set

    /**
     * false:Be able to upload [View Previous Images]<br>
     * true:Unable to upload [View Previous Images]
     */
    var imageAvailable: Boolean = false
        private set

    /**
     * false:Able to upload [View Previous Audios]<br>
     * true:Unable to upload [View Previous Audios]
     */
    var audioAvailable: Boolean = false
        private set

    /**
     * false:Able to upload [Print History Shipping Address]<br>
     * true:Unable to upload [Print History Shipping Address]
     */
    var addressAvailable: Boolean = false
        private set

    /**
     * false:Able to upload [Print Image]<br>
     * true:Unable to upload [Print Image]
     */
    var printImageAvailable: Boolean = false
        private set

    /**
     * File name (LSB5 bytes Hex format)<br>
     * "100-0001.jpg"<br>
     * OR<br>
     * "100-0001.mp4"
     */
    var fileName: String? = null
        private set

    /**
     * DB index (Tag="dbindex")<br>
     */
    var dbIndex: Int = 0
        private set

    /**
     * The payload holds one flag byte, a 20-byte file name and a 4-byte big-endian dbIndex, 25
     * bytes in all.
     */
    init {
        // A packet under 33 bytes is marked invalid, so the reads below are skipped.
        if (data.size < 33) {
            status = InstaxServiceStatus.INVALID_RESPONSE
            errorReason = "Response packet size should be = 33"
        }
        if (status == InstaxServiceStatus.OK) {
            val dis =
                DataInputStream(payload?.let { ByteArrayInputStream(it) })
            // The signed byte is sign-extended, but bits 0 to 3 are unchanged. For example, 0x0B
            // sets image, audio and print image but not address.
            this.uploadInfo = dis.readByte().toInt()
            //The bit mask
            this.imageAvailable = Helper.isKthBitSet(uploadInfo, 0)
            this.audioAvailable = Helper.isKthBitSet(uploadInfo, 1)
            //The bit mask
            this.addressAvailable = Helper.isKthBitSet(uploadInfo, 2)
            this.printImageAvailable = Helper.isKthBitSet(uploadInfo, 3)
            val byteArray = ByteArray(20)
            dis.read(byteArray, 0, 20)
            // All 20 bytes are decoded, so any trailing zero bytes stay in the string.
            this.fileName = String(byteArray, Charset.forName("UTF-8"))
            this.dbIndex = dis.readInt()
        }
    }

}
