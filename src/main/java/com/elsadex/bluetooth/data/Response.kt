/*
 * Parses and validates a reply frame in its constructor, leaving the outcome in status and
 * errorReason instead of throwing. The checks run in order, and each failure skips the later
 * parsing: minimum size, checksum over every byte, known SID, then result code. The layout matches
 * Request's, with one result-code byte after mode and type, so a frame with no payload is 8 bytes.
 */
package com.elsadex.bluetooth.data

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.SID
import java.io.ByteArrayInputStream
import java.io.DataInputStream

open class Response (val data: ByteArray) {

    var status: InstaxServiceStatus = InstaxServiceStatus.OK
    var serviceId: SID = SID.UNKNOWN
        private set
    var resultCode: ResultCode = ResultCode.UNKNOWN
        private set

    var errorReason: String? = null

    var signature: String? = null
        private set
    var length: Int = 0
        private set

    var payload: ByteArray? = null
        private set
    var checkSum: Byte? = null
        private set

    init {
        status = InstaxServiceStatus.OK
        serviceId = SID.UNKNOWN
        resultCode = ResultCode.UNKNOWN

        // Checked first so the checksum and the reads never run on fewer than 8 bytes.
        if (data.size < 8) {
            status = InstaxServiceStatus.INVALID_RESPONSE
            errorReason = "Response packet size should be >= 8"
        } else if (!validateCheckSum(data)) {
            status = InstaxServiceStatus.INVALID_CHECKSUM
            errorReason = "Checksum validation failed"
        }
        if (status == InstaxServiceStatus.OK) {
            val inputStream = ByteArrayInputStream(data)
            val byteArrayReader = DataInputStream(inputStream)

            val signatureData = ByteArray(2)
            byteArrayReader.read(signatureData, 0, signatureData.size)
            signature = signatureData.toString(Charsets.UTF_8)

            // Read unsigned here, unlike Request's parser, so lengths up to 65535 stay positive.
            length = byteArrayReader.readUnsignedShort()
            val MODE = byteArrayReader.readUnsignedByte()

            val TYPE = byteArrayReader.readUnsignedByte()

            serviceId = SID.parse(MODE, TYPE)


            if (serviceId == SID.UNKNOWN) {
                status = InstaxServiceStatus.INVALID_RESPONSE
                errorReason = "Unknown service id $MODE $TYPE"

            }
            if (status == InstaxServiceStatus.OK) {
                val code = byteArrayReader.readUnsignedByte()
                resultCode = ResultCode.parse(code)


                // A non-OK result code still lets the payload and checksum parse, so callers can
                // read them under INSTAX_ERROR.
                if (resultCode != ResultCode.OK) {
                    status = InstaxServiceStatus.INSTAX_ERROR
                    errorReason = "Instax result code not ok $resultCode"
                }
                // For example, a length of 12 leaves a 4-byte payload. If length claims more bytes
                // than data holds, read returns fewer bytes and the readByte below throws
                // EOFException out of the constructor.
                if (length > 8) {
                    payload = ByteArray(length - 8)
                    byteArrayReader.read(payload!!, 0, payload!!.size)
                }

                checkSum = byteArrayReader.readByte()
            }

        }
    }



    private fun validateCheckSum(bytes: ByteArray): Boolean {
        val sum = bytes.sum()
        // Accepts frames whose bytes, checksum included, sum to 0xFF mod 256, the rule
        // Request.calculateCheckSum produces.
        return (sum and 0xff) == 0xff
    }

    override fun toString(): String {
        var rawStr = "["
        // Shows at most the first 31 raw bytes, even when validation failed.
        data.slice(IntRange(0, Math.min(30, data.size - 1))).forEach {
            rawStr += "%02X,".format(it)
        }
        rawStr = (rawStr + "]").replace(",]", "]")

        return "<div style='color:blue'><b>RESPONSE: ${this.serviceId.name}</b><br/>$rawStr</div><br/><br/>"
    }
}
