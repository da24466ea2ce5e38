/*
 * Decodes an integer printer result code into a named outcome.
 */
package com.elsadex.wifi.enums

enum class PrinterResults(val value: Int) {
    NORMAL_TERMINATION(0x00),
    CAMERA_BACK_DOOR_OPEN(0x01),
    NO_FILM_ERROR(0x02),
    PRINTER_PROCESSING(0x7F),
    ERROR_FLAG(0xF0),
    OTHER_PRILIMINARY(-1);

    companion object {
        /**
         * The parameter is nullable; null and any unlisted value, such as 0x03, fall to
         * OTHER_PRILIMINARY.
         */
        fun parse(value: Int?) = when(value) {
            0x00 -> NORMAL_TERMINATION
            0x01 -> CAMERA_BACK_DOOR_OPEN
            0x02 -> NO_FILM_ERROR
            0x7F -> PRINTER_PROCESSING
            0xF0 -> ERROR_FLAG
            else -> OTHER_PRILIMINARY
        }
    }
}
