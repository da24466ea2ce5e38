/*
 * Splits an OK image-data reply into a big-endian sequence number and a chunk of image bytes; the
 * chunk length is the inherited length minus 13, bounded by what remains after the number.
 */
package com.elsadex.wifi.response

import com.elsadex.wifi.data.Response
import com.elsadex.wifi.enums.InstaxWifiServiceStatus
import java.io.ByteArrayInputStream
import java.io.DataInputStream

/**
 * The Internal Instax data transfer command.
 */
open class ImageReceiveDataResponse(byteArray: ByteArray) : Response(byteArray) {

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
            ByteArrayInputStream(payload!!).use { byteStream ->
                DataInputStream(byteStream).use { dataInputStream ->
                    sequenceNo = dataInputStream.readInt()
                    // For example, length 1013 with 900 bytes left gives 900; a length under 13
                    // gives 0.
                    val length = (this.length - 13).coerceIn(0, dataInputStream.available())
                    partialData = ByteArray(length)
                    dataInputStream.read(partialData!!, 0, length)
                }
            }
        }
    }
}
