package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID
import com.elsadex.bluetooth.util.SupportFunctionInfoType

/**
 * Application Support function information request.
 * @property type Request type.
 */
class SupportFunctionInfoRequest(
    val type: SupportFunctionInfoType
) : Request(SID.SUPPORT_FUNCTION_INFO) {

    /**
     * Creates payload with [type] and returns [Request.build] result.
     *
     * @return Byte array whose contents is packet of this request
     */
    override fun build(): ByteArray {
        // The payload is always exactly one byte, the raw value of type, with no length prefix.
        super.payload = (
            ArrayList<Byte>().apply {
                add(type.value)
            }.toByteArray()
        )
        // Called after the payload is set so the packet is built with that byte.
        return super.build()
    }
}
