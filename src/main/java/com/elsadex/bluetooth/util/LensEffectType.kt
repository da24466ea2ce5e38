/*
 * Maps bytes to ten lens effects whose values run from 0 to 9, each one lower than the number in
 * its name. Bytes 0–8 map directly, and every other byte, whether 9, 10 or negative, becomes
 * LENS_EFFECT10, so parse never fails.
 */
package com.elsadex.bluetooth.util

enum class LensEffectType(val value: Int) {
    LENS_EFFECT1(0),
    LENS_EFFECT2(1),
    LENS_EFFECT3(2),
    LENS_EFFECT4(3),
    LENS_EFFECT5(4),
    LENS_EFFECT6(5),
    LENS_EFFECT7(6),
    LENS_EFFECT8(7),
    LENS_EFFECT9(8),
    LENS_EFFECT10(9);

    companion object {
        fun parse(value: Byte): LensEffectType {
            return when (value) {
                0.toByte() -> LENS_EFFECT1
                1.toByte() -> LENS_EFFECT2
                2.toByte() -> LENS_EFFECT3
                3.toByte() -> LENS_EFFECT4
                4.toByte() -> LENS_EFFECT5
                5.toByte() -> LENS_EFFECT6
                6.toByte() -> LENS_EFFECT7
                7.toByte() -> LENS_EFFECT8
                8.toByte() -> LENS_EFFECT9
                else -> LENS_EFFECT10
            }
        }
    }
}
