package com.elsadex.bluetooth.util

/**
 * 静止画モード or 動画モードを設定するコンテンツに含まれるShooting Modeをenum化したもの
 */
enum class ShootingMode(val value: Int) {
    // 静止画モード
    STILL(0x00),

    // 動画モード
    CINE(0x01),
}
