/*
 * Builds a four-byte payload of an LED on/off flag, the vibration byte and two zero bytes, then
 * passes it to the base build.
 */
package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID

class ArLedVibrationSetRequest(val turnOnLed: Boolean, val vibrationFreequency: Byte) : Request(SID.AR_LED_VIBRARTION_SETTING) {
    override fun build(): ByteArray {
        val buffer = arrayListOf<Byte>()

        // true maps to 0x01 and false to 0x00.
        buffer.add(if (turnOnLed) 0x01.toByte() else 0x00.toByte())
        buffer.add(vibrationFreequency)
        // Two trailing zero bytes pad the payload to four bytes.
        buffer.add(0x00.toByte())
        buffer.add(0x00.toByte())

        super.payload = buffer.toByteArray()
        return super.build()
    }
}
