/*
 * Decodes the printer's result code into a termination state.
 */
package com.elsadex.bluetooth.util

enum class PrinterResults(val value: Int) {
    NORMAL_TERMINATION(0x00),
    CAMERA_BACK_DOOR_OPEN(0x01),
    NO_FILM_ERROR(0x02),
    PRINTER_PROCESSING(0x7f),
    ERROR_FLAG(0xf0),
    OTHER_PRILIMINARY(-1);

    companion object {
        /**
         * A null code gives OTHER_PRILIMINARY, and 0xf0 matches only as the Int 240, so a byte
         * sign-extended to -16 also gives OTHER_PRILIMINARY.
         */
        fun parse(value: Int?) =
            when (value) {
                0x00 -> NORMAL_TERMINATION
                0x01 -> CAMERA_BACK_DOOR_OPEN
                0x02 -> NO_FILM_ERROR
                0x7f -> PRINTER_PROCESSING
                0xf0 -> ERROR_FLAG
                else -> OTHER_PRILIMINARY
            }
    }
}
