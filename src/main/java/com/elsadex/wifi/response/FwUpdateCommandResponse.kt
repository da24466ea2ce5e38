package com.elsadex.wifi.response

import com.elsadex.wifi.data.Response
import com.elsadex.wifi.enums.InstaxWifiServiceStatus
import java.io.ByteArrayInputStream
import java.io.DataInputStream

/**
 * The response of [FwUpdateCommandRequest].
 */
class FwUpdateCommandResponse(data: ByteArray) : Response(data) {

    /**
     * The program number.
     */
    var programNumber: Int = 0
        private set

    /**
     * Based on the program number, device will respond one of the values below.
     * - `FWPROGRAM_NUM_FW_UPDATE` => Firmware update end time out or 60(s)
     * - `FWPROGRAM_NUM_SYSTEM` => System info update end time out or 10(s)
     * - `FWPROGRAM_NUM_BACKUP` => Backup info update end time out or 10(s)
     * - `FWPROGRAM_NUM_RESET` => Resetting device info update end time out or 5(s)
     * - `FWPROGRAM_NUM_PHOTO` => Picture update end time out or 10(s)
     */
    var endTime: Int = 0
        private set

    init {
        // Payload is a big-endian 2-byte program number followed by a 1-byte end time.
        if (status == InstaxWifiServiceStatus.OK) {
            ByteArrayInputStream(payload!!).use { byteStream ->
                DataInputStream(byteStream).use { dataStream ->
                    programNumber = dataStream.readShort().toInt()
                    // Both values are sign-extended, so a program number of 0xFFFF becomes -1 and
                    // an end time of 0x80 becomes -128.
                    endTime = dataStream.readByte().toInt()
                }
            }
        }
    }
}
