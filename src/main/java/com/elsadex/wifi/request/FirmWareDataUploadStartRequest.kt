package com.elsadex.wifi.request

import com.elsadex.wifi.data.Request
import com.elsadex.wifi.enums.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

/**
 * A request to start the firmware upload
 *
 * @property fileSize - The size of the fw file
 * @property wrieAddress - Address where to write the firmware
 */
internal class FirmWareDataUploadStartRequest(
    val fileSize: Int,
    val wrieAddress: Int
) : Request(SID.FW_DOWNLOAD_START) {

    /**
     * The payload is 8 bytes, fileSize then wrieAddress, each big-endian. Swapping the writes
     * would swap their meaning for the receiver.
     */
    override fun build(): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val dataOutputStream = DataOutputStream(byteArrayOutputStream)
        dataOutputStream.writeInt(fileSize)
        dataOutputStream.writeInt(wrieAddress)
        dataOutputStream.flush()
        payload = byteArrayOutputStream.toByteArray()
        return super.build()
    }
}
