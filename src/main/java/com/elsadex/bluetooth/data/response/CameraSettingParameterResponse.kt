/*
 * Reads an OK camera-setting reply as five single bytes in payload order: a kind byte, then dt0 to
 * dt3. Any other status leaves all five at 0.
 */
package com.elsadex.bluetooth.data.response

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.IOException

// 카메라 설정 매개 변수 설정/수신 응답
class CameraSettingParameterResponse @Throws(IOException::class) constructor(data: ByteArray) : Response(data) {
    var kind: Byte = 0
        private set
    var dt0: Byte = 0
        private set
    var dt1: Byte = 0
        private set
    var dt2: Byte = 0
        private set
    var dt3: Byte = 0
        private set

    init {
        if (status == InstaxServiceStatus.OK) {
            // Five readByte calls need at least 5 payload bytes. Fewer bytes throw EOFException,
            // which surfaces as an IOException.
            val stream = ByteArrayInputStream(payload)
            val dataInputStream = DataInputStream(stream)

            kind = dataInputStream.readByte()
            dt0 = dataInputStream.readByte()
            dt1 = dataInputStream.readByte()
            dt2 = dataInputStream.readByte()
            dt3 = dataInputStream.readByte()
        }
    }
}
