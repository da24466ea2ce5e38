/*
 * Parses one chunk of filter-log data: a log type byte, a big-endian 4-byte sequence number, then
 * every remaining payload byte as content.
 */
package com.elsadex.bluetooth.data.response

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import com.elsadex.bluetooth.util.CameraLogFilterType

import java.io.ByteArrayInputStream
import java.io.DataInputStream

class FilterLogDataResponse : Response {

    var logType: CameraLogFilterType = CameraLogFilterType.UNDEFINED
        private set
    var sequenceNo: Int = 0
        private set
    var content: ByteArray? = null
        private set

    constructor(data: ByteArray) : super(data) {

        if (status == InstaxServiceStatus.OK) {
            val payloadStream = DataInputStream(ByteArrayInputStream(payload!!))
            logType = CameraLogFilterType.parse(payloadStream.readByte())
            sequenceNo = payloadStream.readInt()
            // Payload size minus the 5 header bytes. A payload under 5 bytes never gets here,
            // because readByte or readInt throws EOFException first.
            val contentSize: Int = payload!!.size - 5
            content = ByteArray(contentSize)
            payloadStream.read(content, 0, contentSize)
        }
    }
}
