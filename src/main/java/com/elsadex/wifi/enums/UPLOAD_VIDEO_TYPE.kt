/*
 * Video upload formats with file extensions; parse maps byte 0 to MOV and every other byte to MP4.
 */
package com.elsadex.wifi.enums

enum class UPLOAD_VIDEO_TYPE(val value: Int, val extension: String) {
    MP4(1, ".mp4"),
    MOV(2, ".mov");

    companion object {
        fun parse(value: Byte): UPLOAD_VIDEO_TYPE = when (value) {
            0.toByte() -> MOV
            1.toByte() -> MP4
            else -> MP4
        }
    }

}
