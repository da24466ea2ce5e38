/*
 * Decodes the reply that opens a subtotal-log transfer. Packets under 20 bytes are marked invalid.
 * An OK payload is read as data size, frame size and profile info, each a big-endian four-byte
 * int.
 */
package com.elsadex.bluetooth.data.response

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import java.io.ByteArrayInputStream
import java.io.DataInputStream

internal class SubTotalLogStartResponse(data: ByteArray) : Response(data) {

    var dataSize: Int = 0
        private set
    var frameSize: Int = 0
        private set
    var profileInfo: Int = 0
    private set

    init {
        if (data.size < 20) {
            status = InstaxServiceStatus.INVALID_RESPONSE
            errorReason = "Response packet size should be = 22"
        }
        if (status == InstaxServiceStatus.OK) {
            val input = ByteArrayInputStream(payload!!)
            val dataInput = DataInputStream(input)
            // Reads start at payload offset 0, so this takes bytes 0–3, frameSize bytes 4–7 and
            // profileInfo bytes 8–11.
            this.dataSize = dataInput.readInt()
            this.frameSize = dataInput.readInt()
            this.profileInfo = dataInput.readInt()
        }
    }
}
