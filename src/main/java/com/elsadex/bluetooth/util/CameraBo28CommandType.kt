package com.elsadex.bluetooth.util

/**
 * No parser is defined. The codes start at 0x05.
 */
enum class CameraBo28CommandType(val value: Int) {
    // 0x05: 未転送データの一括転送
    BATCH_TRANSFER_FOR_UN_TRANSFERRED(0x05),

    // 0x06: 設定のお気に入り登録クリア
    FAVOURITE_SETTINGS_CLEAR(0x06),

    // 0x07: 通知アクション
    NOTIFY_ACTION(0x07)
}
