/*
 * Stores its values as Byte, and parse maps 0–2 to the three modes, falling back to NORMAL_MODE
 * for any other byte, so parse(9) and parse(0) agree.
 */
package com.elsadex.bluetooth.util

enum class ModeSwitchingType(val value: Byte) {
    NORMAL_MODE(0),
    AIR_STUDIO_MODE(1),
    INSTAX_CAMERA_MODE(2);

    companion object {
        fun parse(value: Byte): ModeSwitchingType {
            return when (value) {
                0.toByte() -> NORMAL_MODE
                1.toByte() -> AIR_STUDIO_MODE
                2.toByte() -> INSTAX_CAMERA_MODE
                else -> NORMAL_MODE
            }
        }
    }
}
