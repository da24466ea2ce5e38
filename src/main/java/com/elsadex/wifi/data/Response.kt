/*
 * Parses a reply packet with the same layout as Request plus a result-code byte after the mode and
 * type codes, so its fixed size is 9 bytes. All parsing happens in init and stops at the first
 * failed check, which it records in status and errorReason instead of throwing. Callers should
 * read status before using serviceId, resultCode or payload, because these keep their defaults
 * when parsing stops early. toString renders a hex dump as HTML for logs.
 */
package com.elsadex.wifi.data

import com.elsadex.wifi.enums.InstaxWifiServiceStatus
import com.elsadex.wifi.enums.SID
import com.elsadex.wifi.enums.WifiResultCode
import com.elsadex.wifi.utils.logger.WIFILog
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.IOException
import kotlin.math.min

open class Response @Throws(IOException::class) constructor(val data : ByteArray){

    var status: InstaxWifiServiceStatus = InstaxWifiServiceStatus.OK
    var serviceId:SID = SID.UNKNOWN
        private set
    var resultCode: WifiResultCode = WifiResultCode.UNKNOWN
        private set

    var errorReason:String? = null
        get() = field

    var signature: String? = null
        private set
    var length = 0
        private set
    var payload: ByteArray? = null
        private set
    var checkSum: Byte? = null
        private set

    init {
        //Validate Packet - Cannot parse if any error
        if(data.size < 9){
            status = InstaxWifiServiceStatus.INVALID_RESPONSE
            errorReason = "Response packet size should be >= 9"
        }
        else if(!validateCheckSum(data)) {
            status = InstaxWifiServiceStatus.INVALID_CHECKSUM
            errorReason = "Checksum validation failed"
        }

        // Response Packet is validated, proceed to parse
        if (status == InstaxWifiServiceStatus.OK) {
            val iStream = DataInputStream(ByteArrayInputStream(data))

            val signatureBytes = ByteArray(1)
            iStream.read(signatureBytes, 0, 1)
            signature = String(signatureBytes, Charsets.UTF_8)
            length = iStream.readInt()

            val modeCode = iStream.readUnsignedByte()
            val typeCode = iStream.readUnsignedByte()
            serviceId = SID.parse(modeCode, typeCode)

            if (serviceId == SID.UNKNOWN) {
                status = InstaxWifiServiceStatus.INVALID_RESPONSE
                errorReason = "Unknown service id $modeCode $typeCode"
            } else if (length > data.size) {
                status = InstaxWifiServiceStatus.INVALID_RESPONSE
                errorReason = "Response length $length exceeds packet size ${data.size}"
            }

            if (status == InstaxWifiServiceStatus.OK) {
                resultCode = WifiResultCode.parse(iStream.readUnsignedByte())

                // A non-OK result code still lets the payload and checksum be read, so an
                // INSTAX_ERROR reply keeps its payload.
                if (resultCode != WifiResultCode.OK) {
                    status = InstaxWifiServiceStatus.INSTAX_ERROR
                    errorReason = "Instax result code not ok $resultCode"
                }

                if (length > 9) {
                    val payloadBytes = ByteArray(length - 9)
                    payload = payloadBytes
                    WIFILog.i("$payload,${length-9}")
                    iStream.read(payloadBytes, 0, length - 9)
                }
                checkSum = iStream.readByte()
            }
        }
    }

    private fun validateCheckSum(byteArray: ByteArray): Boolean {
        // The bytes of a valid packet, checksum included, sum to 255 in their low byte, which
        // matches what Request.build appends.
        var checksum = byteArray.sum()
        return checksum and 0xFF == 255
    }

    override fun toString(): String {
        run{
            // At most the first 31 bytes are dumped.
            val data = data.slice(0..min(30,data.size-1))
            var strBuilder = StringBuilder("[")
            for(byte in data){
                strBuilder.append(String.format("%02X,", byte))
            }
            val response = strBuilder.append("]").toString().replace(",]","]")

            val str = "<div style='color:blue'><b>RESPONSE: " + serviceId.name + "</b><br/>$response</div><br/><br/>"
            return str;
        }
    }

}
