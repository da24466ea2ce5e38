/*
 * Decodes a picture-count reply: packets shorter than 9 bytes get status INVALID_RESPONSE, and an
 * OK status logs and reads numberOfFiles as a big-endian Int from the payload start.
 */
package com.elsadex.wifi.response

import com.elsadex.wifi.data.Response
import com.elsadex.wifi.enums.InstaxWifiServiceStatus
import com.elsadex.wifi.utils.logger.WIFILog
import java.io.ByteArrayInputStream
import java.io.DataInputStream

/**
 * The response of [GetPictureTotalNumberRequest].
 */
class GetPictureTotalNumberResponse(data: ByteArray) : Response(data) {
    /**
     * The number of pictures in specific directory.
     */
    var numberOfFiles: Int = 0
        private set

    init {
        // Packets of 9 bytes or more pass; e.g. an 8-byte packet fails here, leaving numberOfFiles
        // at 0.
        if (data.size < 9) {
            status = InstaxWifiServiceStatus.INVALID_RESPONSE
            errorReason = "Response packet size should be = 9"
        }
        if (status == InstaxWifiServiceStatus.OK) {
            WIFILog.i("InstaxWifiServiceStatus.OK")
            payload?.let { ByteArrayInputStream(it) }.use { byteStream ->
                DataInputStream(byteStream).use { dataStream ->
                    numberOfFiles = dataStream.readInt()
                }
            }
        }
    }
}
