/*
 * Announces a frame picture download with an 8-byte payload: picture type, frame number and frame
 * type as one byte each, a zero byte, then imageSize as a big-endian int.
 */
package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.FrameImageType
import com.elsadex.bluetooth.util.PictureType
import com.elsadex.bluetooth.util.SID

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class FrameSetStartRequest(private val pictureType: PictureType, private val frameNo: Int,
                           private val imageSize: Int, private val frameType: FrameImageType) : Request(SID.FRAME_PICTURE_DOWNLOAD_START) {

    override fun build(): ByteArray {
        val stream = ByteArrayOutputStream()
        val dos = DataOutputStream(stream)

        dos.writeByte(pictureType.value)
        // writeByte keeps only the low 8 bits, so frameNo 300 would be sent as 44.
        dos.writeByte(frameNo)
        dos.writeByte(frameType.value)
        dos.writeByte(0)
        dos.writeInt(imageSize)

        dos.flush()
        payload = stream.toByteArray()

        return super.build()
    }
}
