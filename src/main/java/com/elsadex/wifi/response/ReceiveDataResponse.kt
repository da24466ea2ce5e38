/*
 * Base for manual transfer data replies: when the inherited status is OK it reads a big-endian Int
 * sequence number, then copies up to length minus 13 further payload bytes into partialData.
 */
package com.elsadex.wifi.response

import com.elsadex.wifi.data.Response
import com.elsadex.wifi.enums.InstaxWifiServiceStatus
import java.io.ByteArrayInputStream
import java.io.DataInputStream

/**
 * The base receive data response
 */
open class ReceiveDataResponse(byteArray: ByteArray) : Response(byteArray) {

    /**
     * The sequence number of the data.
     */
    private var sequenceNo: Int = 0

    /**
     * The partial data of the image.
     */
    var partialData: ByteArray? = null
        private set

    init {
        if (status == InstaxWifiServiceStatus.OK) {
            payload?.let { ByteArrayInputStream(it) }.use { byteStream ->
                DataInputStream(byteStream).use { dataInputStream ->
                    sequenceNo = dataInputStream.readInt()
                    // The bound keeps the copy within the remaining payload, e.g. length 20 with 3
                    // bytes left copies 3.
                    val length = (this.length - 13).coerceIn(0, dataInputStream.available())
                    partialData = ByteArray(length)
                    dataInputStream.read(partialData!!, 0, length)
                }
            }
        }
    }
}
