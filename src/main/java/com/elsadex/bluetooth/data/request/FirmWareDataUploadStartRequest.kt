/*
 * Opens a firmware transfer with an 8-byte payload: fileSize and then wrieAddress, each as a
 * big-endian int.
 */
package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class FirmWareDataUploadStartRequest(val fileSize: Int, val wrieAddress: Int) : Request(SID.FW_DOWNLOAD_START) {

    override fun build(): ByteArray {
        val stream = ByteArrayOutputStream()
        val dos = DataOutputStream(stream)
        // Store the file size.
        dos.writeInt(fileSize)
        // Write the write address.
        dos.writeInt(wrieAddress)

        dos.flush()
        payload = stream.toByteArray()

        return super.build()
    }

}
