package com.elsadex.bluetooth.data.response.camera

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import com.elsadex.bluetooth.util.BatteyType
import com.elsadex.bluetooth.util.DeliveryType
import com.elsadex.bluetooth.util.PrinterCpuType
import java.io.ByteArrayInputStream
import java.io.DataInputStream

/**
 * Five one-byte fields, read in order from the payload.
 */
class AdditionalCameraInfoResponse(data: ByteArray) : Response(data) {

    /**
     * Application identification information.
     * Get the application ID.
     * 0 indicates the CAMERA
     * 1 indicates the SMAPHONE
     */
    var kind: Byte = 0
        private set

    /**
     * Battery level information.
     */
    var batteryType: BatteyType = BatteyType.UNKNOWN

    /**
     * Color variations information. See PRODUCT SPECIFICATIONS
     */
    var colorVariationInformation: Byte = 0

    /**
     * Printer CPU identification information<br />
     * UNKNOWN, GEN_1, GEN_2, GEN_3
     */
    var printerCpuType: PrinterCpuType = PrinterCpuType.UNKNOWN

    /**
     * Delivery information.
     */
    var deliveryInfo: DeliveryType = DeliveryType.UNKNOWN

    /**
     * The order is kind, battery, color variation, printer CPU, then delivery. No size check, so a
     * payload under 5 bytes throws EOFException.
     */
    init {
        if (status == InstaxServiceStatus.OK) {
            val dis =
                DataInputStream(ByteArrayInputStream(payload!!))
            this.kind = dis.readByte()
            this.batteryType = BatteyType.parse(dis.readByte())
            this.colorVariationInformation = dis.readByte()
            this.printerCpuType = PrinterCpuType.parse(dis.readByte())
            this.deliveryInfo = DeliveryType.parse(dis.readByte())
        }
    }
}
