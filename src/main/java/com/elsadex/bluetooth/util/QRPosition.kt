/*
 * Decodes the QR corner byte; declaration order differs from the codes, so rely on value, not
 * ordinal.
 */
package com.elsadex.bluetooth.util

enum class QRPosition(val value: Byte) {
    BOTTOM_RIGHT(0x02),
    TOP_RIGHT(0x00),
    TOP_LEFT(0x01),
    BOTTOM_LEFT(0x03);

    companion object {
        /**
         * Any byte other than 0 to 2 gives BOTTOM_LEFT.
         */
        fun parse(value: Byte) =
            when (value.toInt()) {
                0 -> TOP_RIGHT
                1 -> TOP_LEFT
                2 -> BOTTOM_RIGHT
                else -> BOTTOM_LEFT
            }
    }
}
