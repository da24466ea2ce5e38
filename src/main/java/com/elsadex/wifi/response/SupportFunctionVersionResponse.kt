/*
 * Reads the device's table of per-function format versions. If the packet is at least 16 bytes and
 * the base Response left status OK, the first payload byte is kept raw and the next seven bytes
 * each become one version number, in fixed order.
 */
package com.elsadex.wifi.response

import com.elsadex.wifi.data.Response
import com.elsadex.wifi.enums.InstaxWifiServiceStatus
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.IOException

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
        // A shorter packet is marked INVALID_RESPONSE, and every property stays null.
        if (data.size < 16) {
            status = InstaxWifiServiceStatus.INVALID_RESPONSE
            errorReason = "Response packet size should be >= 16"
        }
        if (status == InstaxWifiServiceStatus.OK) {
            val bais = ByteArrayInputStream(payload!!)
            val dis = DataInputStream(bais)
            supportFunctionInfo = dis.readByte()
            // toInt sign-extends, so a version byte of 0xFF is stored as -1.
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
