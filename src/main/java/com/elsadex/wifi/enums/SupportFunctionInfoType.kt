/*
 * Names the six kinds of support-function information, each by a byte value from 0 to 5. parse
 * maps a byte back to its constant and returns null for any other value, including negative bytes.
 */
package com.elsadex.wifi.enums

enum class SupportFunctionInfoType(val value: Byte) {
    IMAGE_SUPPORT_INFO(0.toByte()),
    BATTERY_INFO(1.toByte()),
    PRINTER_FUNCTION_INFO(2.toByte()),
    PRINT_HISTORY_INFO(3.toByte()),
    CAMERA_FUNCTION_INFO(4.toByte()),
    CAMERA_HISTORY_INFO(5.toByte());

    companion object {
        fun parse(value: Byte): SupportFunctionInfoType? {
            return when (value.toInt()) {
                0 -> IMAGE_SUPPORT_INFO
                1 -> BATTERY_INFO
                2 -> PRINTER_FUNCTION_INFO
                3 -> PRINT_HISTORY_INFO
                4 -> CAMERA_FUNCTION_INFO
                5 -> CAMERA_HISTORY_INFO
                else -> null
            }
        }
    }
}
