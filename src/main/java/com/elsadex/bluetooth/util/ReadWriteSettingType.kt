/*
 * Maps each readable and writable setting to a numeric code and turns a received code byte back
 * into its setting. The constructor stores the code as an Int for sending, while parse takes a
 * Byte, so the two directions use different types. Every code is below 0x80, so toByte keeps its
 * value.
 */
package com.elsadex.bluetooth.util

enum class ReadWriteSettingType(val value: Int) {
    AUTO_POWER_OFF(0x00),
    LED_AT_START_UP(0x01),
    AUTOMATIC_PICTURE_DELETION(0x02),
    VOLUME_SETTING(0x03),
    POWER_ON_SOUND_TYPE(0x04),
    VOICE_SHUTTER_SOUND_TYPE(0x05),
    BGM_SOUND_TYPE(0x06),
    DATE_PRINT_SETTING(0x07),
    DATE_PRINT_ORDER_SETTING(0x08),
    THREED_LUT_PRINT_SETTING(0x09),
    TRANSFER_FORMAT(0x0A),
    FLASH_SETTING(0x0B),
    EXPOSURE_SETTING(0x0C),
    /**
     * The codes jump from 0x0C to 0x13, so no setting uses 0x0D through 0x12.
     */
    LENS_EFFECT(0x13),
    FILM_EFFECT(0x14),
    FILM_STYLE(0x15),
    LENS_EFFECT_VALUE(0x16),
    MULTI_EXPOSURE(0x17),
    MACRO(0x18),
    LENS_POSITION(0x19),
    WHITE_BALANCE(0x1A),
    FILM_STYLE_LED_SETTING(0x1B);

    companion object{
        /**
         * A byte that matches no branch falls to else and yields FILM_STYLE_LED_SETTING. That
         * covers 0x1B, its own code, and also unlisted bytes such as 0x0D or 0xFF, so parse never
         * throws and never returns null.
         */
        fun parse(value: Byte) : ReadWriteSettingType {
            return when(value){
                0x00.toByte() -> AUTO_POWER_OFF
                0x01.toByte() -> LED_AT_START_UP
                0x02.toByte() -> AUTOMATIC_PICTURE_DELETION
                0x03.toByte() -> VOLUME_SETTING
                0x04.toByte() -> POWER_ON_SOUND_TYPE
                0x05.toByte() -> VOICE_SHUTTER_SOUND_TYPE
                0x06.toByte() -> BGM_SOUND_TYPE
                0x07.toByte() -> DATE_PRINT_SETTING
                0x08.toByte() -> DATE_PRINT_ORDER_SETTING
                0x09.toByte() -> THREED_LUT_PRINT_SETTING
                0x0A.toByte() -> TRANSFER_FORMAT
                0x0B.toByte() -> FLASH_SETTING
                0x0C.toByte() -> EXPOSURE_SETTING
                0x13.toByte() -> LENS_EFFECT
                0x14.toByte() -> FILM_EFFECT
                0x15.toByte() -> FILM_STYLE
                0x16.toByte() -> LENS_EFFECT_VALUE
                0x17.toByte() -> MULTI_EXPOSURE
                0x18.toByte() -> MACRO
                0x19.toByte() -> LENS_POSITION
                0x1A.toByte() -> WHITE_BALANCE
                else -> FILM_STYLE_LED_SETTING
            }
        }
    }
}
