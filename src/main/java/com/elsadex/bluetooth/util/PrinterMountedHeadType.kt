/*
 * Decodes the mounted print-head byte: 0 and 1 name a head, and every other byte gives UNKNOWN
 * with value -1.
 */
package com.elsadex.bluetooth.util

enum class PrinterMountedHeadType(val value: Int) {
    FUTABA(0),
    TOHOKU(1),
    UNKNOWN(-1);

    companion object {
        fun parse(value: Byte) =
            when (value.toInt()) {
                0 -> FUTABA
                1 -> TOHOKU
                else -> UNKNOWN
            }
    }
}
