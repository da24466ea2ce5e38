/*
 * Parses an auto-transfer info reply: packets under 12 bytes are marked INVALID_RESPONSE, and only
 * an OK status leads to reading a big-endian Int index and a one-byte cut count from the payload.
 */
package com.elsadex.wifi.response

import com.elsadex.wifi.data.Response
import com.elsadex.wifi.enums.InstaxWifiServiceStatus
import java.io.ByteArrayInputStream
import java.io.DataInputStream

/**
 * The response of [AutoTransferInfoRequest]
 */
class AutoTransferInfoResponse(data: ByteArray) : Response(data) {

    /**
     * The data base index
     */
    var dbIndex: Int = 0
        private set

    /**
     * Number of cuts
     */
    var numberOfCuts: Byte = 0
        private set

    init {
        if (data.size < 12) {
            status = InstaxWifiServiceStatus.INVALID_RESPONSE
            errorReason = "Response packet size should be >= 12"
        }

        if (status == InstaxWifiServiceStatus.OK) {
            ByteArrayInputStream(payload!!).use { byteStream ->
                DataInputStream(byteStream).use { dataStream ->
                    dbIndex = dataStream.readInt()
                    // Bytes 0x80 to 0xFF read as negative and become 0, e.g. 0xFF gives -1, then
                    // 0.
                    numberOfCuts = dataStream.readByte().coerceAtLeast(0)
                }
            }
        }
    }
}
