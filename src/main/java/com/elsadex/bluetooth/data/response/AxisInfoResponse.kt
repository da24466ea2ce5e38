/*
 * Rejects raw packets shorter than 15 bytes. For an OK reply, reads three big-endian shorts as x,
 * y and z acceleration, then one byte, 7 payload bytes in all.
 */
package com.elsadex.bluetooth.data.response

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.IOException

// 축 정보 응답
class AxisInfoResponse @Throws(IOException::class) constructor(data: ByteArray) : Response(data) {
    /**
     * All four stay null unless the OK branch runs to completion.
     */
    var xAcceleration: Int? = null
    var yAcceleration: Int? = null
    var zAcceleration: Int? = null
    var swIntelligence: Byte? = null

    init {
        if (data.size < 15) {
            status = InstaxServiceStatus.INVALID_RESPONSE
            errorReason = "Response packet size should be >= 16"
        }

        if (status == InstaxServiceStatus.OK) {
            val stream = ByteArrayInputStream(payload!!)
            val dataInputStream = DataInputStream(stream)

            // Values are signed. For example, bytes FF 38 give -200.
            xAcceleration = dataInputStream.readShort().toInt()
            yAcceleration = dataInputStream.readShort().toInt()
            zAcceleration = dataInputStream.readShort().toInt()
            swIntelligence = dataInputStream.readByte()
        }
    }
}
