package com.elsadex.wifi.response

import com.elsadex.wifi.data.Response
import com.elsadex.wifi.enums.InstaxWifiServiceStatus
import java.io.ByteArrayInputStream
import java.io.DataInputStream

/**
 * The response of [FwDataBackupRequest].
 */
class FwDataBackupResponse(data: ByteArray) : Response(data) {

    /**
     * Based on the program number, device will respond one of the values below.
     * - [FWPROGRAM_NUM_FW_UPDATE] => Firmware update end time out or 60(s)
     * - [FWPROGRAM_NUM_SYSTEM] => System info update end time out or 10(s)
     * - [FWPROGRAM_NUM_BACKUP] => Backup info update end time out or 10(s)
     * - [FWPROGRAM_NUM_RESET] => Resetting device info update end time out or 5(s)
     * - [FWPROGRAM_NUM_PHOTO] => Picture update end time out or 10(s)
     */
    var endTime: Int? = null
        /**
         * Null when status is not OK.
         */
        private set

    init {
        // Only the first payload byte is read, and it is signed: 0xC8 gives -56, so end times
        // above 127 come out negative.
        if (status == InstaxWifiServiceStatus.OK) {
            ByteArrayInputStream(payload!!).use { byteStream ->
                DataInputStream(byteStream).use { dataStream ->
                    endTime = dataStream.readByte().toInt()
                }
            }
        }
    }
}
