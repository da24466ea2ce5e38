/*
 * Rejects raw packets shorter than 9 bytes. For an OK reply, wraps the first payload byte in a
 * SwIntelligence.
 */
package com.elsadex.bluetooth.data.response

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import com.elsadex.bluetooth.models.SwIntelligence
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.IOException

// AR LED 진동 응답
class ArLedVibrationSetResponse @Throws(IOException::class) constructor(data: ByteArray) : Response(data) {
    /**
     * Stays null unless status is still OK after the length check. It has a public setter, so
     * callers can replace it.
     */
    var swIntelligence: SwIntelligence? = null

    init {
        // Setting status here makes the OK branch below skip, so no payload byte is read.
        if (data.size < 9) {
            status = InstaxServiceStatus.INVALID_RESPONSE
            errorReason = "Response packet size should be >= 9"
        }

        if (status == InstaxServiceStatus.OK) {
            val stream = ByteArrayInputStream(payload!!)
            val dataInputStream = DataInputStream(stream)

            val swIntelligenceValue: Byte = dataInputStream.readByte()
            swIntelligence = SwIntelligence(swIntelligenceValue)
        }
    }
}
