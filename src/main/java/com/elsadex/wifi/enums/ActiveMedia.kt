/*
 * Decodes a media byte: 0x00 is the SD card, 0x01 built-in media, and any other byte is UNDEFINED.
 */
package com.elsadex.wifi.enums

enum class ActiveMedia(val value: Int) {
    SD_CARD(0x00),
    BUILT_IN_MEDIA(0x01),
    VALID_MEDIA(0x02),
    UNDEFINED(0xff);

    companion object {
        fun parse(value: Byte) = when (value) {
            0x00.toByte() -> SD_CARD
            0x01.toByte() -> BUILT_IN_MEDIA
            else -> UNDEFINED
        }
    }
}
