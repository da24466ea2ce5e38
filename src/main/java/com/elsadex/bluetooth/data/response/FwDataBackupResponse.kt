/*
 * Reads the firmware backup end time from the first payload byte when the base class reports an OK
 * status; on any other status endTime stays null.
 */
package com.elsadex.bluetooth.data.response

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import java.io.ByteArrayInputStream
import java.io.DataInputStream

class FwDataBackupResponse (data: ByteArray) : Response(data) {
    var endTime: Int? = null
    private set

    /**
        payload [0]: end time
     */
    init {
        if (status == InstaxServiceStatus.OK) {
            val input = ByteArrayInputStream(payload!!)
            val dataInput = DataInputStream(input)
            // readByte is signed, so a byte of 0xFF gives -1 here.
            this.endTime = dataInput.readByte().toInt()
        }
    }
}
