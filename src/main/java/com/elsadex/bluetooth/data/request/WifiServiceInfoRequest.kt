package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID
import com.elsadex.bluetooth.util.WifiInfoType

/**
 * Wi-Fi-service information request to notify camera.
 * @property type Request type.
 */
class WifiServiceInfoRequest(
    val type: WifiInfoType
) : Request(SID.WIFI_INFO) {

    /**
     * Creates payload with [type] and returns [Request.build] result.
     *
     * @return Byte array whose contents is packet of this request
     */
    override fun build(): ByteArray {
        // The payload is a single byte, the raw value of type, with no length prefix.
        super.payload = (
            ArrayList<Byte>().apply {
                add(type.value)
            }.toByteArray()
        )
        return super.build()
    }
}
