/*
 * Parses one chunk of camera log data: a log type byte kept raw, a big-endian 4-byte sequence
 * number, and the remaining payload bytes as content.
 */
package com.elsadex.bluetooth.data.response

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response

import java.io.ByteArrayInputStream
import java.io.DataInputStream

class ECCameraLogDataResponse : Response {

    var logType: Byte = 0
        private set
    var sequenceNo: Int = 0
        private set
    var content: ByteArray? = null
        private set

    constructor(data: ByteArray) : super(data) {

        if (status == InstaxServiceStatus.OK) {
            val payloadStream = DataInputStream(ByteArrayInputStream(payload!!))
            logType = payloadStream.readByte()
            sequenceNo = payloadStream.readInt()
            // Subtracts the 5 header bytes already consumed, so a 37-byte payload gives 32 content
            // bytes.
            val contentSize: Int = payload!!.size - 5

            content = ByteArray(contentSize)

            payloadStream.read(content, 0, contentSize)
        }
    }
}
