/*
 * Sends the chosen VideoRecordMode with the SID.LIVE_VIEW_VIDEO_SHOOTING command.
 */
package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID
import com.elsadex.bluetooth.util.VideoRecordMode
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class LiveViewVideoShootingRequest(private val mode: VideoRecordMode) : Request(SID.LIVE_VIEW_VIDEO_SHOOTING){
    override fun build(): ByteArray {
        val stream = ByteArrayOutputStream()
        DataOutputStream(stream).apply {
            // mode.value goes out as a single byte, so only its low 8 bits survive. The payload is
            // always one byte long.
            this.writeByte(mode.value)
        }.also {
            it.flush()
        }
        payload = stream.toByteArray()
        return super.build()
    }
}
