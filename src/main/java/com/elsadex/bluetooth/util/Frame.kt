package com.elsadex.bluetooth.util

/**
 * Frame setting byte of CurrentShootingParameterResponse. Only OFF is named: nothing in the app
 * reads the frame field yet.
 */
enum class Frame(val value: Int) {
    OFF(0x00);

    companion object {
        /**
         * A byte with no named setting reads as OFF.
         */
        fun parse(value: Byte): Frame = entries.firstOrNull { it.value == value.toInt() } ?: OFF
    }
}
