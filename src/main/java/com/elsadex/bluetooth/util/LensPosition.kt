/*
 * Decodes a byte as NORMAL for 0 and WIDE for any other value.
 */
package com.elsadex.bluetooth.util

enum class LensPosition(val value: Int) {
    NORMAL(0),
    WIDE(1);

    companion object {
        fun parse(value: Byte): LensPosition {
            return when (value) {
                0.toByte() -> NORMAL
                else -> WIDE
            }
        }
    }
}
