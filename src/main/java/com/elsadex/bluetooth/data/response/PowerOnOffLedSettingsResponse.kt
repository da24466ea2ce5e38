/*
 * Reads the current power LED pattern byte from an OK reply, after first marking packets shorter
 * than 20 bytes invalid so that they are never parsed.
 */
package com.elsadex.bluetooth.data.response

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import java.io.ByteArrayInputStream
import java.io.DataInputStream

/**
 * Power ON/OFF LED Settings Response
 *
 * Response Payload
 *              [0]: Current setting value
 */
class PowerOnOffLedSettingsResponse(data: ByteArray) : Response(data) {
    /**
     * Has a public setter; it stays null unless status was still OK after the size check.
     */
    var currentLedPattern: Byte? = null


    init {
        if (data.size < 20) {
            status = InstaxServiceStatus.INVALID_RESPONSE
            errorReason = "Response packet size should be >= 20"
        }
        if (status == InstaxServiceStatus.OK) {
            val input = ByteArrayInputStream(payload!!)
            val dataInput = DataInputStream(input)
            this.currentLedPattern = dataInput.readByte()
        }
    }
}
