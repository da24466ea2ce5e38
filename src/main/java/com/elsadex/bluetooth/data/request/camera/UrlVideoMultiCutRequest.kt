package com.elsadex.bluetooth.data.request.camera

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

/**
 * Request to obtain additional information for multiple cuts in a movie file.
 *
 * This class constructs a request to obtain additional information for multiple cuts in a movie file.
 * It builds the request by setting the request SID (Service ID) and a payload containing the database index.
 *
 * @param dbIndex The index of the database.
 */
class UrlVideoMultiCutRequest(private val dbIndex: Int) : Request(SID.URL_VIDEO_MULTIPLE_CUT_INFO) {
    /**
     * The payload is dbIndex as 4 big-endian bytes. It is set before calling super.build(), which
     * produces the returned bytes.
     */
    override fun build(): ByteArray {
        val outputStream = ByteArrayOutputStream()
        val out = DataOutputStream(outputStream)
        out.writeInt(dbIndex)
        out.flush()
        payload = outputStream.toByteArray()
        return super.build()
    }
}
