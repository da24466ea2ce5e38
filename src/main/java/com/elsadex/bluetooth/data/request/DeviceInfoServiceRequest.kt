/*
 * Builds a DEVICE_INFO_SERVICE request whose payload is the one byte of the requested
 * DeviceInfoType.
 */
package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.DeviceInfoType
import com.elsadex.bluetooth.util.SID

class DeviceInfoServiceRequest(val type: DeviceInfoType) : Request(SID.DEVICE_INFO_SERVICE) {
    override fun build(): ByteArray {
        val buffer = arrayListOf<Byte>()

        // type.value is added directly as a Byte, with no conversion.
        buffer.add(type.value)

        super.payload = buffer.toByteArray()
        return super.build()
    }
}
