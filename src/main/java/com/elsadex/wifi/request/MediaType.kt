/*
 * Gives each image size a fixed numeric code, from 0x00 to 0x02, through value.
 */
package com.elsadex.wifi.request

enum class MediaType(val value: Int) {
    THUMBNAIL(0x00),
    MAIN_IMAGE(0x01),
    MEDIUM_SIZE_IMAGE(0x02)
}
