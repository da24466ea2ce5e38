/*
 * Reads the frame size returned when a file transfer starts, as a big-endian 4-byte int at the
 * start of the payload.
 */
package com.elsadex.bluetooth.data.response

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response

import java.io.ByteArrayInputStream
import java.io.DataInputStream

class FileTransferStartResponse : Response {

    /**
     * Null means the status was not OK and nothing was parsed.
     */
    var frameSize: Int? = null
        private set

    constructor(data: ByteArray) : super(data){
        if (status === InstaxServiceStatus.OK) {
            val payloadStream = DataInputStream(ByteArrayInputStream(payload!!))
            frameSize = payloadStream.readInt()
        }
    }
}
