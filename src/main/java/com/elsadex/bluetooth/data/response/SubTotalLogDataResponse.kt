/*
 * Splits an OK subtotal-log reply into a four-byte sequence number and everything after it as
 * content.
 */
package com.elsadex.bluetooth.data.response

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import java.io.ByteArrayInputStream
import java.io.DataInputStream

class SubTotalLogDataResponse(data: ByteArray) : Response(data) {
    var sequenceNo: Int = 0
        private set
    var content: ByteArray? = null
        private set

    init {
        if (status == InstaxServiceStatus.OK) {
            val input = ByteArrayInputStream(payload!!)
            val dataInput = DataInputStream(input)
            this.sequenceNo = dataInput.readInt()
            // The size comes from the payload itself, so a 24-byte payload yields 20 content
            // bytes.
            val size: Int = payload!!.size - 4
            content = ByteArray(size)
            dataInput.read(content!!, 0, size)
        }
    }
}
