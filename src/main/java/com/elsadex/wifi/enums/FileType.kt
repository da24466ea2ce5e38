package com.elsadex.wifi.enums

/**
 * The file type of a given instax camera file.
 *
 * @property value The numeric value associated with the file type.
 * @property extension The file type extension.
 */
enum class FileType(val value: Byte, val extension: String) {
    BMP(0x01, ".bmp"),
    JPEG(0x02, ".jpeg"),
    PNG(0x04, ".png"),
    MP4(0x11, ".mp4"),
    MOV(0x12, ".mov");

    companion object {
    /**
     * Unknown bytes fall back to JPEG, so they cannot be told apart from a real JPEG.
     */
    fun parse(value: Byte): FileType = when (value) {
        0x01.toByte() -> BMP
        0x02.toByte() -> JPEG
        0x04.toByte() -> PNG
        0x11.toByte() -> MP4
        0x12.toByte() -> MOV
        else -> JPEG
    }
    }
}
