/*
 * Names each command that the camera link exchanges as a (modeCode, typeCode) pair, and turns a
 * received pair back into its constant. Each constant carries its two codes as constructor values.
 * parse in the companion object uses a nested when: it first picks the group by modeCode, then the
 * entry within that group by typeCode, and falls back to UNKNOWN. For every constant other than
 * UNKNOWN, parse(c.modeCode, c.typeCode) returns c. So a new constant needs both an entry here and
 * a matching branch in parse, or incoming pairs for it decode as UNKNOWN.
 */
package com.elsadex.bluetooth.util

/**
 * SID
 *
 * @property modeCode カメラ側から送られるSIDのmodeCode
 * @property typeCode カメラ側から送られるSIDのtypeCode
 */
enum class SID(val modeCode: Int, val typeCode: Int) {
    /**
     * Sentinel returned by parse for any pair it does not list. Its -1 codes lie outside the
     * 0..255 range used by every other constant, and parse has no branch for them, so it reaches
     * UNKNOWN only through the default.
     */
    UNKNOWN(-1, -1),

    // デバイス関連
    SUPPORT_FUNCTION_AND_VERSION_INFO(0, 0), // 機能サポート/Version 情報取得
    DEVICE_INFO_SERVICE(0, 1), // デバイス情報サービス
    SUPPORT_FUNCTION_INFO(0, 2), // 機能サポート情報取得
    IDENTIFY_INFORMATION(0, 16), // 識別情報
    TERMINAL_INFORMATION(0, 17), // 端末情報

    // デバイス関連
    SHUT_DOWN(1, 0), // シャットダウン
    /**
     * Modes 0 and 1 both hold device commands and are told apart only by modeCode, so RESET (1, 1)
     * and DEVICE_INFO_SERVICE (0, 1) share a typeCode.
     */
    RESET(1, 1), // リセット
    AUTO_SLEEP_SETTINGS(1, 2), // オートスリープ設定
    BLE_CONNECT(1, 3), // Bluetooth Low Energy 接続
    WIFI_INFO(1, 4), // Wi-Fi 情報

    // プリント関連
    PRINT_IMAGE_DOWNLOAD_START(16, 0), // 画像データ転送開始
    PRINT_IMAGE_DOWNLOAD_DATA(16, 1), // 画像データ転送
    PRINT_IMAGE_DOWNLOAD_END(16, 2), // 画像データ転送終了
    PRINT_IMAGE_DOWNLOAD_CANCEL(16, 3), // 画像データ転送キャンセル
    /**
     * Print typeCodes jump from 3 to 128, so any typeCode from 4 to 127 under mode 16 has no
     * constant and parse returns UNKNOWN for it.
     */
    PRINT_IMAGE(16, 128), // 画像プリント
    REJECT_FILM_COVER(16, 129), // フィルムカバー 抜け無し

    // ファームウェアアップグレード関連
    FW_DOWNLOAD_START(32, 0), // ファームウェアデータ送信開始
    FW_DOWNLOAD_DATA(32, 1), // ファームウェアデータ送信
    FW_DOWNLOAD_END(32, 2), // ファームウェアデータ送信終了
    FW_UPGRADE_EXIT(32, 3), // ファームウェアヘアップグレード終了
    FW_PROGRAM_INFO(32, 16), // プログラム情報
    FW_DATA_BACKUP(32, 128), // ファームウェアデータバックアップ
    FW_UPDATE_REQUEST(32, 129), // アップデート要求

    // BLEファームウェアアップグレード関連
    BT_FW_DOWNLOAD_START(32, 160), // ファームウェアデータ送信開始
    /**
     * The Bluetooth firmware family shares modeCode 32 with the main firmware family and is set
     * apart only by typeCodes of 160 and above. The gaps 163..165 and 170..175 decode as UNKNOWN,
     * for example parse(32, 163).
     */
    BT_FW_DOWNLOAD_DATA(32, 161), // ファームウェアデータ送信
    BT_FW_DOWNLOAD_END(32, 162), // ファームウェアデータ送信終了
    BT_FW_UPGRADE_EXIT(32, 166), // ファームウェアアップグレード終了
    BT_FW_DOWNLOAD_END_INFO(32, 167), // ファームウェアダウンロード終了情報
    BT_FW_PROGRAM_INFO(32, 168), // プログラム情報
    BT_FW_PROGRAM_EXIT(32, 169), // プログラム終了
    BT_FW_DATA_BACKUP(32, 176), // ファームウェアデータバックアップ
    BT_FW_UPDATE_REQUEST(32, 177), // アップデート要求

    // インスタントプリント関連
    XYZ_AXIS_INFO(48, 0), // 三軸情報
    LED_PATTERN_SETTINGS(48, 1), // LEDパターン設定
    AXIS_ACTION_SETTINGS(48, 2), // 軸アクション設定
    LED_PATTERN_SETTINGS_DOUBLE(48, 3), // LEDパターン設定 double
    POWER_ONOFF_LED_SETTING(48, 4), // 電源オフ状態LED設定
    AR_LED_VIBRARTION_SETTING(48, 6), // AR LED/振動設定
    FUNCTION_BUTTON_SETTING(48, 8), // ファンクションボタン設定
    ADDITIONAL_PRINTER_INFO(48, 16), // 追加POPLINE情報
    PRINTER_PARAMETER_RW(48, 32), // プリンタパラメータ設定
    PRINTER_HEAD_LIGHT_CORRECT_INFO(48, 128), // プリンタヘッド光量補正情報
    PRINTER_HEAD_LIGHT_CORRECT_SETTINGS(48, 129), // プリンタヘッド光量設定

    // カメラ関連
    CAMERA_SETTINGS(128, 0), // カメラ設定
    CAMERA_SETTINGS_GET(128, 1), // カメラ設定取得
    ADDITIONAL_CAMERA_INFO(128, 16), // 追加カメラ情報
    PARAMETER_RW(128, 17), // パラメータ設定・取得
    CURRENT_SHOOTING_PARAMETER(128, 21), // 現在のカメラ撮影パラメータ取得
    FAVORITE_SETTINGS(128, 23), // お気に入り設定
    QR_INFORMATION(128, 32), // QR情報送信
    URL_UPLOAD(128, 33), // URLアップロード
    /**
     * URL_UPLOAD sits at (128, 33), while the rest of the URL upload sequence, starting here, uses
     * modeCode 129, so URL traffic spans two modes.
     */
    URL_UPLOAD_INFO(129, 0), // URLアップロード情報
    URL_PICTURE_UPLOAD_START(129, 1), // 画像アップロード開始
    URL_PICTURE_UPLOAD(129, 2), // 画像データ転送
    URL_PICTURE_UPLOAD_END(129, 3), // 画像アップロード終了
    URL_AUDIO_UPLOAD_START(129, 4), // 音声アップロード開始
    URL_AUDIO_UPLOAD(129, 5), // 音声データ転送
    URL_AUDIO_UPLOAD_END(129, 6), // 音声アップロード終了
    URL_UPLOAD_ADDRESS(129, 7), // アップロードURL受信
    URL_UPLOAD_DATA_COMPLETE(129, 8), // URLデータアップロード完了
    URL_VIDEO_MULTIPLE_CUT_INFO(129, 9), // URL動画複数シーン情報
    URL_VIDEO_UPLOAD_START(129, 10), // 動画データ転送開始
    URL_VIDEO_UPLOAD(129, 11), // 動画データ転送
    URL_VIDEO_UPLOAD_END(129, 12), // 動画データ転送終了
    URL_VIDEO_UPLOAD_COMPLETE(129, 13), // 動画データアップロード完了
    URL_QR_UPLOAD_CANCEL(129, 14), // QRキャンセル

    // スマートリモコン&LEDシャッター関連
    LIVE_VIEW_START(130, 0), // ライブビュー開始
    LIVE_VIEW_RECEIVE(130, 1), // ライブビュー受信
    LIVE_VIEW_STOP(130, 2), // ライブビュー停止
    LIVE_VIEW_CAMERA(130, 3), // ライブビューカメラ情報通知
    LIVE_VIEW_TAKE_PICTURE(130, 16), // ライブビュー撮影
    LIVE_VIEW_SHOOTING_MODE(130, 17), // ライブビュー 撮影モード変更
    LIVE_VIEW_VIDEO_SHOOTING(130, 18), // ライブビュー 動画撮影
    POST_VIEW_UPLOAD_START(130, 32), // ポストビューアップロード開始
    POST_VIEW_UPLOAD(130, 33), // ポストビューアップロード
    POST_VIEW_UPLOAD_END(130, 34), // ポストビューアップロード終了
    POST_VIEW_PRINT(130, 48), // プレビュー画像プリント

    // フレームピクチャー&ライト設定
    FRAME_PICTURE_DOWNLOAD_START(131, 0), // フレーム画像用画像のダウンロード開始
    FRAME_PICTURE_DOWNLOAD(131, 1), // フレームピクチャー画像のダウンロード
    FRAME_PICTURE_DOWNLOAD_END(131, 2), // フレーム画像用画像のダウンロード終了
    FRAME_PICTURE_NAME_SETTING(131, 3),
    FRAME_PICTURE_NAME_GET(131, 4),

    // 累計ログ
    CAMERA_LOG_SUBTOTAL_START(132, 0), // 累計ログ転送
    CAMERA_LOG_SUBTOTAL_DATA(132, 1), // 累計ログデータ情報
    CAMERA_LOG_SUBTOTAL_CLEAR(132, 2), // 累計ログ転送 終了 累計ログデータをクリアする
    /**
     * The log constants in mode 132 come in START, DATA, CLEAR triples with consecutive typeCodes:
     * subtotal 0..2, date 3..5, filter 6..8 and record date 9..11.
     */
    CAMERA_LOG_DATE_START(132, 3),
    CAMERA_LOG_DATE_DATA(132, 4),
    CAMERA_LOG_DATE_CLEAR(132, 5),
    CAMERA_LOG_FILTER_START(132, 6),
    CAMERA_LOG_FILTER_DATA(132, 7),
    CAMERA_LOG_FILTER_CLEAR(132, 8),
    CAMERA_LOG_RECORD_DATE_START(132, 9),
    CAMERA_LOG_RECORD_DATE_DATA(132, 10),
    CAMERA_LOG_RECORD_DATE_CLEAR(132, 11),

    // カメラ制御
    CHECK_CAMERA_STATUS(133, 0),
    EXECUTE_CAMERA_COMMAND(133, 1),

    // 画像自動アップロード
    IMAGE_AUTO_UPLOAD_INFO(136, 0), // 自動アップロード情報
    IMAGE_AUTO_UPLOAD_START(136, 1), // 画像アップロード開始
    IMAGE_AUTO_UPLOAD_DATA(136, 2), // 画像データ転送
    IMAGE_AUTO_UPLOAD_END(136, 3), // 画像アップロード終了
    IMAGE_AUTO_UPLOAD_CANCEL(136, 4), // 自動アップロードキャンセル
    IMAGE_AUTO_UPLOAD_COMPLETE(136, 5), // 画像データアップロード完了

    // WIFI
    WIFI_STARTUP(139, 0),
    WIFI_SHUTDOWN(139, 1),
    /**
     * Connect and disconnect skip ahead to typeCodes 16 and 17, so typeCodes 2..15 under mode 139
     * decode as UNKNOWN.
     */
    WIFI_CONNECT(139, 16),
    WIFI_DISCONNECT(139, 17),

    // アクティビティ
    GET_ACTIVITY_INFO(140, 0), // アクティビティ情報
    GET_ACTIVITY_DATA(140, 1), // アクティビティデータ
    SET_ACTIVITY_DATA_DEFAULT(140, 2), // アクティビティデータ初期化
    /**
     * The semicolon closes the constant list; Kotlin needs it because a companion object member
     * follows.
     */
    ;

    companion object {
        /**
         * Expects both codes as plain Ints in the 0..255 range used above. A code read from a
         * signed byte must be widened first: a raw byte 0x80 passed as -128 matches no branch.
         * Always returns a constant, never null.
         */
        fun parse(modeCode: Int, typeCode: Int): SID {
            // Starts as UNKNOWN and is assigned at most once. A modeCode with no branch, or a
            // typeCode not listed under a matched modeCode, leaves it unchanged.
            var sid = UNKNOWN
            // There is no else branch, so unlisted modes such as 2, 134 or 137 fall through; for
            // example, parse(134, 0) returns UNKNOWN.
            when (modeCode) {
                0 -> {
                    when (typeCode) {
                        0 -> sid = SUPPORT_FUNCTION_AND_VERSION_INFO
                        1 -> sid = DEVICE_INFO_SERVICE
                        2 -> sid = SUPPORT_FUNCTION_INFO
                        16 -> sid = IDENTIFY_INFORMATION
                        17 -> sid = TERMINAL_INFORMATION
                    }
                }
                1 -> {
                    when (typeCode) {
                        0 -> sid = SHUT_DOWN
                        1 -> sid = RESET
                        2 -> sid = AUTO_SLEEP_SETTINGS
                        3 -> sid = BLE_CONNECT
                        4 -> sid = WIFI_INFO
                    }
                }
                16 -> {
                    when (typeCode) {
                        0 -> sid = PRINT_IMAGE_DOWNLOAD_START
                        1 -> sid = PRINT_IMAGE_DOWNLOAD_DATA
                        2 -> sid = PRINT_IMAGE_DOWNLOAD_END
                        3 -> sid = PRINT_IMAGE_DOWNLOAD_CANCEL
                        128 -> sid = PRINT_IMAGE
                        129 -> sid = REJECT_FILM_COVER
                    }
                }
                // Trace: parse(32, 166) enters this branch and matches 166, giving
                // BT_FW_UPGRADE_EXIT, while parse(32, 16) gives FW_PROGRAM_INFO.
                32 -> {
                    when (typeCode) {
                        0 -> sid = FW_DOWNLOAD_START
                        1 -> sid = FW_DOWNLOAD_DATA
                        2 -> sid = FW_DOWNLOAD_END
                        3 -> sid = FW_UPGRADE_EXIT
                        16 -> sid = FW_PROGRAM_INFO
                        128 -> sid = FW_DATA_BACKUP
                        129 -> sid = FW_UPDATE_REQUEST
                        160 -> sid = BT_FW_DOWNLOAD_START
                        161 -> sid = BT_FW_DOWNLOAD_DATA
                        162 -> sid = BT_FW_DOWNLOAD_END
                        166 -> sid = BT_FW_UPGRADE_EXIT
                        167 -> sid = BT_FW_DOWNLOAD_END_INFO
                        168 -> sid = BT_FW_PROGRAM_INFO
                        169 -> sid = BT_FW_PROGRAM_EXIT
                        176 -> sid = BT_FW_DATA_BACKUP
                        177 -> sid = BT_FW_UPDATE_REQUEST
                    }
                }
                // TypeCodes 5 and 7 are not listed here, so parse(48, 5) gives UNKNOWN even though
                // its neighbours 4 and 6 resolve.
                48 -> {
                    when (typeCode) {
                        0 -> sid = XYZ_AXIS_INFO
                        1 -> sid = LED_PATTERN_SETTINGS
                        2 -> sid = AXIS_ACTION_SETTINGS
                        3 -> sid = LED_PATTERN_SETTINGS_DOUBLE
                        4 -> sid = POWER_ONOFF_LED_SETTING
                        6 -> sid = AR_LED_VIBRARTION_SETTING
                        8 -> sid = FUNCTION_BUTTON_SETTING
                        16 -> sid = ADDITIONAL_PRINTER_INFO
                        32 -> sid = PRINTER_PARAMETER_RW
                        128 -> sid = PRINTER_HEAD_LIGHT_CORRECT_INFO
                        129 -> sid = PRINTER_HEAD_LIGHT_CORRECT_SETTINGS
                    }
                }
                128 -> {
                    when (typeCode) {
                        0 -> sid = CAMERA_SETTINGS
                        1 -> sid = CAMERA_SETTINGS_GET
                        16 -> sid = ADDITIONAL_CAMERA_INFO
                        17 -> sid = PARAMETER_RW
                        21 -> sid = CURRENT_SHOOTING_PARAMETER
                        23 -> sid = FAVORITE_SETTINGS
                        32 -> sid = QR_INFORMATION
                        33 -> sid = URL_UPLOAD
                    }
                }
                // TypeCodes 0..14 map one to one with no gaps, so any typeCode of 15 or more under
                // mode 129 gives UNKNOWN.
                129 -> {
                    when (typeCode) {
                        0 -> sid = URL_UPLOAD_INFO
                        1 -> sid = URL_PICTURE_UPLOAD_START
                        2 -> sid = URL_PICTURE_UPLOAD
                        3 -> sid = URL_PICTURE_UPLOAD_END
                        4 -> sid = URL_AUDIO_UPLOAD_START
                        5 -> sid = URL_AUDIO_UPLOAD
                        6 -> sid = URL_AUDIO_UPLOAD_END
                        7 -> sid = URL_UPLOAD_ADDRESS
                        8 -> sid = URL_UPLOAD_DATA_COMPLETE
                        9 -> sid = URL_VIDEO_MULTIPLE_CUT_INFO
                        10 -> sid = URL_VIDEO_UPLOAD_START
                        11 -> sid = URL_VIDEO_UPLOAD
                        12 -> sid = URL_VIDEO_UPLOAD_END
                        13 -> sid = URL_VIDEO_UPLOAD_COMPLETE
                        14 -> sid = URL_QR_UPLOAD_CANCEL
                    }
                }
                130 -> {
                    when (typeCode) {
                        0 -> sid = LIVE_VIEW_START
                        1 -> sid = LIVE_VIEW_RECEIVE
                        2 -> sid = LIVE_VIEW_STOP
                        3 -> sid = LIVE_VIEW_CAMERA
                        16 -> sid = LIVE_VIEW_TAKE_PICTURE
                        17 -> sid = LIVE_VIEW_SHOOTING_MODE
                        18 -> sid = LIVE_VIEW_VIDEO_SHOOTING
                        32 -> sid = POST_VIEW_UPLOAD_START
                        33 -> sid = POST_VIEW_UPLOAD
                        34 -> sid = POST_VIEW_UPLOAD_END
                        48 -> sid = POST_VIEW_PRINT
                    }
                }
                131 -> {
                    when (typeCode) {
                        0 -> sid = FRAME_PICTURE_DOWNLOAD_START
                        1 -> sid = FRAME_PICTURE_DOWNLOAD
                        2 -> sid = FRAME_PICTURE_DOWNLOAD_END
                        3 -> sid = FRAME_PICTURE_NAME_SETTING
                        4 -> sid = FRAME_PICTURE_NAME_GET
                    }
                }
                132 -> {
                    when (typeCode) {
                        0 -> sid = CAMERA_LOG_SUBTOTAL_START
                        1 -> sid = CAMERA_LOG_SUBTOTAL_DATA
                        2 -> sid = CAMERA_LOG_SUBTOTAL_CLEAR
                        3 -> sid = CAMERA_LOG_DATE_START
                        4 -> sid = CAMERA_LOG_DATE_DATA
                        5 -> sid = CAMERA_LOG_DATE_CLEAR
                        6 -> sid = CAMERA_LOG_FILTER_START
                        7 -> sid = CAMERA_LOG_FILTER_DATA
                        8 -> sid = CAMERA_LOG_FILTER_CLEAR
                        9 -> sid = CAMERA_LOG_RECORD_DATE_START
                        10 -> sid = CAMERA_LOG_RECORD_DATE_DATA
                        11 -> sid = CAMERA_LOG_RECORD_DATE_CLEAR
                    }
                }
                133 -> {
                    when (typeCode) {
                        0 -> sid = CHECK_CAMERA_STATUS
                        1 -> sid = EXECUTE_CAMERA_COMMAND
                    }
                }
                136 -> {
                    when (typeCode) {
                        0 -> sid = IMAGE_AUTO_UPLOAD_INFO
                        1 -> sid = IMAGE_AUTO_UPLOAD_START
                        2 -> sid = IMAGE_AUTO_UPLOAD_DATA
                        3 -> sid = IMAGE_AUTO_UPLOAD_END
                        4 -> sid = IMAGE_AUTO_UPLOAD_CANCEL
                        5 -> sid = IMAGE_AUTO_UPLOAD_COMPLETE
                    }
                }
                139 -> {
                    when (typeCode) {
                        0 -> sid = WIFI_STARTUP
                        1 -> sid = WIFI_SHUTDOWN
                        16 -> sid = WIFI_CONNECT
                        17 -> sid = WIFI_DISCONNECT
                    }
                }
                140 -> {
                    when (typeCode) {
                        0 -> sid = GET_ACTIVITY_INFO
                        1 -> sid = GET_ACTIVITY_DATA
                        2 -> sid = SET_ACTIVITY_DATA_DEFAULT
                    }
                }
            }
            return sid
        }
    }
}
