/*
 * Audio kinds with their file extensions; parse falls back to PICINF_AUDIO_NONE for any byte other
 * than 0x01.
 */
package com.elsadex.bluetooth.util

enum class AudioType(val value: Int, val extension: String) {
    PICINF_AUDIO_NONE(0x00, ".none"),
    PICINF_AUDIO_WAV(0x01, ".wav");

    companion object {
        fun parse(value: Byte) = when (value.toInt()) {
            0x00 -> PICINF_AUDIO_NONE
            0x01 -> PICINF_AUDIO_WAV
            else -> PICINF_AUDIO_NONE
        }
    }
}
