/*
 * Sends QR position, colour and logo display under SID.QR_INFORMATION, together with the text in
 * urlChar. That text is numbered currentUrlNum of totalUrlNum. All fields except the position and
 * colour have defaults, so a bare call sends the logo off and no text.
 */
package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.QrLogoDisplaySettings
import com.elsadex.bluetooth.util.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.nio.charset.Charset

class QrSettingInfoRequest(
    private val qrxPosition: Int,
    private val qryPosition: Int,
    private val qrColor: Byte,
    private val qrLogoDisplay: QrLogoDisplaySettings = QrLogoDisplaySettings.QR_LOGO_OFF,
    private val currentUrlNum: Int = 0,
    private val totalUrlNum: Int = 0,
    private val urlChar: String? = null
) : Request(SID.QR_INFORMATION) {
    override fun build(): ByteArray {
        val stream = ByteArrayOutputStream()
        DataOutputStream(stream).apply {
            // The fixed header is 9 bytes. It holds x and y as big-endian shorts, then one byte
            // each for colour, logo setting, current and total URL numbers, and text length.
            this.writeShort(qrxPosition)
            this.writeShort(qryPosition)
            // toInt sign-extends a negative qrColor, but writeByte keeps only the low 8 bits, so
            // the original byte is sent unchanged.
            this.writeByte(qrColor.toInt())
            this.writeByte(qrLogoDisplay.value)
            this.writeByte(currentUrlNum)
            this.writeByte(totalUrlNum)
            // The text is encoded with the platform default charset, so its byte count can exceed
            // its character count. A null urlChar becomes an empty array.
            val urlBytes = urlChar?.toByteArray(charset = Charset.defaultCharset()) ?: ByteArray(0)
            val charLength = urlBytes.size
            // The length byte keeps only the low 8 bits of charLength, so it can express at most
            // 255. When it is 0, nothing follows and the payload is just the 9 header bytes.
            this.writeByte(charLength)
            if (charLength > 0) {
                this.write(urlBytes)
            }
        }.also {
            it.flush()
        }
        payload = stream.toByteArray()
        return super.build()
    }
}
