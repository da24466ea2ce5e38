/*
 * Checks the raw packet length, then reads three big-endian ints from the payload of an OK reply:
 * data size, frame size and profile info, in that order.
 */
package com.elsadex.bluetooth.data.response

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.IOException

class ActivityInfoResponse @Throws(IOException::class) constructor(data : ByteArray) : Response(data) {
    var dataSize = 0
        private set
    var frameSize = 0
        private set
    var profileInfo = 0
        private set

    init {
        // The check uses the whole raw packet, not the payload. A short packet changes status, so
        // the read below is skipped and all three fields stay 0.
        if (data.size < 20) {
            status = InstaxServiceStatus.INVALID_RESPONSE
            this.errorReason = "Response packet size should be = 22"
        }
        if (status == InstaxServiceStatus.OK) {
            val stream = ByteArrayInputStream(payload!!)
            val dataInputStream = DataInputStream(stream)

            dataSize = dataInputStream.readInt()
            frameSize = dataInputStream.readInt()
            profileInfo = dataInputStream.readInt()
        }
    }
}
