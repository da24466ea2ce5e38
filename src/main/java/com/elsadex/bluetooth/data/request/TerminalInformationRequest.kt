package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

/**
 * Terminal information request to notify camera.
 * @property deviceName Device name of smartphone.
 */
class TerminalInformationRequest(
    private val deviceName: String
) : Request(SID.TERMINAL_INFORMATION) {

    /**
     * Creates payload with [deviceName] and returns [Request.build] result.
     *
     * @return Byte array whose contents is packet of this request
     */
    override fun build(): ByteArray {
        ByteArrayOutputStream().let { baos ->
            val dos = DataOutputStream(baos)
            // toByteArray() encodes as UTF-8, so the prefix counts bytes, not characters.
            val deviceNameByteArray = deviceName.toByteArray()
            // writeByte keeps only the low 8 bits, so a 300-byte name gets prefix 44 while all 300
            // bytes still follow. An empty name sends just 0.
            dos.writeByte(deviceNameByteArray.size)
            dos.write(deviceNameByteArray)
            dos.flush()
            super.payload = baos.toByteArray()
        }
        return super.build()
    }
}
