/*
 * Parses the reply sent when an auto transfer picture can be received: packets under 12 bytes are
 * marked invalid, otherwise the payload yields an index and a cut count, read in order.
 */
package com.elsadex.bluetooth.data.response.camera

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import java.io.ByteArrayInputStream
import java.io.DataInputStream

/**
 * Reply when ready to receive auto transfer picture
 */
class AutoTransferInfoResponse(data: ByteArray) : Response(data) {

    /**
     * SQLite database index.
     */
    var dbIndex: Int = 0
        private set

    /**
     * 0~10
     */
    var numberOfCuts: Byte = 0
        private set

    init {
        if (data.size < 12) {
            status = InstaxServiceStatus.INVALID_RESPONSE
            errorReason = "Response packet size should be >= 12"
        }
        if (status == InstaxServiceStatus.OK) {
            val dis =
                DataInputStream(ByteArrayInputStream(payload!!))

            // readInt consumes four bytes, big-endian.
            dbIndex = dis.readInt()
            // readByte is signed, so a raw 0xFF (-1) clamps to 0 and 15 clamps to 10.
            numberOfCuts = (dis.readByte()).coerceIn(0, 10)
        }
    }
}
