/*
 * Reads the frame size of a file-transfer start reply as a big-endian Int from the first four
 * payload bytes, only when the inherited status is OK.
 */
package com.elsadex.wifi.response

import com.elsadex.wifi.data.Response
import com.elsadex.wifi.enums.InstaxWifiServiceStatus
import java.io.ByteArrayInputStream
import java.io.DataInputStream

/**
 * The response of [FileTransferStartRequest].
 */
class FileTransferStartResponse(data: ByteArray) : Response(data) {

    /**
     * The received frame size.
     */
    var frameSize: Int? = null
        private set

    init {
        // Otherwise frameSize stays null.
        if (status == InstaxWifiServiceStatus.OK) {
            ByteArrayInputStream(payload!!).use { byteStream ->
                DataInputStream(byteStream).use { dataStream ->
                    frameSize = dataStream.readInt()
                }
            }
        }
    }
}
