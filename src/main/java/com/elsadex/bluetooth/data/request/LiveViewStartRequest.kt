/*
 * Starts the live view under SID.LIVE_VIEW_START.
 */
package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class LiveViewStartRequest : Request(SID.LIVE_VIEW_START){
    /**
     * Always sends a single zero byte as payload, set again on each build before Request.build
     * runs.
     */
    override fun build(): ByteArray {
        val stream = ByteArrayOutputStream()
        DataOutputStream(stream).apply {
            this.writeByte(0)
        }.also {
            it.flush()
        }
        payload = stream.toByteArray()
        return super.build()
    }
}
