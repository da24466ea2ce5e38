/*
 * Maps a byte to INVALID only for 0, and every other byte, including negatives, to EFFECTIVENESS.
 */
package com.elsadex.bluetooth.util

enum class ImageAutoDeleteOption(val value: Byte) {
    EFFECTIVENESS(1),
    INVALID(0);

    companion object {
        fun parse(value: Byte): ImageAutoDeleteOption {
            return when (value) {
                0.toByte() -> INVALID
                else -> EFFECTIVENESS
            }
        }
    }
}
