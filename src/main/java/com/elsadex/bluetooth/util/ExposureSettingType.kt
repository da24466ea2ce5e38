package com.elsadex.bluetooth.util

/**
 * Exposure setting byte of CurrentShootingParameterResponse. Only the neutral setting is named:
 * nothing in the app reads the exposure fields yet.
 */
enum class ExposureSettingType(val value: Int) {
    ZERO(0x00);

    companion object {
        /**
         * A byte with no named setting reads as ZERO.
         */
        fun parse(value: Byte): ExposureSettingType = entries.firstOrNull { it.value == value.toInt() } ?: ZERO
    }
}
