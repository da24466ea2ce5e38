/*
 * Decodes the post-shot light pattern byte: parse turns 0x00 and 0x01 into their modes and any
 * other byte into UNKNOWN, whose value 0xFF is stored as the signed byte -1.
 */
package com.elsadex.bluetooth.util

/**
 * 撮影後の発光パターン設定を送信するコンテンツに含まれるPattern Codeをenum化したもの
 */
enum class ShootingLightMode(val value: Byte) {
    // 撮影後、3灯の白色LED点灯
    THREE_WHITE_LIGHT_ON(0x00),

    // 約2秒の消灯
    OFF_2_SECONDS(0x01),
    UNKNOWN(0xFF.toByte()),
    ;

    companion object {
        fun parse(value: Byte): ShootingLightMode {
            return when (value.toInt()) {
                0x00 -> THREE_WHITE_LIGHT_ON
                0x01 -> OFF_2_SECONDS
                else -> ShootingLightMode.UNKNOWN
            }
        }
    }
}
