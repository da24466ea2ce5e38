/*
 * Builds the SID.SUPPORT_FUNCTION_INFO request, whose payload is the single byte type.value, so it
 * is always exactly one byte long.
 */
package com.elsadex.wifi.request

import com.elsadex.wifi.data.Request
import com.elsadex.wifi.enums.SID
import com.elsadex.wifi.enums.SupportFunctionInfoType

class SupportFunctionInfoRequest(val type: SupportFunctionInfoType) : Request(SID.SUPPORT_FUNCTION_INFO) {

    override fun build(): ByteArray {
        val data: MutableList<Byte> = mutableListOf()
        data.add(type.value)
        payload = data.toByteArray()
        return super.build()
    }
}
