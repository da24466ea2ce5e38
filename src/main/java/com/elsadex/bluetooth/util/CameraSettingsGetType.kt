/*
 * Selects which favorite settings to fetch; parse treats only 0x00 as
 * EXPERIENCE_IN_SETTING_FAVORITES and any other byte as FAVORITE_SETTING.
 */
package com.elsadex.bluetooth.util

enum class CameraSettingsGetType(val value: Int) {
    /// 営業設定お気に入り設定
    EXPERIENCE_IN_SETTING_FAVORITES(0),

    /// 詳細設定のお気に入り設定
    FAVORITE_SETTING(1);

    companion object {
        fun parse(value: Byte) : CameraSettingsGetType{
            return when (value.toInt()) {
                0x00 -> EXPERIENCE_IN_SETTING_FAVORITES
                else -> FAVORITE_SETTING
            }
        }
    }
}
