/*
 * Builds a six-byte PARAMETER_RW payload of kind, set mode and four trailing bytes, whose first
 * byte carries the auto-transfer flag only when setMode is 0x02.
 */
package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID

class CameraParameterSettingRequest(
    private val kind: Byte,
    private val setMode: Byte,
    private val isAutoTransferEnabled: Boolean = false
) : Request(SID.PARAMETER_RW) {
    override fun build(): ByteArray {
        val buffer = arrayListOf<Byte>()
        buffer.add(kind)
        buffer.add(setMode)
        // Mode 0x02 puts the auto-transfer flag first, then three zeros.
        if (setMode.toInt() == 0x02) {
            buffer.add(if (isAutoTransferEnabled) 0x01.toByte() else 0x00.toByte())
            for (i in 0 .. 2) {
                buffer.add(0.toByte())
            }
        } else {
            // Any other mode sends four zeros and ignores isAutoTransferEnabled, so both branches
            // give six bytes.
            for (i in 0 .. 3) {
                buffer.add(0.toByte())
            }
        }

        super.payload = buffer.toByteArray()
        return super.build()
    }
}
