/*
 * Byte codes for kinds of additional printer info; parse returns null for any byte but 0 to 2.
 */
package com.elsadex.bluetooth.util

enum class AdditionalPrinterInfoType(val value: Byte) {
    VOLTAGE_INFO(0),
    COLOR_INFO(1),
    SW_INFO(2);

    companion object {
        fun parse(value: Byte) = when (value.toInt()) {
            0 -> VOLTAGE_INFO
            1 -> COLOR_INFO
            2 -> SW_INFO
            else -> null
        }
    }
}
