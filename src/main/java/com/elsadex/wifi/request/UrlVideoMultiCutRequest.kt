/*
 * Builds the SID.URL_VIDEO_MULTIPLE_CUT_INFO request, whose payload is only dbIndex as a four-byte
 * big-endian integer, before the base Request.build runs.
 */
package com.elsadex.wifi.request

import com.elsadex.wifi.data.Request
import com.elsadex.wifi.enums.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class UrlVideoMultiCutRequest constructor(private val dbIndex: Int) : Request(SID.URL_VIDEO_MULTIPLE_CUT_INFO) {

    override fun build(): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val dataOutputStream = DataOutputStream(byteArrayOutputStream)
        // For example, dbIndex 7 becomes the bytes 00 00 00 07.
        dataOutputStream.writeInt(dbIndex)
        dataOutputStream.flush()
        payload = byteArrayOutputStream.toByteArray()
        return super.build()
    }
}
