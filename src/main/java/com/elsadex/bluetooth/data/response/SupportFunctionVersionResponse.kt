/*
 * Reads the GetSupportFunctionVersion reply: after a length check against 16 bytes, an OK packet's
 * payload yields one support byte followed by seven per-function version bytes in fixed order.
 * Only supportFunctionInfo has a private setter, and every property stays null when the packet is
 * rejected.
 */
package com.elsadex.bluetooth.data.response

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.IOException

/**
 * GetSupportFunctionVersion response packet
 */
class SupportFunctionVersionResponse @Throws(IOException::class) constructor(data: ByteArray) : Response(data) {
    var supportFunctionInfo: Byte? = null
        private set
    var deviceInfoVersion: Int? = null
    var supportImgInfoVersion: Int? = null
    var batteryInfoVersion: Int? = null
    var printerFuncInfoVersion: Int? = null
    var printerHistoryInfoVersion: Int? = null
    var cameraFuncInfoVersion: Int? = null
    var cameraHistoryInfoVersion: Int? = null

    init {
        if (data.size < 16) {
            // should be >= 16
            status = InstaxServiceStatus.INVALID_RESPONSE
            errorReason = "Response packet size should be >= 16"
        }
        if (status == InstaxServiceStatus.OK) {
            val payload = payload
            val bais = ByteArrayInputStream(payload!!)
            val dis = DataInputStream(bais)
            // Kept as the raw byte, not widened like the version fields.
            val supportFunctionInfo = dis.readByte()
            this.supportFunctionInfo = supportFunctionInfo
            // Each version is a signed byte widened with toInt(), so 0x80 or higher reads as
            // negative; a payload shorter than eight bytes throws EOFException out of the
            // constructor.
            deviceInfoVersion = dis.readByte().toInt()
            supportImgInfoVersion = dis.readByte().toInt()
            batteryInfoVersion = dis.readByte().toInt()
            printerFuncInfoVersion = dis.readByte().toInt()
            printerHistoryInfoVersion = dis.readByte().toInt()
            cameraFuncInfoVersion = dis.readByte().toInt()
            cameraHistoryInfoVersion = dis.readByte().toInt()
        }
    }
}
