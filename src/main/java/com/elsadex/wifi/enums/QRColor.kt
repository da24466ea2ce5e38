package com.elsadex.wifi.enums

/**
 * The color used to embed a QR code with a given image.
 *
 * @property value The numeric value associated with the QR color.
 */
enum class QRColor(val value: Int) {
    BLACK(0x00),
    RED(0x01),
    BLUE(0x02),
    YELLOW(0x03),
    GREEN(0x04),
    PINK(0x05);

    companion object {
        /**
         * Any byte other than 0x00 to 0x04, not only 0x05, parses as PINK.
         */
        fun parse(value: Byte) = when(value) {
            0x00.toByte() -> BLACK
            0x01.toByte() -> RED
            0x02.toByte() -> BLUE
            0x03.toByte() -> YELLOW
            0x04.toByte() -> GREEN
            else -> PINK
        }
    }
}
