package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.nio.charset.Charset

/**
 * Layout is the frame byte, one length byte, then the encoded name.
 */
class FrameSetNameRequest(private val frameNo: Int, val name: String) : Request(SID.FRAME_PICTURE_NAME_SETTING) {

    override fun build(): ByteArray {
        val stream = ByteArrayOutputStream()
        val dos = DataOutputStream(stream)
        // Store frame No.
        dos.writeByte(frameNo)

        // The length is the count of encoded bytes written next, cut to its low 8 bits.
        val nameBytes = name.toByteArray(Charset.defaultCharset())
        dos.writeByte(nameBytes.size)
        // The encoding follows the platform default charset.
        dos.write(nameBytes)

        dos.flush()
        payload = stream.toByteArray()

        return super.build()
    }
}
