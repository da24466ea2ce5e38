package com.elsadex.wifi.enums

/**
 * Whether or not the 3D LUT is applied to a given instax image.
 *
 * @property value The numeric value associated with the 3D LUT setting.
 */
enum class ImageQualityMode(val value: Int) {
    THREED_LUT_OFF(0x00),
    THREED_LUT_ON(0x01),
    /**
     * parse never yields -1 from a byte. UNKNOWN is the fallback for anything but 0x00 or 0x01.
     */
    UNKNOWN(-1);

    companion object {
        fun parse(value: Byte) = when (value) {
            0x00.toByte() -> THREED_LUT_OFF
            0x01.toByte() -> THREED_LUT_ON
            else -> UNKNOWN
        }
    }
}
