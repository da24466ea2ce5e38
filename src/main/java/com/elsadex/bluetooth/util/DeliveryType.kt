/*
 * Delivery regions by byte code; RESERVED holds 0x00, and parse maps any byte above 0x04 or
 * negative to UNKNOWN.
 */
package com.elsadex.bluetooth.util

enum class DeliveryType(val value: Int) {
    RESERVED(0x00),
    US(0x01),
    WW(0x02),
    JP(0x03),
    CH(0x04),
    UNKNOWN(0x05);

    companion object {
        fun parse(value: Byte) = when (value.toInt()) {
            0x00 -> RESERVED
            0x01 -> US
            0x02 -> WW
            0x03 -> JP
            0x04 -> CH
            else -> UNKNOWN
        }
    }
}
