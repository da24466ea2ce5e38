/*
 * Triggers a still capture from the live view under SID.LIVE_VIEW_TAKE_PICTURE.
 */
package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class LiveViewTakePictureRequest : Request(SID.LIVE_VIEW_TAKE_PICTURE) {
    /**
     * Sends a fixed one-byte zero payload, which is assigned before super.build so the base class
     * sees it.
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
