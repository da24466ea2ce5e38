/*
 * Parses an OK activity-data reply into a sequence number and the bytes after it. Any other status
 * leaves sequenceNo at 0 and content null.
 */
package com.elsadex.bluetooth.data.response

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.IOException

class ActivityDataResponse @Throws(IOException::class) constructor(data: ByteArray) : Response(data) {
    var sequenceNo = 0
        private set
    var content: ByteArray? = null
        private set

    init {
        if (status == InstaxServiceStatus.OK) {
            val byteInputStream = ByteArrayInputStream(payload!!)
            val dataInputStream = DataInputStream(byteInputStream)
            // Reads 4 bytes, big-endian. A payload shorter than 4 bytes throws EOFException, an
            // IOException the constructor passes on. For example, a 10-byte payload gives a 6-byte
            // content array.
            sequenceNo = dataInputStream.readInt()
            // 시퀀스 번호(4바이트) 뒤의 나머지가 콘텐츠
            val contentLength = payload!!.size - 4
            content = ByteArray(contentLength)
            dataInputStream.read(content, 0, contentLength)
        }
    }
}
