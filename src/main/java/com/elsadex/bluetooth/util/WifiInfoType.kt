/*
 * Selects whether a Wi-Fi info field holds the SSID or the password.
 */
package com.elsadex.bluetooth.util

enum class WifiInfoType(val value: Byte) {
    WIFI_SSID_INFO(0x00),
    WIFI_PASS_INFO(0x01);

    companion object {
        /**
         * Returns null for anything but 0 or 1, so callers must check for null.
         */
        fun parse(value: Byte): WifiInfoType? {
            return when (value) {
                0x00.toByte() -> WIFI_SSID_INFO
                0x01.toByte() -> WIFI_PASS_INFO
                else -> null
            }
        }
    }
}
