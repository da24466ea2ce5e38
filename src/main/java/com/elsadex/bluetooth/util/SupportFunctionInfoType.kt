/*
 * Identifies which kind of device information a byte refers to, with codes 0 to 5 covering image
 * support, battery, printer and camera entries.
 */
package com.elsadex.bluetooth.util

enum class SupportFunctionInfoType(val value: Byte) {
    IMAGE_SUPPORT_INFO(0x00),
    BATTERY_INFO(0x01),
    PRINTER_FUNCTION_INFO(0x02),
    PRINT_HISTORY_INFO(0x03),
    CAMERA_FUNCTION_INFO(0x04),
    CAMERA_HISTORY_INFO(0x05);

    companion object {
        /**
         * Unlike the setting enums, unknown codes return null instead of a default, so callers
         * must handle a null result, for example for byte 6.
         */
        fun parse(value: Byte): SupportFunctionInfoType? {
            return when (value) {
                0x00.toByte() -> IMAGE_SUPPORT_INFO
                0x01.toByte() -> BATTERY_INFO
                0x02.toByte() -> PRINTER_FUNCTION_INFO
                0x03.toByte() -> PRINT_HISTORY_INFO
                0x04.toByte() -> CAMERA_FUNCTION_INFO
                0x05.toByte() -> CAMERA_HISTORY_INFO
                else -> null
            }
        }
    }
}
