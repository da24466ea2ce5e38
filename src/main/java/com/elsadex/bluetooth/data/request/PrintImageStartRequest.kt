/*
 * Opens the print image download under SID.PRINT_IMAGE_DOWNLOAD_START. It announces the picture
 * type, print option and total image size in an 8-byte payload.
 */
package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.PicturePrintOption
import com.elsadex.bluetooth.util.PictureType
import com.elsadex.bluetooth.util.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class PrintImageStartRequest(
    private val pictureType: PictureType,
    private val picturePrintOption: PicturePrintOption,
    private val imageSize: Int,
) : Request(SID.PRINT_IMAGE_DOWNLOAD_START) {
    override fun build(): ByteArray {
        val stream = ByteArrayOutputStream()
        DataOutputStream(stream).apply {
            // Bytes 0 and 1 take the low 8 bits of pictureType.value and picturePrintOption.value.
            // Bytes 2 and 3 are always zero.
            this.writeByte(pictureType.value)
            this.writeByte(picturePrintOption.value)
            this.writeByte(0)
            this.writeByte(0)
            // imageSize fills bytes 4 to 7 big-endian, so 1000 is sent as 00 00 03 E8.
            this.writeInt(imageSize)
        }.also {
            it.flush()
        }
        payload = stream.toByteArray()
        return super.build()
    }
}
