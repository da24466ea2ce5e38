/*
 * Shared Bluetooth GATT UUIDs, info format versions, model name strings and timeout periods used
 * across the library.
 */
package com.elsadex.bluetooth.util

import java.util.UUID

object Constants {
    /**
     * The service and the two characteristics below share one base UUID and differ only in the
     * first group.
     */
    val INSTAX_PRINTER_SERVICE_FF: UUID =
        UUID.fromString("70954782-2d83-473d-9e5f-81e1d02d5273")
    val OPTX_FF: UUID = UUID.fromString("70954783-2d83-473d-9e5f-81e1d02d5273")
    val OPRX_FF: UUID = UUID.fromString("70954784-2d83-473d-9e5f-81e1d02d5273")
    /**
     * The standard Bluetooth Client Characteristic Configuration descriptor, which controls
     * notifications on a characteristic.
     */
    val OPRX_DESC: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

    const val CAMERA_FUNCTION_INFO_VERSION = 0x03

    const val SUPPORT_IMAGE_INFO_VERSION = 0x02

    const val PRINTER_FUNC_INFO_VERSION = 0
    const val CAMERA_HISTORY_INFO_VERSION = 0
    const val PRINTER_HISTORY_INFO_VERSION = 0
    const val BATTERY_INFO_VERSION = 0
    const val DEVICE_INFO_VERSION = 0
    const val manufacturerName = "FUJIFILM"
    const val modelNameBOD = "SP-4"
    const val modelNameWide = "BO-22"
    const val modelNameDM1 = "HM1"
    const val modelNameBo17 = "FI017"
    const val modelNameBo19 = "FI019"
    const val modelNameBo23 = "FI023"
    const val modelNameBo26 = "FI026"
    const val modelNameBo28 = "FI028"
    const val modelNameBo33 = "FI033"
    const val modelNameBo41 = "FI041"

    const val CONNECTION_TIMEOUT_PERIOD: Long = 10000
    /**
     * Evaluates to 30000; the Int product is converted to Long.
     */
    const val PAIRING_REQUEST_TIMEOUT = (10 * 3000).toLong()

}
