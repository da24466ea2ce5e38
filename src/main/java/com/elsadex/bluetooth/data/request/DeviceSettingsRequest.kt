/*
 * Builds the action settings request, whose payload is a count byte (2) followed by one flag byte
 * that holds both switches.
 */
package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class DeviceSettingsRequest(
    val isPowerOffEnabled: Boolean,
    val isReprintEnabled: Boolean
) : Request(SID.AXIS_ACTION_SETTINGS) {

    override fun build(): ByteArray {
        val stream = ByteArrayOutputStream()
        val dos = DataOutputStream(stream)

        dos.write(2/*Number of setting items*/)
        // Make a bit field.
        var flag = 0
        flag = flag or (if (isPowerOffEnabled) 1 else 0)
        // Bit 0 is power off and bit 1 is reprint; for example, both enabled gives 1 or 2 = 3, and
        // reprint only gives 2.
        flag = flag or (if (isReprintEnabled) 2 else 0)
        dos.write(flag)

        dos.flush()
        payload = stream.toByteArray()

        return super.build()
    }

}
