/*
 * Gives a name to each command identifier, which is a pair of a mode code and a type code. Each
 * constant carries its pair, readable through getModeCode and getTypeCode. parse turns a received
 * pair back into its constant, using a when on the mode code with a when on the type code nested
 * inside it. Every listed pair parses back to the constant that declares it, and any other pair
 * falls through to UNKNOWN. Commands that share a mode code sit together, both in the constant
 * list and in parse.
 */
package com.elsadex.wifi.enums

/**
 * Both codes are kept as Int, and every constant except UNKNOWN uses values in 0x00..0xFF. No two
 * constants share a pair. The private fields are reached only through the two getters below.
 */
enum class SID(private val modeCode: Int, private val typeCode: Int) {
    /**
     * Sentinel for an unmatched pair. parse returns it as its default, and its (-1, -1) pair
     * matches no branch in parse, so parse(-1, -1) also gives UNKNOWN.
     */
    UNKNOWN(-1, -1),

    /**
     * The type codes in the mode 0x00 group are 0x00, 0x01, 0x02 and 0x10, so a pair such as
     * (0x00, 0x03) parses to UNKNOWN.
     */
    SUPPORT_FUNCTION_AND_VERSION_INFO(0x00, 0x00),
    DEVICE_INFO_SERVICE(0x00, 0x01),
    SUPPORT_FUNCTION_INFO(0x00, 0x02),
    IDENTIFY_INFORMATION(0x00, 0x10),
    SHUT_DOWN(0x01, 0x00),
    RESET(0x01, 0x01),
    AUTO_SLEEP_SETTINGS(0x01, 0x02),
    BLE_CONNECT(0x01, 0x03),
    PRINT_IMAGE_DOWNLOAD_START(0x10, 0x00),
    PRINT_IMAGE_DOWNLOAD_DATA(0x10, 0x01),
    PRINT_IMAGE_DOWNLOAD_END(0x10, 0x02),
    PRINT_IMAGE_DOWNLOAD_CANCEL(0x10, 0x03),
    PRINT_IMAGE(0x10, 0x80),
    REJECT_FILM_COVER(0x10, 0x81),
    /**
     * Mode 0x20 holds two runs of type codes: 0x00 to 0x81 for the FW_ constants and 0xA0 to 0xB1
     * for the BT_FW_ ones. The runs have gaps, such as 0xA3 to 0xA5, that parse leaves as UNKNOWN.
     */
    FW_DOWNLOAD_START(0x20, 0x00),
    FW_DOWNLOAD_DATA(0x20, 0x01),
    FW_DOWNLOAD_END(0x20, 0x02),
    FW_UPGRADE_EXIT(0x20, 0x03),
    FW_PROGRAM_INFO(0x20, 0x10),
    FW_DATA_BACKUP(0x20, 0x80),
    FW_UPDATE_REQUEST(0x20, 0x81),
    BT_FW_DOWNLOAD_START(0x20, 0xA0),
    BT_FW_DOWNLOAD_DATA(0x20, 0xA1),
    BT_FW_DOWNLOAD_END(0x20, 0xA2),
    BT_FW_UPGRADE_EXIT(0x20, 0xA6),
    BT_FW_DOWNLOAD_END_INFO(0x20, 0xA7),
    BT_FW_PROGRAM_INFO(0x20, 0xA8),
    BT_FW_PROGRAM_EXIT(0x20, 0xA9),
    BT_FW_DATA_BACKUP(0x20, 0xB0),
    BT_FW_UPDATE_REQUEST(0x20, 0xB1),
    /**
     * Type codes under mode 0x30 skip 0x05 and 0x07, so those pairs have no constant.
     */
    XYZ_AXIS_INFO(0x30, 0x00),
    LED_PATTERN_SETTINGS(0x30, 0x01),
    AXIS_ACTION_SETTINGS(0x30, 0x02),
    LED_PATTERN_SETTINGS_DOUBLE(0x30, 0x03),
    POWER_ONOFF_LED_SETTING(0x30, 0x04),
    AR_LED_VIBRARTION_SETTING(0x30, 0x06),
    FUNCTION_BUTTON_SETTING(0x30, 0x08),
    ADDITIONAL_PRINTER_INFO(0x30, 0x10),
    PRINTER_PARAMETER_RW(0x30, 0x20),
    PRINTER_HEAD_LIGHT_CORRECT_INFO(0x30, 0x80),
    PRINTER_HEAD_LIGHT_CORRECT_SETTINGS(0x30, 0x81),
    CAMERA_SETTINGS(0x80, 0x00),
    CAMERA_SETTINGS_GET(0x80, 0x01),
    ADDITIONAL_CAMERA_INFO(0x80, 0x10),
    PARAMETER_RW(0x80, 0x11),
    CURRENT_SHOOTING_PARAMETER(0x80, 0x15),
    FAVORITE_SETTINGS(0x80, 0x17),
    /**
     * Mode 0x81 has contiguous type codes from 0x00 through 0x0E, fifteen constants in all.
     */
    URL_UPLOAD_INFO(0x81, 0x00),
    URL_PICTURE_UPLOAD_START(0x81, 0x01),
    URL_PICTURE_UPLOAD(0x81, 0x02),
    URL_PICTURE_UPLOAD_END(0x81, 0x03),
    URL_AUDIO_UPLOAD_START(0x81, 0x04),
    URL_AUDIO_UPLOAD(0x81, 0x05),
    URL_AUDIO_UPLOAD_END(0x81, 0x06),
    URL_UPLOAD_ADDRESS(0x81, 0x07),
    URL_UPLOAD_DATA_COMPLETE(0x81, 0x08),
    URL_VIDEO_MULTIPLE_CUT_INFO(0x81, 0x09),
    URL_VIDEO_UPLOAD_START(0x81, 0x0A),
    URL_VIDEO_UPLOAD(0x81, 0x0B),
    URL_VIDEO_UPLOAD_END(0x81, 0x0C),
    URL_VIDEO_UPLOAD_COMPLETE(0x81, 0x0D),
    URL_QR_UPLOAD_CANCEL(0x81, 0x0E),
    /**
     * Mode 0x82 holds live-view types 0x00 to 0x10 and post-view types 0x20 to 0x30 under one mode
     * code.
     */
    LIVE_VIEW_START(0x82, 0x00),
    LIVE_VIEW_RECEIVE(0x82, 0x01),
    LIVE_VIEW_STOP(0x82, 0x02),
    LIVE_VIEW_TAKE_PICTURE(0x82, 0x10),
    POST_VIEW_UPLOAD_START(0x82, 0x20),
    POST_VIEW_UPLOAD(0x82, 0x21),
    POST_VIEW_UPLOAD_END(0x82, 0x22),
    POST_VIEW_PRINT(0x82, 0x30),
    FRAME_PICTURE_DOWNLOAD_START(0x83, 0x00),
    FRAME_PICTURE_DOWNLOAD(0x83, 0x01),
    FRAME_PICTURE_DOWNLOAD_END(0x83, 0x02),
    FRAME_PICTURE_NAME_SETTING(0x83, 0x03),
    FRAME_PICTURE_NAME_GET(0x83, 0x04),
    /**
     * Mode 0x84 uses four consecutive triples of START, DATA and CLEAR, so each START type code is
     * a multiple of three: 0x00, 0x03, 0x06 and 0x09.
     */
    CAMERA_LOG_SUBTOTAL_START(0x84, 0x00),
    CAMERA_LOG_SUBTOTAL_DATA(0x84, 0x01),
    CAMERA_LOG_SUBTOTAL_CLEAR(0x84, 0x02),
    CAMERA_LOG_DATE_START(0x84, 0x03),
    CAMERA_LOG_DATE_DATA(0x84, 0x04),
    CAMERA_LOG_DATE_CLEAR(0x84, 0x05),
    CAMERA_LOG_FILTER_START(0x84, 0x06),
    CAMERA_LOG_FILTER_DATA(0x84, 0x07),
    CAMERA_LOG_FILTER_CLEAR(0x84, 0x08),
    CAMERA_LOG_RECORD_DATE_START(0x84, 0x09),
    CAMERA_LOG_RECORD_DATE_DATA(0x84, 0x0A),
    CAMERA_LOG_RECORD_DATE_CLEAR(0x84, 0x0B),
    CHECK_CAMERA_STATUS(0x85, 0x00),
    EXECUTE_CAMERA_COMMAND(0x85, 0x01),
    /**
     * Mode 0x88 is declared before mode 0x87, so ordinal order does not follow code order. Compare
     * codes, not ordinals, when sorting commands or taking a range of them.
     */
    IMAGE_AUTO_UPLOAD_INFO(0x88, 0x00),
    IMAGE_AUTO_UPLOAD_START(0x88, 0x01),
    IMAGE_AUTO_UPLOAD_DATA(0x88, 0x02),
    IMAGE_AUTO_UPLOAD_END(0x88, 0x03),
    IMAGE_AUTO_UPLOAD_CANCEL(0x88, 0x04),
    IMAGE_AUTO_UPLOAD_COMPLETE(0x88, 0x05),
    IMAGE_MANUAL_UPLOAD_COUNT(0x87, 0x00),
    IMAGE_MANUAL_UPLOAD_START(0x87, 0x01),
    IMAGE_MANUAL_UPLOAD(0x87, 0x02),
    IMAGE_MANUAL_UPLOAD_END(0x87, 0x03),
    IMAGE_MANUAL_UPLOAD_CANCEL(0x87, 0x04),
    SET_UPLOAD_PICTURE(0x87, 0x05),
    /**
     * Last group, mode 0x8B. The semicolon after the final constant is required because the enum
     * goes on to declare functions.
     */
    WIFI_STARTUP(0x8B, 0x00),
    WIFI_SHUTDOWN(0x8B, 0x01),
    WIFI_CONNECT(0x8B, 0x10),
    WIFI_DISCONNECT(0x8B, 0x11);

    /**
     * For any constant c other than UNKNOWN, parse(c.getModeCode(), c.getTypeCode()) returns c.
     * For UNKNOWN, both getters return -1.
     */
    fun getModeCode() = modeCode
    fun getTypeCode() = typeCode

    companion object {
        /**
         * Codes must be passed as unsigned values in 0..255. A mode byte of 0x81 held in a signed
         * Byte and widened gives -127, which matches no branch and yields UNKNOWN. Example:
         * parse(0x20, 0xA7) enters the 0x20 branch and returns BT_FW_DOWNLOAD_END_INFO, while
         * parse(0x20, 0xA3) finds no type match and returns UNKNOWN.
         */
        fun parse(modeCode: Int, typeCode: Int): SID {
            // Starts as UNKNOWN so that an unmatched mode code, or a known mode code with an
            // unmatched type code, falls through to it without any else branch.
            var result = UNKNOWN
            // The outer when picks the group by mode code, and each inner when picks the command
            // within that group. The same type code means different commands under different
            // modes: 0x10 gives IDENTIFY_INFORMATION under 0x00 and FW_PROGRAM_INFO under 0x20.
            when (modeCode) {
                0x00 ->
                    when (typeCode) {
                        0x00 -> result = SUPPORT_FUNCTION_AND_VERSION_INFO
                        0x01 -> result = DEVICE_INFO_SERVICE
                        0x02 -> result = SUPPORT_FUNCTION_INFO
                        0x10 -> result = IDENTIFY_INFORMATION
                    }

                0x01 ->
                    when (typeCode) {
                        0x00 -> result = SHUT_DOWN
                        0x01 -> result = RESET
                        0x02 -> result = AUTO_SLEEP_SETTINGS
                        0x03 -> result = BLE_CONNECT
                    }

                0x10 ->
                    when (typeCode) {
                        0x00 -> result = PRINT_IMAGE_DOWNLOAD_START
                        0x01 -> result = PRINT_IMAGE_DOWNLOAD_DATA
                        0x02 -> result = PRINT_IMAGE_DOWNLOAD_END
                        0x03 -> result = PRINT_IMAGE_DOWNLOAD_CANCEL
                        0x80 -> result = PRINT_IMAGE
                        0x81 -> result = REJECT_FILM_COVER
                    }

                // Both the FW_ and the BT_FW_ type codes are matched in this one branch. A type
                // code added to the enum but not here makes parse return UNKNOWN for that pair.
                0x20 ->
                    when (typeCode) {
                        0x00 -> result = FW_DOWNLOAD_START
                        0x01 -> result = FW_DOWNLOAD_DATA
                        0x02 -> result = FW_DOWNLOAD_END
                        0x03 -> result = FW_UPGRADE_EXIT
                        0x10 -> result = FW_PROGRAM_INFO
                        0x80 -> result = FW_DATA_BACKUP
                        0x81 -> result = FW_UPDATE_REQUEST
                        0xA0 -> result = BT_FW_DOWNLOAD_START
                        0xA1 -> result = BT_FW_DOWNLOAD_DATA
                        0xA2 -> result = BT_FW_DOWNLOAD_END
                        0xA6 -> result = BT_FW_UPGRADE_EXIT
                        0xA7 -> result = BT_FW_DOWNLOAD_END_INFO
                        0xA8 -> result = BT_FW_PROGRAM_INFO
                        0xA9 -> result = BT_FW_PROGRAM_EXIT
                        0xB0 -> result = BT_FW_DATA_BACKUP
                        0xB1 -> result = BT_FW_UPDATE_REQUEST
                    }

                0x30 ->
                    when (typeCode) {
                        0x00 -> result = XYZ_AXIS_INFO
                        0x01 -> result = LED_PATTERN_SETTINGS
                        0x02 -> result = AXIS_ACTION_SETTINGS
                        0x03 -> result = LED_PATTERN_SETTINGS_DOUBLE
                        0x04 -> result = POWER_ONOFF_LED_SETTING
                        0x06 -> result = AR_LED_VIBRARTION_SETTING
                        0x08 -> result = FUNCTION_BUTTON_SETTING
                        0x10 -> result = ADDITIONAL_PRINTER_INFO
                        0x20 -> result = PRINTER_PARAMETER_RW
                        0x80 -> result = PRINTER_HEAD_LIGHT_CORRECT_INFO
                        0x81 -> result = PRINTER_HEAD_LIGHT_CORRECT_SETTINGS
                    }

                0x80 ->
                    when (typeCode) {
                        0x00 -> result = CAMERA_SETTINGS
                        0x01 -> result = CAMERA_SETTINGS_GET
                        0x10 -> result = ADDITIONAL_CAMERA_INFO
                        0x11 -> result = PARAMETER_RW
                        0x15 -> result = CURRENT_SHOOTING_PARAMETER
                        0x17 -> result = FAVORITE_SETTINGS
                    }

                0x81 ->
                    when (typeCode) {
                        0x00 -> result = URL_UPLOAD_INFO
                        0x01 -> result = URL_PICTURE_UPLOAD_START
                        0x02 -> result = URL_PICTURE_UPLOAD
                        0x03 -> result = URL_PICTURE_UPLOAD_END
                        0x04 -> result = URL_AUDIO_UPLOAD_START
                        0x05 -> result = URL_AUDIO_UPLOAD
                        0x06 -> result = URL_AUDIO_UPLOAD_END
                        0x07 -> result = URL_UPLOAD_ADDRESS
                        0x08 -> result = URL_UPLOAD_DATA_COMPLETE
                        0x09 -> result = URL_VIDEO_MULTIPLE_CUT_INFO
                        0x0A -> result = URL_VIDEO_UPLOAD_START
                        0x0B -> result = URL_VIDEO_UPLOAD
                        0x0C -> result = URL_VIDEO_UPLOAD_END
                        0x0D -> result = URL_VIDEO_UPLOAD_COMPLETE
                        0x0E -> result = URL_QR_UPLOAD_CANCEL
                    }

                0x82 ->
                    when (typeCode) {
                        0x00 -> result = LIVE_VIEW_START
                        0x01 -> result = LIVE_VIEW_RECEIVE
                        0x02 -> result = LIVE_VIEW_STOP
                        0x10 -> result = LIVE_VIEW_TAKE_PICTURE
                        0x20 -> result = POST_VIEW_UPLOAD_START
                        0x21 -> result = POST_VIEW_UPLOAD
                        0x22 -> result = POST_VIEW_UPLOAD_END
                        0x30 -> result = POST_VIEW_PRINT
                    }

                0x83 ->
                    when (typeCode) {
                        0x00 -> result = FRAME_PICTURE_DOWNLOAD_START
                        0x01 -> result = FRAME_PICTURE_DOWNLOAD
                        0x02 -> result = FRAME_PICTURE_DOWNLOAD_END
                        0x03 -> result = FRAME_PICTURE_NAME_SETTING
                        0x04 -> result = FRAME_PICTURE_NAME_GET
                    }

                0x84 ->
                    when (typeCode) {
                        0x00 -> result = CAMERA_LOG_SUBTOTAL_START
                        0x01 -> result = CAMERA_LOG_SUBTOTAL_DATA
                        0x02 -> result = CAMERA_LOG_SUBTOTAL_CLEAR
                        0x03 -> result = CAMERA_LOG_DATE_START
                        0x04 -> result = CAMERA_LOG_DATE_DATA
                        0x05 -> result = CAMERA_LOG_DATE_CLEAR
                        0x06 -> result = CAMERA_LOG_FILTER_START
                        0x07 -> result = CAMERA_LOG_FILTER_DATA
                        0x08 -> result = CAMERA_LOG_FILTER_CLEAR
                        0x09 -> result = CAMERA_LOG_RECORD_DATE_START
                        0x0A -> result = CAMERA_LOG_RECORD_DATE_DATA
                        0x0B -> result = CAMERA_LOG_RECORD_DATE_CLEAR
                    }

                0x85 ->
                    when (typeCode) {
                        0x00 -> result = CHECK_CAMERA_STATUS
                        0x01 -> result = EXECUTE_CAMERA_COMMAND
                    }

                // The 0x87 branch comes before 0x88 here, although the enum declares them the
                // other way round. Branch order has no effect, since each mode code appears only
                // once.
                0x87 ->
                    when (typeCode) {
                        0x00 -> result = IMAGE_MANUAL_UPLOAD_COUNT
                        0x01 -> result = IMAGE_MANUAL_UPLOAD_START
                        0x02 -> result = IMAGE_MANUAL_UPLOAD
                        0x03 -> result = IMAGE_MANUAL_UPLOAD_END
                        0x04 -> result = IMAGE_MANUAL_UPLOAD_CANCEL
                        0x05 -> result = SET_UPLOAD_PICTURE
                    }

                0x88 ->
                    when (typeCode) {
                        0x00 -> result = IMAGE_AUTO_UPLOAD_INFO
                        0x01 -> result = IMAGE_AUTO_UPLOAD_START
                        0x02 -> result = IMAGE_AUTO_UPLOAD_DATA
                        0x03 -> result = IMAGE_AUTO_UPLOAD_END
                        0x04 -> result = IMAGE_AUTO_UPLOAD_CANCEL
                        0x05 -> result = IMAGE_AUTO_UPLOAD_COMPLETE
                    }

                0x8B ->
                    when (typeCode) {
                        0x00 -> result = WIFI_STARTUP
                        0x01 -> result = WIFI_SHUTDOWN
                        0x10 -> result = WIFI_CONNECT
                        0x11 -> result = WIFI_DISCONNECT
                    }
            }
            // At most one assignment runs per call, since each mode code and each type code within
            // a mode appears once in its when.
            return result
        }
    }
}
