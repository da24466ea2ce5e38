package com.elsadex.bluetooth.data.response

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import com.elsadex.bluetooth.util.WifiInfoType
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.nio.charset.Charset

/**
 * Get Wi-Fi AP information (SSID / Wi-Fi password) of the device.
 */
class WifiInfoResponse(data: ByteArray) : Response(data) {

    /**
     * Wi-Fi AP information(SSID / Wi-Fi password)
     */
    var string = ""
        private set

    /**
     * 0x00 = : "Wi-Fi SSID  length (MSB)"<br>
     * 0x01 = : "Wi-Fi SSID length (LSB)"<br>
     * 0x02 = : "Wi-Fi SSID name"<br>
     * 0x00 = : "Wi-Fi PASS Flag (fix 0)"<br>
     * 0x01 = : "Wi-Fi PASS length (MSB)"<br>
     * 0x02 = : "Wi-Fi PASS length (LSB)"<br>
     * 0x03 = : "Wi-Fi PASS"
     */
    var type: WifiInfoType? = null
        private set

    /**
     * fix 0
     */
    var stringByte: Byte = 0
        private set

    /**
     * Wi-Fi AP information length
     */
    var stringLength: Int = 0
        private set

    init {
        // A packet under 8 bytes is marked invalid and nothing is read.
        if (data.size < 8) {
            status = InstaxServiceStatus.INVALID_RESPONSE
            errorReason = "Response packet size should be >= 8"
        }
        if (status == InstaxServiceStatus.OK) {
            val dis =
                DataInputStream(ByteArrayInputStream(payload!!))
            // The layout is a type byte, a flag byte, a length byte, then that many text bytes.
            // Any type other than SSID or password leaves string empty and stringLength 0.
            val typeRead = dis.readByte()
            val safeRead = WifiInfoType.parse(typeRead)
            this.type = safeRead
            when (safeRead) {
                WifiInfoType.WIFI_SSID_INFO -> {
                    // read "Wi-Fi SSID length (LSB)" and "Wi-Fi SSID name"
                    this.stringByte = dis.readByte()
                    // The length is one signed byte. For example, 0x0C reads 12 name bytes.
                    val lengthSSID = dis.readByte()
                    this.stringLength = lengthSSID.toInt()
                    val arrayName = ByteArray(lengthSSID.toInt())
                    dis.read(arrayName, 0, lengthSSID.toInt())
                    // This uses the platform default charset, not a fixed encoding.
                    this.string = String(arrayName, Charset.defaultCharset())
                }
                WifiInfoType.WIFI_PASS_INFO -> {
                    // read "Wi-Fi PASS Flag"
                    this.stringByte = dis.readByte()
                    val lengthPASS = dis.readByte()
                    this.stringLength = lengthPASS.toInt()
                    val arrayPwd = ByteArray(lengthPASS.toInt())
                    dis.read(arrayPwd, 0, lengthPASS.toInt())
                    this.string = String(arrayPwd, Charset.defaultCharset())
                }
                else -> {
                    //do nothing
                }
            }
        }
    }
}
