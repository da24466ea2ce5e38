/*
 * Camera error flags, each entry naming the bit it occupies in an integer error word. parse
 * returns NO_ERROR only for zero, otherwise the first entry in declaration order whose bit test
 * passes, and RESERVED_ERROR when no listed bit matches.
 */
package com.elsadex.bluetooth.util

enum class CameraErrorTypes(val bitPosition: Int) {
    /**
     * -1 and -2 are not bit positions; NO_ERROR and RESERVED_ERROR are returned directly by parse
     * and never bit-tested.
     */
    NO_ERROR(-1),

    // Bit0 : バッテリー未挿入
    BATTERY_NG_ERROR(0),

    // Bit1 : バッテリー残量０
    NO_BATTERY_ERROR(1),

    // Bit2 : バッテリー温度が正常範囲外
    BATTERY_TEMP_ERROR(2),

    // Bit3 : バッテリーが正常に充電できない
    BATTERY_CHARGE_FAULT_ERROR(3),

    // Bit7 : メディア容量がフル（フィルム残量０）
    MEDIA_CAPACITY_FULL(7),

    // Bit8 : コマ№異常（本体エラー）
    FRAME_NO_ERROR(8),

    // Bit29 : ＳＷ異常
    SW_ABNORMALITY_ERROR(29),

    // Bit30 : ＨＷ異常
    HW_ABNORMALITY_ERROR(30),

    // Bit31 : メカ異常
    MECHA_ABNORMALITY_ERROR(31),

    RESERVED_ERROR(-2); // RESERVED OTHER

    companion object {
        fun parse(value: Int) = when {
            value == 0x00 -> NO_ERROR
            // The first matching branch wins, so a word with both the BATTERY_NG_ERROR and
            // MEDIA_CAPACITY_FULL bits flagged reports only BATTERY_NG_ERROR.
            Helper.isKthBitSet(value, BATTERY_NG_ERROR.bitPosition) -> BATTERY_NG_ERROR
            Helper.isKthBitSet(value, NO_BATTERY_ERROR.bitPosition) -> NO_BATTERY_ERROR
            Helper.isKthBitSet(value, BATTERY_TEMP_ERROR.bitPosition) -> BATTERY_TEMP_ERROR
            Helper.isKthBitSet(
                value,
                BATTERY_CHARGE_FAULT_ERROR.bitPosition

            ) -> BATTERY_CHARGE_FAULT_ERROR

            Helper.isKthBitSet(value, MEDIA_CAPACITY_FULL.bitPosition) -> MEDIA_CAPACITY_FULL
            Helper.isKthBitSet(value, FRAME_NO_ERROR.bitPosition) -> FRAME_NO_ERROR
            Helper.isKthBitSet(value, SW_ABNORMALITY_ERROR.bitPosition) -> SW_ABNORMALITY_ERROR
            Helper.isKthBitSet(value, HW_ABNORMALITY_ERROR.bitPosition) -> HW_ABNORMALITY_ERROR
            Helper.isKthBitSet(value, MECHA_ABNORMALITY_ERROR.bitPosition) -> MECHA_ABNORMALITY_ERROR
            else -> RESERVED_ERROR
        }
    }
}
