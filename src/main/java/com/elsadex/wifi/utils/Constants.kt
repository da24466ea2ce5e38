/*
 * Holds fixed protocol values: the smallest packet length, model name strings, the info-version
 * numbers that Helper.instaxClientInfo copies into the client info, Wi-Fi retry and timeout
 * limits, and the UUIDs of the printer BLE service and its characteristics.
 */
package com.elsadex.wifi.utils

import java.util.UUID

internal object Constants {

    const val MINIMUM_PACKET_SIZE = 9

    const val manufacturerName = "FUJIFILM"

    const val modelNameBOD = "SP-4"

    const val modelNameDM1 = "HM1"

    const val modelNameBo17 = "FI017"

    const val modelNameBo19 = "FI019"

    const val modelNameBo23 = "FI023"

    const val modelNameBo26 = "FI026"

    const val modelNameBo28 = "FI028"

    const val modelNameBo33 = "FI033"

    const val modelNameBo41 = "FI041"

    const val modelNameWide = "BO-22"

    const val DEVICE_INFO_VERSION = 0
    const val SUPPORT_IMAGE_INFO_VERSION = 2
    const val BATTERY_INFO_VERSION = 0
    const val PRINTER_FUNC_INFO_VERSION =0
    const val PRINTER_HISTORY_INFO_VERSION = 0
    const val CAMERA_FUNCTION_INFO_VERSION = 3
    const val CAMERA_HISTORY_INFO_VERSION = 0

    /**
     * A Long, unlike WIFI_CONNECTION_OUT_TIME, which is an Int and needs converting wherever a
     * Long is expected.
     */
    const val WIFI_MAX_IDLE_TIME = 30000L

    const val WIFI_CONNECTION_RETRY_COUNT_MAX = 3
    const val RETRY_WAIT_TIME = 1000L

    const val WIFI_CONNECTION_OUT_TIME = 20 * 1000

    val INSTAX_PRINTER_SERVICE_FF: UUID = UUID.fromString("70954782-2d83-473d-9e5f-81e1d02d5273")
    val OPTX_FF: UUID = UUID.fromString("70954783-2d83-473d-9e5f-81e1d02d5273")
    val OPRX_FF: UUID = UUID.fromString("70954784-2d83-473d-9e5f-81e1d02d5273")
    /**
     * 0x2902 is the standard Bluetooth Client Characteristic Configuration Descriptor, the
     * descriptor written to turn on notifications.
     */
    val OPRX_DESC: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
}
