/*
 * Reads a byte as macro OFF for 0 and ON for any other value.
 */
package com.elsadex.bluetooth.util

enum class Macro(val value: Int) {
    OFF(0),
    ON(1);

    companion object {
        fun parse(value: Byte): Macro {
            return when (value) {
                0.toByte() -> OFF
                else -> ON
            }
        }
    }
}
