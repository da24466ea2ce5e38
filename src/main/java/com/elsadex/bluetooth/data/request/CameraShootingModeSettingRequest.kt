/*
 * Builds a LIVE_VIEW_SHOOTING_MODE request whose two-byte payload is the set mode followed by the
 * shooting mode value.
 */
package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID
import com.elsadex.bluetooth.util.ShootingMode

class CameraShootingModeSettingRequest(private val setMode: Int, private val shootingMode: ShootingMode) : Request(SID.LIVE_VIEW_SHOOTING_MODE) {
    override fun build(): ByteArray {
        val buffer = ArrayList<Byte>()
        // toByte keeps only the low eight bits, so a setMode of 256 would be sent as 0.
        buffer.add(setMode.toByte())
        buffer.add(shootingMode.value.toByte())

        super.payload = buffer.toByteArray()
        return super.build()
    }
}
