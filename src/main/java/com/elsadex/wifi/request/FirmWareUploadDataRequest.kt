package com.elsadex.wifi.request

import com.elsadex.wifi.data.Request
import com.elsadex.wifi.enums.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

/**
 * A request to send a packet of firmware data
 *
 * @property sequenceNumber - Packet sequence number
 * @property partialData - Portion of the file that needs to be sent
 */
internal class FirmWareUploadDataRequest(
    val sequenceNumber: Int,
    val partialData: ByteArray
) : Request(SID.FW_DOWNLOAD_DATA) {

    /**
     * The payload is a 4-byte big-endian sequenceNumber followed by partialData unchanged, so its
     * length is partialData.size + 4. An empty chunk gives 4 bytes.
     */
    override fun build(): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val dataOutputStream = DataOutputStream(byteArrayOutputStream)
        dataOutputStream.writeInt(sequenceNumber)
        dataOutputStream.write(partialData)
        dataOutputStream.flush()
        payload = byteArrayOutputStream.toByteArray()
        return super.build()
    }
}
