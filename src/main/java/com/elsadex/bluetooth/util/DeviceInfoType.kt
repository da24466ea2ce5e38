package com.elsadex.bluetooth.util

/**
 * The device information item asked for by DeviceInfoServiceRequest (one type byte) and named
 * again in the first byte of DeviceInfoResponse, coded 0x00 to 0x07 in the order InstaxInfoTask
 * reads them.
 */
enum class DeviceInfoType(val value: Byte) {
    MANUFACTURER_NAME(0x00),
    MODEL_NUMBER(0x01),
    SERIAL_NUMBER(0x02),
    HW_REVISION(0x03),
    FW_REVISION(0x04),
    SW_REVISION(0x05),
    BT_FW_VERSION(0x06),
    BT_OTA_FW_VERSION(0x07);

    companion object {
        /**
         * Unknown codes give null.
         */
        fun parse(value: Int): DeviceInfoType? = entries.firstOrNull { it.value.toInt() == value }
    }
}
