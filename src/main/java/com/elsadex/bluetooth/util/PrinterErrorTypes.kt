/*
 * Turns a 32-bit printer error word into one error entry and the ResultCode it carries. Each
 * flagged entry names a bit position, and parse tests those positions in declaration order through
 * Helper.isKthBitSet, returning only the first hit.
 */
package com.elsadex.bluetooth.util

/**
 * NO_ERROR and RESERVED_ERROR hold negative positions that parse never tests; they are returned
 * for zero and for no match.
 */
enum class PrinterErrorTypes(val bitPosition: Int, val resultCode: ResultCode) {
    NO_ERROR(-0x01, ResultCode.OK),
    BATTERY_NG_ERROR(0, ResultCode.LOW_POWER_ERROR),
    NO_BATTERY_ERROR(1, ResultCode.BATTERY_NO_MOUNT_ERROR),
    BATTERY_TEMP_ERROR(2, ResultCode.BATTERY_OVERHEAT_ERROR),
    BATTERY_CHARGE_FAULT_ERROR(3, ResultCode.BATTERY_CHARGE_FAULT_ERROR),
    FILM_JAMMED_ERROR(4, ResultCode.CAMERA_JAMMED_ERROR),
    PRINTER_MECHA_ERROR(5, ResultCode.CAMERA_PRINT_FAULT_ERROR),
    DOOR_OPEN_ERROR(6, ResultCode.CAMERA_COVER_OPEN_ERROR),
    SW_ABNORMALITY_ERROR(29, ResultCode.SW_ABNORMALITY_ERROR),
    HW_ABNORMALITY_ERROR(30, ResultCode.HW_ABNORMALITY_ERROR),
    MECHA_ABNORMALITY_ERROR(31, ResultCode.MECHA_ABNORMALITY_ERROR),
    RESERVED_ERROR(-0x02, ResultCode.UNKNOWN);

    companion object {
        fun parse(value: Int): PrinterErrorTypes {
            // Zero returns at once, before the helper is asked.
            if (value == 0) return NO_ERROR

            // Battery entries are tested first, so if both the battery-NG and door-open checks
            // pass, BATTERY_NG_ERROR is returned.
            if (Helper.isKthBitSet(value, BATTERY_NG_ERROR.bitPosition)) return BATTERY_NG_ERROR
            if (Helper.isKthBitSet(value, NO_BATTERY_ERROR.bitPosition)) return NO_BATTERY_ERROR
            if (Helper.isKthBitSet(value, BATTERY_TEMP_ERROR.bitPosition)) return BATTERY_TEMP_ERROR
            if (Helper.isKthBitSet(
                    value,
                    BATTERY_CHARGE_FAULT_ERROR.bitPosition
                )
            ) return BATTERY_CHARGE_FAULT_ERROR
            if (Helper.isKthBitSet(value, FILM_JAMMED_ERROR.bitPosition)) return FILM_JAMMED_ERROR
            if (Helper.isKthBitSet(value, PRINTER_MECHA_ERROR.bitPosition)) return PRINTER_MECHA_ERROR
            if (Helper.isKthBitSet(value, DOOR_OPEN_ERROR.bitPosition)) return DOOR_OPEN_ERROR
            if (Helper.isKthBitSet(value, SW_ABNORMALITY_ERROR.bitPosition)) return SW_ABNORMALITY_ERROR
            if (Helper.isKthBitSet(value, HW_ABNORMALITY_ERROR.bitPosition)) return HW_ABNORMALITY_ERROR
            if (Helper.isKthBitSet(
                    value,
                    MECHA_ABNORMALITY_ERROR.bitPosition
                )
            ) return MECHA_ABNORMALITY_ERROR

            // Reached when the word is non-zero yet none of the ten tested positions passes.
            return RESERVED_ERROR
        }
    }
}
