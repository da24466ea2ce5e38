/*
 * Splits an OK data-chunk reply into a four-byte sequence number and the remaining data. The
 * data's size is derived from length and checked against what the payload still holds.
 */
package com.elsadex.bluetooth.data.response

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import java.io.ByteArrayInputStream
import java.io.DataInputStream

internal open class ReceiveDataResponse(byteArray: ByteArray) : Response(byteArray) {

    private var sequenceNo: Int = 0
        set(value) {
        field = value
    }

    var partialData: ByteArray? = null
        private set

    init {
        if (status == InstaxServiceStatus.OK) {
            val input = payload?.let { ByteArrayInputStream(it) }
            val dataInput = DataInputStream(input)
            this.sequenceNo = dataInput.readInt()
            // With length 44, size is 32. It must be at most the payload bytes left after the
            // sequence number; otherwise the reply is marked invalid and partialData stays null.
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
