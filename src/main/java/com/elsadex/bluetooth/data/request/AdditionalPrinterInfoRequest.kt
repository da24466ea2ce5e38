/*
 * Builds an ADDITIONAL_PRINTER_INFO request whose payload is the single byte of the requested info
 * type.
 */
package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.AdditionalPrinterInfoType
import com.elsadex.bluetooth.util.SID

class AdditionalPrinterInfoRequest(val type: AdditionalPrinterInfoType) : Request(SID.ADDITIONAL_PRINTER_INFO) {
    override fun build(): ByteArray {
        val buffer = arrayListOf<Byte>()

        // type.value is added as it is, so the payload is always exactly one byte.
        buffer.add(type.value)

        super.payload = buffer.toByteArray()
        return super.build()
    }
}
