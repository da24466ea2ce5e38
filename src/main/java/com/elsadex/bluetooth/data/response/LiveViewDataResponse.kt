/*
 * Decodes one live-view frame reply. An OK payload gives a transfer type byte, a frame type byte
 * and a two-byte data length, and that many following bytes become imageData.
 */
package com.elsadex.bluetooth.data.response

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import com.elsadex.bluetooth.util.TransferType
import java.io.ByteArrayInputStream
import java.io.DataInputStream

internal class LiveViewDataResponse(data: ByteArray) : Response(data) {

    var transferType: TransferType = TransferType.Frame
        private set
    private var frameType: Byte = 0
        set(value) {
            field = value
        }

    private var dataLength: Int = 0
        set(value) {
            field = value
        }

    var imageData: ByteArray? = null
        private set


    init {
        if (status == InstaxServiceStatus.OK) {
            val dataInput = DataInputStream(ByteArrayInputStream(payload!!))
            // The !! makes construction throw if parse returns null for this byte.
            this.transferType = TransferType.parse(dataInput.readByte())!!
            this.frameType = dataInput.readByte()
            // readShort is signed, so lengths above 32767 read as negative and are rejected below;
            // bytes 01 00 give 256.
            this.dataLength = dataInput.readShort().toInt()
            if (dataLength < 0 || dataLength > dataInput.available()) {
                status = InstaxServiceStatus.INVALID_RESPONSE
                errorReason = "Image data length does not match payload size"
            } else {
                imageData = ByteArray(dataLength)
                dataInput.read(imageData!!, 0, dataLength)
            }
        }
    }
}
