/*
 * Reads the number of cuts from a multi-cut video info reply, taken from the first payload byte
 * when the packet has at least 9 bytes.
 */
package com.elsadex.bluetooth.data.response

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.IOException

class UrlMultiCutVideoInfoResponse @Throws(IOException::class) constructor(data: ByteArray) : Response(data) {
    /**
     * Stays 0 only when the packet is rejected; a parsed reply gives at least 1.
     */
    var noOfCuts = 0
        private set

    init {
        if (data.size < 9) {
            // should be == 9
            status = InstaxServiceStatus.INVALID_RESPONSE
            errorReason = "Response packet size should be = 9"
        }
        if (status == InstaxServiceStatus.OK) {
            val payload = payload
            val bais = ByteArrayInputStream(payload!!)
            val dis = DataInputStream(bais)
            // coerceAtLeast(1) acts on the signed byte, so 0 and bytes 0x80 to 0xFF become 1, e.g.
            // 0xFF is -1 then 1, while 4 stays 4.
            noOfCuts = dis.readByte().coerceAtLeast(1).toInt()
        }
    }
}
