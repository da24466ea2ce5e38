/*
 * Parses the reply to a filter-log clear request, taking the log type from the first payload byte.
 */
package com.elsadex.bluetooth.data.response

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import com.elsadex.bluetooth.util.CameraLogFilterType

import java.io.ByteArrayInputStream
import java.io.DataInputStream

class FilterLogClearResponse : Response {

    var logType: CameraLogFilterType = CameraLogFilterType.UNDEFINED
        private set

    constructor(data: ByteArray) : super(data) {
        // Packets shorter than 9 bytes are marked invalid before the status check, so they skip
        // parsing and logType stays UNDEFINED.
        if(data.size < 9)
        {
            status = InstaxServiceStatus.INVALID_RESPONSE
            errorReason = "Response packet size should be = 9"
        }
        if (status == InstaxServiceStatus.OK) {
            val payloadStream = DataInputStream(ByteArrayInputStream(payload!!))
            logType = CameraLogFilterType.parse(payloadStream.readByte())
        }
    }
}
