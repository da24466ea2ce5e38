package com.elsadex.bluetooth.data.response.camera

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.nio.charset.Charset

/**
 * Reply with the auto transfer picture file information
 */
class AutoTransferStartResponse(data: ByteArray) : Response(data) {

    /**
     * 1 = "Picture Size Data (4 bytes)"<br>
     * 5 = "Frame Size (4 bytes)"<br>
     * 9= "DateStamp Info Data (14 bytes)"<br>
     * ・<br>
     * Fix "0"<br>
     * ・<br>
     * ・<br>
     * 23 = "Dial Size (1 byte)"<br>
     * 24 = "Degree (1 byte)"<br>
     * 25 = "Type (1 byte)"<br>
     */
    var pictureSize: Int = 0
        private set

    /**
     * must be a fixed value of 2
     */
    var fileType: Byte = 2
        private set

    /**
     * Information of maximum packet size of the frame
     */
    var frameSize: Int = 0
        private set

    /**
     * If no need send 0
     */
    var dateStamp: String = ""
        private set

    /**
     * Send 0 to print
     */
    var printingStatus: Byte = 0
        private set

    /**
     * 0~127 = Number of prints
     */
    var dial: Byte = 0
        private set

    var degree: Byte = 0
        private set

    /**
     * The order is pictureSize and frameSize as 4-byte big-endian ints, a 14-byte date stamp, then
     * printingStatus, dial, degree and fileType at one byte each, 26 bytes in all.
     */
    init {
        if (status == InstaxServiceStatus.OK) {
            val dis =
                DataInputStream(ByteArrayInputStream(payload!!))

            pictureSize = dis.readInt()
            frameSize = dis.readInt()
            val byteArray = ByteArray(14)
            dis.read(byteArray, 0, 14)
            // All 14 bytes are decoded with the default charset, so trailing zero bytes are kept.
            dateStamp = String(byteArray, Charset.defaultCharset())
            printingStatus = dis.readByte()
            dial = dis.readByte()
            degree = dis.readByte()
            // fileType is read last, so the default of 2 remains only when status is not OK.
            fileType = dis.readByte()
        }
    }
}
