/*
 * Parses the reply that opens a date-log transfer: log type, total data size, frame size and a
 * count. These are read in that order as one byte followed by three big-endian 4-byte ints.
 */
package com.elsadex.bluetooth.data.response

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import com.elsadex.bluetooth.util.CameraLogDateType

import java.io.ByteArrayInputStream
import java.io.DataInputStream

class DateLogStartResponse : Response {

    var logType: CameraLogDateType = CameraLogDateType.SHOOTING_DATE
        private set
    var dataSize: Int = 0
        private set
    var frameSize: Int = 0
        private set
    var num: Int = 0
        private set

    constructor(data: ByteArray) : super(data) {
        // Packets under 21 bytes are flagged invalid here, before the status check, so they are
        // never parsed and all four properties keep their defaults.
        if(data.size < 21)
        {
            status = InstaxServiceStatus.INVALID_RESPONSE
            errorReason = "Response packet size should be = 21"
        }
        if (status == InstaxServiceStatus.OK) {
            val payloadStream = DataInputStream(ByteArrayInputStream(payload!!))
            logType = CameraLogDateType.parse(payloadStream.readByte())
            dataSize = payloadStream.readInt()
            frameSize = payloadStream.readInt()
            num = payloadStream.readInt()
        }
    }
}
