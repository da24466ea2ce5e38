/*
 * Builds the SID.SET_UPLOAD_PICTURE request: one byte for media, one byte for numberOfSelections,
 * then each file index as a four-byte big-endian integer, in list order.
 */
package com.elsadex.wifi.request

import com.elsadex.wifi.data.Request
import com.elsadex.wifi.enums.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class ManualTransferImageSettingRequest constructor(
    private val media: Int,
    private val numberOfSelections: Int,
    private val fileIndexList: List<Int>
) :
    Request(SID.SET_UPLOAD_PICTURE) {

    override fun build(): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val dataOutputStream = DataOutputStream(byteArrayOutputStream)
        // writeByte keeps only the low eight bits, so a media value of 0x101 is sent as 01.
        dataOutputStream.writeByte(media)
        dataOutputStream.writeByte(numberOfSelections)
        // For example, media 1, count 2 and indexes [3, 7] give 01 02 00000003 00000007, ten bytes
        // in all, and an empty list gives only two bytes.
        for (index in fileIndexList) {
            dataOutputStream.writeInt(index)
        }
        dataOutputStream.flush()
        payload = byteArrayOutputStream.toByteArray()
        return super.build()
    }

}
