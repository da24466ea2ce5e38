/*
 * Builds the SID.URL_VIDEO_UPLOAD_START request: dbIndex as four big-endian bytes, then cut as one
 * byte, five bytes in all.
 */
package com.elsadex.wifi.request

import com.elsadex.wifi.data.Request
import com.elsadex.wifi.enums.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class UrlVideoUploadStartRequest constructor(private val dbIndex: Int, private val cut: Int) :
    Request(SID.URL_VIDEO_UPLOAD_START) {

    override fun build(): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val dataOutputStream = DataOutputStream(byteArrayOutputStream)
        dataOutputStream.writeInt(dbIndex)
        // writeByte keeps only the low eight bits of cut, so values from 0 to 255 pass intact and
        // 257 would go out as 1.
        dataOutputStream.writeByte(cut)
        dataOutputStream.flush()
        payload = byteArrayOutputStream.toByteArray()
        return super.build()
    }
}
