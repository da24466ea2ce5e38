/*
 * Decodes the reply that opens an image transfer: an OK payload holds a picture-type byte, then
 * the picture size and the frame size as big-endian ints.
 */
package com.elsadex.bluetooth.data.response

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import com.elsadex.bluetooth.util.PictureType
import java.io.ByteArrayInputStream
import java.io.DataInputStream

internal class ImageReceiveStartResponse(byteArray: ByteArray) : Response(byteArray) {

    /**
     * Stays PICINF_PICTYPE_NONE, and both sizes stay 0, when status is not OK.
     */
    var pictureType: PictureType = PictureType.PICINF_PICTYPE_NONE
        private set
    var pictureSize: Int = 0
        private set
    var frameSize: Int = 0
        private set

    init {
        if (status == InstaxServiceStatus.OK) {
            val input = ByteArrayInputStream(payload!!)
            val dataInput = DataInputStream(input)
            this.pictureType = PictureType.parse(dataInput.readByte())
            this.pictureSize = dataInput.readInt()
            this.frameSize = dataInput.readInt()
        }
    }
}
