/*
 * Maps a byte to one of four transfer layouts numbered 0 to 3; any byte outside 1–3, such as 7,
 * falls back to MINI_VERTICAL.
 */
package com.elsadex.bluetooth.util

enum class ImageTransferFormat(val value: Int) {

    MINI_VERTICAL(0),

    MINI_HORIZONDAL(1),

    SQUARE(2),

    WIDE(3);

    companion object {
        fun parse(value: Byte): ImageTransferFormat {
            return when (value) {
                1.toByte() -> MINI_HORIZONDAL
                2.toByte() -> SQUARE
                3.toByte() -> WIDE
                else -> MINI_VERTICAL
            }
        }
    }
}
