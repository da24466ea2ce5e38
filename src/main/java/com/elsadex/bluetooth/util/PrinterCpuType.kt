/*
 * Decodes the printer CPU byte into a chip family and keeps the raw code in value.
 */
package com.elsadex.bluetooth.util

enum class PrinterCpuType(val value: Int) {
    ST_MICRO(0x00),
    RENESAS(0x01),
    I_CATCH_K33(0x02),
    NOVATEK_NT98525(0x03),
    I_CATCH_V35(0x04),
    NOVATEK_NT98530(0x05),
    OTHER_RESERVE(0x06),
    UNKNOWN(0x0a);

    companion object {
        /**
         * Any byte above 0x09, or negative after sign extension (0x80 reads as -128), gives
         * UNKNOWN.
         */
        fun parse(value: Byte) =
            when (value.toInt()) {
                0x00 -> ST_MICRO
                0x01 -> RENESAS
                0x02 -> I_CATCH_K33
                0x03 -> NOVATEK_NT98525
                0x04 -> I_CATCH_V35
                0x05 -> NOVATEK_NT98530
                // Codes 0x06 through 0x09 all collapse to OTHER_RESERVE, whose value stays 0x06.
                0x06 -> OTHER_RESERVE
                0x07 -> OTHER_RESERVE
                0x08 -> OTHER_RESERVE
                0x09 -> OTHER_RESERVE
                else -> UNKNOWN
            }
    }
}
