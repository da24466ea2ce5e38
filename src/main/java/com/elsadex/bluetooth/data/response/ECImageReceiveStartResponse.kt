/*
 * Parses the header that starts an image transfer from the camera: picture type, picture size,
 * frame size, dial, degree and a 14-byte date stamp. The payload layout is 1 + 4 + 4 + 1 + 1 + 14
 * = 25 bytes, with the two sizes as big-endian ints.
 */
package com.elsadex.bluetooth.data.response

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import com.elsadex.bluetooth.util.PictureType

import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.nio.charset.Charset

class ECImageReceiveStartResponse(byteArray: ByteArray) : Response(byteArray) {

    var pictureType: PictureType = PictureType.PICINF_PICTYPE_NONE
        private set;
    var dateStamp: String = ""
        private set;
    var pictureSize: Int = 0
        private set;
    var frameSize : Int  = 0
        private set;
    var dial: Byte = 0
        private set;
    var degree: Byte = 0
        private set

    init {
        if (status === InstaxServiceStatus.OK) {
            val payloadStream = DataInputStream(ByteArrayInputStream(payload!!))
            pictureType = PictureType.parse(payloadStream.readByte());
            pictureSize = payloadStream.readInt();
            frameSize = payloadStream.readInt();
            dial = payloadStream.readByte();
            degree = payloadStream.readByte();

            val date = ByteArray(14)
            payloadStream.read(date, 0, 14);

            val charset = Charset.defaultCharset()
            // Trailing zero bytes are not trimmed, so a shorter date leaves NUL characters in
            // dateStamp.
            dateStamp = String(date, charset)
        }
    }
}
