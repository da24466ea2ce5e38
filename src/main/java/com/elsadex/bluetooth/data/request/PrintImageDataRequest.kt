/*
 * Sends one numbered slice of the image being downloaded for printing.
 */
package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class PrintImageDataRequest(
    val sequenceNumber: Int,
    private val partialData: ByteArray,
) : Request(SID.PRINT_IMAGE_DOWNLOAD_DATA) {
    override fun build(): ByteArray {
        val stream = ByteArrayOutputStream()
        DataOutputStream(stream).apply {
            // The layout is a 4-byte big-endian sequence number followed by the slice as-is. The
            // payload is therefore partialData.size + 4 bytes, so a 500-byte slice gives 504.
            this.writeInt(sequenceNumber)
            this.write(partialData)
        }.also {
            it.flush()
        }
        payload = stream.toByteArray()
        return super.build()
    }
}
