/*
 * Decodes an OK firmware-update reply into a program number and an end time, read in that order;
 * any other status leaves both at 0.
 */
package com.elsadex.bluetooth.data.response

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import java.io.ByteArrayInputStream
import java.io.DataInputStream

internal class FwUpdateCommandResponse(data: ByteArray) : Response(data) {
    var programNumber: Int = 0
        private set
    var endTime: Int = 0
        private set

    /**
        payload [0]: Program # : 2 bytes
        [1]: Update completion time : 1 bytes
     */
    init {
        if (status == InstaxServiceStatus.OK) {
            val input = ByteArrayInputStream(payload!!)
            val dataInput = DataInputStream(input)
            this.programNumber = dataInput.readShort().toInt()
            // This is read after the two program-number bytes, so it is the third payload byte,
            // taken as signed.
            this.endTime = dataInput.readByte().toInt()
        }
    }
}
