/*
 * Maps the picture-info density byte and the PrintDensityOption setting onto two codes, 0x00 and
 * 0x01.
 */
package com.elsadex.bluetooth.util

enum class PicturePrintDensityOption(val value: Int) {
    PICINF_PICOP2_NONE(0x00),
    PICINF_PICOP2_DDENSTY(0x01);

    companion object {
        /**
         * Only 0x01 gives double density; any other byte, 0x00 or unknown, falls back to
         * PICINF_PICOP2_NONE.
         */
        fun parse(value: Byte) =
            when (value.toInt()) {
                0x01 -> PICINF_PICOP2_DDENSTY
                else -> PICINF_PICOP2_NONE
            }

        fun parse(option: PrintDensityOption) =
            when (option) {
                PrintDensityOption.DOUBLE_DENSITY -> PICINF_PICOP2_DDENSTY
                else -> PICINF_PICOP2_NONE
            }
    }
}
