/*
 * Battery types by byte code; a byte of 0xFF becomes -1 after toInt(), so it reaches else and
 * yields UNKNOWN.
 */
package com.elsadex.bluetooth.util

enum class BatteyType(val value: Int) {
    NP_45S(0x00),
    NP_70(0x01),
    EVE(0x02),
    UNKNOWN(0xFF);

    companion object {
        fun parse(value: Byte): BatteyType {
            return when (value.toInt()) {
                0 -> NP_45S
                1 -> NP_70
                2 -> EVE
                else -> UNKNOWN
            }
        }
    }
}
