/*
 * Reads how many cuts a multi-cut video has from the first payload byte and forces the result to
 * at least 1.
 */
package com.elsadex.wifi.response

import com.elsadex.wifi.data.Response
import com.elsadex.wifi.enums.InstaxWifiServiceStatus
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.IOException

class UrlMultiCutVideoInfoResponse @Throws(IOException::class) constructor(data: ByteArray) : Response(data) {
    var noOfCuts: Int = 0
        private set

    init {
        if (data.size < 10) {
            status = InstaxWifiServiceStatus.INVALID_RESPONSE
            errorReason = "Response packet size should be = 10"
        }
        if (status == InstaxWifiServiceStatus.OK) {
            val buffer = ByteArrayInputStream(payload!!)
            val dataStream = DataInputStream(buffer)
            noOfCuts = dataStream.readByte().toInt()
            // Zero and negative values, which any byte of 0x80 or above becomes after toInt, are
            // raised to 1; for example, 0xFF reads as -1 and is stored as 1.
            if (noOfCuts < 1) noOfCuts = 1
        }
    }
}
