/*
 * Turns an integer printer error status into one error type and pairs each type with a
 * WifiResultCode. parse tests each entry's bit position with Helper.isKthBitSet in listed order,
 * and callers can read the chosen entry's resultCode.
 */
package com.elsadex.wifi.enums

import com.elsadex.wifi.utils.Helper

/**
 * bitPosition is the position that parse tests, and resultCode is the paired status, which is OK
 * for no error and UNKNOWN for the fallback.
 */
enum class PrinterErrorTypes(val bitPosition: Int, val resultCode: WifiResultCode) {
    NO_ERROR(-1, WifiResultCode.OK),
    BATTERY_NG_ERROR(0, WifiResultCode.LOW_POWER_ERROR),
    NO_BATTERY_ERROR(1, WifiResultCode.BATTERY_NO_MOUNT_ERROR),
    BATTERY_TEMP_ERROR(2, WifiResultCode.BATTERY_OVERHEAT_ERROR),
    BATTERY_CHARGE_FAULT_ERROR(3, WifiResultCode.BATTERY_CHARGE_FAULT_ERROR),
    FILM_JAMMED_ERROR(4, WifiResultCode.CAMERA_JAMMED_ERROR),
    PRINTER_MECHA_ERROR(5, WifiResultCode.CAMERA_PRINT_FAULT_ERROR),
    DOOR_OPEN_ERROR(6, WifiResultCode.CAMERA_COVER_OPEN_ERROR),
    SW_ABNORMALITY_ERROR(29, WifiResultCode.SW_ABNORMALITY_ERROR),
    HW_ABNORMALITY_ERROR(30, WifiResultCode.HW_ABNORMALITY_ERROR),
    MECHA_ABNORMALITY_ERROR(31, WifiResultCode.MECHA_ABNORMALITY_ERROR),
    /**
     * RESERVED_ERROR and NO_ERROR use negative positions that parse never tests.
     */
    RESERVED_ERROR(-2, WifiResultCode.UNKNOWN);

    companion object {
        /**
         * The first matching branch wins, so with several bits set the lowest listed position
         * decides; for example, a battery error outranks a door-open error. Zero gives NO_ERROR,
         * and a non-zero value matching none gives RESERVED_ERROR.
         */
        fun parse(value: Int) = when {
            value == 0 -> NO_ERROR
            Helper.isKthBitSet(value, BATTERY_NG_ERROR.bitPosition) -> BATTERY_NG_ERROR
            Helper.isKthBitSet(value, NO_BATTERY_ERROR.bitPosition) -> NO_BATTERY_ERROR
            Helper.isKthBitSet(value, BATTERY_TEMP_ERROR.bitPosition) -> BATTERY_TEMP_ERROR
            Helper.isKthBitSet(value, BATTERY_CHARGE_FAULT_ERROR.bitPosition) -> BATTERY_CHARGE_FAULT_ERROR
            Helper.isKthBitSet(value, FILM_JAMMED_ERROR.bitPosition) -> FILM_JAMMED_ERROR
            Helper.isKthBitSet(value, PRINTER_MECHA_ERROR.bitPosition) -> PRINTER_MECHA_ERROR
            Helper.isKthBitSet(value, DOOR_OPEN_ERROR.bitPosition) -> DOOR_OPEN_ERROR
            Helper.isKthBitSet(value, SW_ABNORMALITY_ERROR.bitPosition) -> SW_ABNORMALITY_ERROR
            Helper.isKthBitSet(value, HW_ABNORMALITY_ERROR.bitPosition) -> HW_ABNORMALITY_ERROR
            Helper.isKthBitSet(value, MECHA_ABNORMALITY_ERROR.bitPosition) -> MECHA_ABNORMALITY_ERROR
            else -> RESERVED_ERROR
        }
    }
}
