/*
 * Extracts one chunk of received image data from an OK reply. Its payload starts with a four-byte
 * sequence number. The bytes after it become partialData when the size derived from length fits.
 */
package com.elsadex.bluetooth.data.response

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import java.io.ByteArrayInputStream
import java.io.DataInputStream

open class ImageReceiveDataResponse(byteArray: ByteArray) : Response(byteArray) {

    private var sequenceNo: Int = 0
        set(value) {
        field = value
    }

    var partialData: ByteArray? = null
        private set

    init {
        if (status == InstaxServiceStatus.OK) {
            val input = ByteArrayInputStream(payload!!)
            val dataInput = DataInputStream(input)
            this.sequenceNo = dataInput.readInt()
            // For example, a length of 112 gives 100 bytes, which must not exceed what remains
            // after the sequence number; otherwise partialData stays null.
            val size: Int = length - 12
            if (size < 0 || size > dataInput.available()) {
                status = InstaxServiceStatus.INVALID_RESPONSE
                errorReason = "Data length does not match payload size"
            } else {
                partialData = ByteArray(size)
                dataInput.read(partialData!!, 0, size)
            }
        }
    }
}
