/*
 * Ten levels keyed 0 to 9; parse maps any byte outside that range to ZERO, so 12 and -1 both read
 * as ZERO.
 */
package com.elsadex.bluetooth.util

enum class Degree(val value: Int) {
    ZERO(0),
    ONE(1),
    TWO(2),
    THREE(3),
    FOUR(4),
    FIVE(5),
    SIX(6),
    SEVEN(7),
    EIGHT(8),
    NINE(9);
    companion object {
        fun parse(value: Byte) = when (value.toInt()) {
            0 -> ZERO
            1 -> ONE
            2 -> TWO
            3 -> THREE
            4 -> FOUR
            5 -> FIVE
            6 -> SIX
            7 -> SEVEN
            8 -> EIGHT
            9 -> NINE
            else -> ZERO
        }
    }
}
