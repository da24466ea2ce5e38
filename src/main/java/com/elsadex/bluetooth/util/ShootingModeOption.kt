/*
 * Decodes the shooting-mode option byte: parse maps 0x00 to CURRENT_SETTINGS and every other byte,
 * not only 0x02, to SETTINGS_PARAMETER, so 0x01 or 0xFF also give SETTINGS_PARAMETER.
 */
package com.elsadex.bluetooth.util

/**
 * 静止画モード or 動画モードを送信するコンテンツに含まれるShooting Mode Optionをenum化したもの
 */
enum class ShootingModeOption(val value: Int) {
    // Shooting Modeを現在の設定とする
    CURRENT_SETTINGS(0x00),

    // Shooting Modeを静止画/動画設定とする
    SETTINGS_PARAMETER(0x02),
    ;

    companion object {
        fun parse(value: Byte): ShootingModeOption {
            return when (value.toInt()) {
                0x00 -> CURRENT_SETTINGS
                else -> SETTINGS_PARAMETER
            }
        }
    }
}
