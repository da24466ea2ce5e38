package com.elsadex.wifi.enums

/**
 * The picture type of a given instax camera file.
 *
 * @property value The numeric value associated with the picture type.
 * @property extension The file type extension.
 */
enum class PictureType(val value: Int, val extension : String) {
    PICINF_PICTYPE_NONE(0x00, ".none"),
    PICINF_PICTYPE_BMP(0x01, ".bmp"),
    PICINF_PICTYPE_JPEG(0x02, ".jpg"),
    PICINF_PICTYPE_PNG(0x04, ".png"),
    PICINF_PICTYPE_LINEORDER(0x10, ".unknown");

    companion object {
        /**
         * Unknown bytes, including 0x00, map to PICINF_PICTYPE_NONE. The JPEG extension here is
         * .jpg, while FileType.JPEG uses .jpeg.
         */
        fun parse(value: Byte) = when (value) {
            0x01.toByte() -> PICINF_PICTYPE_BMP
            0x02.toByte() -> PICINF_PICTYPE_JPEG
            0x04.toByte() -> PICINF_PICTYPE_PNG
            0x10.toByte() -> PICINF_PICTYPE_LINEORDER
            else -> PICINF_PICTYPE_NONE
        }
    }
}
