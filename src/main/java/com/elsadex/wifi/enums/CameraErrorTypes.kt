/*
 * Turns an integer camera error status into one error type; each entry carries a bit position that
 * parse tests with Helper.isKthBitSet.
 */
package com.elsadex.wifi.enums

import com.elsadex.wifi.utils.Helper

enum class CameraErrorTypes(val bitPosition: Int) {
    /**
     * NO_ERROR and RESERVED_ERROR hold negative positions that parse never tests, so they come
     * only from a zero value or the fallback.
     */
    NO_ERROR(-1),
    BATTERY_NG_ERROR(0),
    NO_BATTERY_ERROR(1),
    BATTERY_TEMP_ERROR(2),
    BATTERY_CHARGE_FAULT_ERROR(3),
    MEDIA_CAPACITY_FULL(7),
    FRAME_NO_ERROR(8),
    SW_ABNORMALITY_ERROR(29),
    HW_ABNORMALITY_ERROR(30),
    MECHA_ABNORMALITY_ERROR(31),
    RESERVED_ERROR(-2);

    companion object {
        /**
         * Branches are tried top to bottom, so when several tested bits match, the lowest listed
         * position wins; a non-zero value matching none gives RESERVED_ERROR.
         */
        fun parse(value: Int) = when {
            value == 0 -> NO_ERROR
            Helper.isKthBitSet(value, BATTERY_NG_ERROR.bitPosition) -> BATTERY_NG_ERROR
            Helper.isKthBitSet(value, NO_BATTERY_ERROR.bitPosition) -> NO_BATTERY_ERROR
            Helper.isKthBitSet(value, BATTERY_TEMP_ERROR.bitPosition) -> BATTERY_TEMP_ERROR
            Helper.isKthBitSet(value, BATTERY_CHARGE_FAULT_ERROR.bitPosition) -> BATTERY_CHARGE_FAULT_ERROR
            Helper.isKthBitSet(value, MEDIA_CAPACITY_FULL.bitPosition) -> MEDIA_CAPACITY_FULL
            Helper.isKthBitSet(value, FRAME_NO_ERROR.bitPosition) -> FRAME_NO_ERROR
            Helper.isKthBitSet(value, SW_ABNORMALITY_ERROR.bitPosition) -> SW_ABNORMALITY_ERROR
            Helper.isKthBitSet(value, HW_ABNORMALITY_ERROR.bitPosition) -> HW_ABNORMALITY_ERROR
            Helper.isKthBitSet(value, MECHA_ABNORMALITY_ERROR.bitPosition) -> MECHA_ABNORMALITY_ERROR
            else -> RESERVED_ERROR
        }
    }
}
