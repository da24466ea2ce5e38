/*
 * Rejects raw packets under 16 bytes. For an OK reply, reads four big-endian shorts into the
 * auto-sleep times, in order 1 to 4.
 */
package com.elsadex.bluetooth.data.response

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.IOException

// 자동 절전 설정 정보 가져오기 응답
class AutoSleepSettingsResponse @Throws(IOException::class) constructor(data: ByteArray) : Response(data) {
    /**
     * All four stay 0 when the packet is short or the status is not OK.
     */
    var autoSleepTime1: Int = 0
    var autoSleepTime2: Int = 0
    var autoSleepTime3: Int = 0
    var autoSleepTime4: Int = 0

    init {
        if (data.size < 16) {
            status = InstaxServiceStatus.INVALID_RESPONSE
            errorReason = "Response packet size should be >= 16"
        }

        if (status == InstaxServiceStatus.OK) {
            val stream = ByteArrayInputStream(payload!!)
            val dataInputStream = DataInputStream(stream)

            // readShort is signed and toInt keeps the sign. For example, bytes FF FF become -1,
            // not 65535.
            autoSleepTime1 = dataInputStream.readShort().toInt()
            autoSleepTime2 = dataInputStream.readShort().toInt()
            autoSleepTime3 = dataInputStream.readShort().toInt()
            autoSleepTime4 = dataInputStream.readShort().toInt()
        }
    }
}
