/*
 * Converts between QR color numbers and their byte codes; both fields hold the same number, and 9
 * is not listed.
 */
package com.elsadex.bluetooth.util

enum class QRColor(val value: Int, val hexValue: Byte) {
    TYPE_00(0, 0x00),
    TYPE_01(1, 0x01),
    TYPE_02(2, 0x02),
    TYPE_03(3, 0x03),
    TYPE_04(4, 0x04),
    TYPE_05(5, 0x05),
    TYPE_06(6, 0x06),
    TYPE_07(7, 0x07),
    TYPE_08(8, 0x08),
    TYPE_10(10, 0x0a),
    TYPE_11(11, 0x0b),
    TYPE_12(12, 0x0c),
    TYPE_13(13, 0x0d),
    TYPE_14(14, 0x0e),
    TYPE_15(15, 0x0f);

    companion object {
        /**
         * An unlisted byte such as 0x09 falls back to TYPE_00.
         */
        fun fromByte(value: Byte) = values().firstOrNull { it.hexValue == value } ?: TYPE_00

        /**
         * Returns the byte code, not the entry, and gives 0x00 for an unlisted number.
         */
        fun fromValue(value: Int) = values().firstOrNull { it.value == value }?.hexValue ?: TYPE_00.hexValue
    }
}
