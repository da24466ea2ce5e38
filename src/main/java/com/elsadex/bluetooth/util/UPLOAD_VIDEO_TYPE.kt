/*
 * Video container type paired with a file extension that already includes the leading dot.
 */
package com.elsadex.bluetooth.util

enum class UPLOAD_VIDEO_TYPE(val value: Int, val extension: String) {
    MP4(0x01, ".mp4"),
    MOV(0x02, ".mov");

    companion object {
        /**
         * Never returns null; any byte without its own case yields MP4.
         */
        fun parse(value: Byte): UPLOAD_VIDEO_TYPE {
            return when (value) {
                0x00.toByte() -> MOV
                0x01.toByte() -> MP4
                else -> MP4
            }
        }
    }
}
