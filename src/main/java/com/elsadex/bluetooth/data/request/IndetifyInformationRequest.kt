/*
 * Asks for one kind of identifying information, chosen by type, under SID.IDENTIFY_INFORMATION.
 */
package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.IndetifyInformationType
import com.elsadex.bluetooth.util.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class IndetifyInformationRequest(val type: IndetifyInformationType) : Request(SID.IDENTIFY_INFORMATION) {
    /**
     * Writes a one-byte payload holding the low 8 bits of type.value, then lets Request.build use
     * it. The payload is rebuilt on every call.
     */
    override fun build(): ByteArray {
        val stream = ByteArrayOutputStream()
        DataOutputStream(stream).apply {
            this.writeByte(type.value)
        }.also {
            it.flush()
        }
        payload = stream.toByteArray()
        return super.build()
    }
}
