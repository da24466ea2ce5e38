/*
 * Decodes the reply that opens a camera log-filter transfer. Once the base class has set status, a
 * short packet is flagged invalid. Only an OK reply has its payload read, as one type byte
 * followed by three big-endian ints.
 */
package com.elsadex.bluetooth.data.response

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import com.elsadex.bluetooth.util.CameraLogFilterType
import java.io.ByteArrayInputStream
import java.io.DataInputStream

internal class FilterLogStartResponse(data: ByteArray) : Response(data) {

    var logType: CameraLogFilterType = CameraLogFilterType.UNDEFINED
        private set
    var dataSize: Int = 0
        private set
    var frameSize: Int = 0
        private set
    var num: Int = 0
    private set

    init {
        // Packets under 21 bytes are marked invalid here, so the OK branch below never reads them.
        if (data.size < 21) {
            status = InstaxServiceStatus.INVALID_RESPONSE
            errorReason = "Response packet size should be = 21"
        }
        if (status == InstaxServiceStatus.OK) {
            val input = ByteArrayInputStream(payload!!)
            val dataInput = DataInputStream(input)
            this.logType = CameraLogFilterType.parse(dataInput.readByte())
            this.dataSize = dataInput.readInt()
            this.frameSize = dataInput.readInt()
            this.num = dataInput.readInt()
        }
    }
}
