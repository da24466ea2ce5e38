/*
 * Maps bytes 0–2 to a settings source; any other byte falls back to DEFAULT_FACTORY_SETTINGS
 * rather than CURRENT_SETTINGS, so 5 parses as DEFAULT_FACTORY_SETTINGS.
 */
package com.elsadex.bluetooth.util

enum class ModeOption(val value: Int) {
    CURRENT_SETTINGS(0),
    DEFAULT_FACTORY_SETTINGS(1),
    SETTINGS_PARAMETER(2);

    companion object {
        fun parse(value: Byte): ModeOption {
            return when (value) {
                0.toByte() -> CURRENT_SETTINGS
                1.toByte() -> DEFAULT_FACTORY_SETTINGS
                2.toByte() -> SETTINGS_PARAMETER
                else -> DEFAULT_FACTORY_SETTINGS
            }
        }
    }
}
