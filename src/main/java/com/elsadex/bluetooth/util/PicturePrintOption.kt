/*
 * Maps one picture-option byte, or the PrintOption setting, to a single flag entry whose value is
 * that byte.
 */
package com.elsadex.bluetooth.util

enum class PicturePrintOption(val value: Int) {
    PICINF_PICOP_NONE(0x00),
    PICINF_PICOP_1_STPRT(0x10),
    PICINF_PICOP_FORCED_PRT(0x20),
    PICINF_PICOP_ONLY_ONE(0x40),
    PICINF_PICOP_NOSAVE(0x80),
    PICINF_PICOP_3DLUT(0x08);

    companion object {
        /**
         * Only a byte holding exactly one listed flag matches, so a combined byte such as 0x30, or
         * any unlisted value, yields PICINF_PICOP_NONE.
         */
        fun parse(value: Byte) =
            // read the byte as unsigned so that 0x80 can match
            when (value.toInt() and 0xFF) {
                0x08 -> PICINF_PICOP_3DLUT
                0x10 -> PICINF_PICOP_1_STPRT
                0x20 -> PICINF_PICOP_FORCED_PRT
                0x40 -> PICINF_PICOP_ONLY_ONE
                0x80 -> PICINF_PICOP_NOSAVE
                else -> PICINF_PICOP_NONE
            }

        /**
         * Only RICH_MODE selects a flag (0x08); every other PrintOption maps to 0x00.
         */
        fun parse(option: PrintOption): PicturePrintOption =
            when (option) {
                PrintOption.RICH_MODE -> PICINF_PICOP_3DLUT
                else -> PICINF_PICOP_NONE
            }
    }
}
