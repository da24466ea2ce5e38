/*
 * Decodes the picture-type byte into a format entry that also carries the file extension for that
 * format.
 */
package com.elsadex.bluetooth.util

enum class PictureType(val value: Int, val extension: String) {
    PICINF_PICTYPE_NONE(0x00, ".none"),
    PICINF_PICTYPE_BMP(0x01, ".bmp"),
    PICINF_PICTYPE_JPEG(0x02, ".jpg"),
    PICINF_PICTYPE_PNG(0x04, ".png"),
    PICINF_PICTYPE_LINEORDER(0x10, ".unknown");

    companion object {
        /**
         * Unlisted bytes, including 0x00 and combined values like 0x03, give PICINF_PICTYPE_NONE,
         * whose extension is .none.
         */
        fun parse(value: Byte) =
            when (value.toInt()) {
                0x01 -> PICINF_PICTYPE_BMP
                0x02 -> PICINF_PICTYPE_JPEG
                0x04 -> PICINF_PICTYPE_PNG
                0x10 -> PICINF_PICTYPE_LINEORDER
                else -> PICINF_PICTYPE_NONE
            }
    }
}
