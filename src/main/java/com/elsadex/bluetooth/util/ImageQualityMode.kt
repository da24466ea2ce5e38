/*
 * Turns a received byte into a quality mode: 0 and 1 map directly, and any other byte, including
 * -1, yields UNKNOWN.
 */
package com.elsadex.bluetooth.util

// 3D LUT
enum class ImageQualityMode(val value: Int) {

    // 3D LUT off
    THREED_LUT_OFF(0),

    // 3D LUT on
    THREED_LUT_ON(1), UNKNOWN(-1);

    companion object {
        fun parse(value: Byte): ImageQualityMode {
            return when (value) {
                0.toByte() -> THREED_LUT_OFF
                1.toByte() -> THREED_LUT_ON
                else -> UNKNOWN
            }
        }
    }
}
