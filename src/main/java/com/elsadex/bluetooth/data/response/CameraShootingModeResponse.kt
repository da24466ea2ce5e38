/*
 * Reads the first payload byte of an OK reply as the shooting mode. On any other status,
 * shootingMode stays null.
 */
package com.elsadex.bluetooth.data.response

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.IOException

// 카메라 촬영 모드 설정 / 수신 응답
class CameraShootingModeResponse @Throws(IOException::class) constructor(data: ByteArray) : Response(data) {
    var shootingMode: Int? = null
        private set

    init {
        if (status == InstaxServiceStatus.OK) {
            val stream = ByteArrayInputStream(payload!!)
            val dataInputStream = DataInputStream(stream)
            // The byte is signed, so 0x80 to 0xFF become negative ints.
            shootingMode = dataInputStream.readByte().toInt()
        }
    }
}
