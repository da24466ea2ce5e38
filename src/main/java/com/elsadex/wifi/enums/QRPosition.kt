package com.elsadex.wifi.enums

/**
 * The location to embed a QR code with a given image.
 *
 * @property value The numeric value associated with the QR position.
 */
enum class QRPosition(val value: Byte) {
    /**
     * Declared out of numeric order, so ordinal does not equal value.
     */
    BOTTOM_RIGHT(0x02),
    TOP_RIGHT(0x00),
    TOP_LEFT(0x01),
    BOTTOM_LEFT(0x03);

    companion object {
        /**
         * Bytes other than 0x00 to 0x02 all parse as BOTTOM_LEFT.
         */
        fun parse(value: Byte) = when(value) {
            0x00.toByte() -> TOP_RIGHT
            0x01.toByte() -> TOP_LEFT
            0x02.toByte() -> BOTTOM_RIGHT
            else -> BOTTOM_LEFT
        }
    }
}
