/*
 * Lists the result codes a response can carry, each with its Int value, and parse maps an Int back
 * to a constant, returning UNKNOWN for anything unlisted. Apart from 0x00 to 0x03 and 0x7F, the
 * codes sit in bands by high nibble: 0x8x, 0x9x, 0xAx, 0xBx, 0xCx and 0xFx.
 */
package com.elsadex.bluetooth.util

enum class ResultCode(val value: Int) {
    OK(0x00),
    PRINTER_BUSY(0x01),
    CAMERA_BUSY(0x02),
    AUTO_TRANSFER_CANCEL(0x03),
    PENDING_RESPONSE(0x7F),
    SID_NOT_SUPPORTED(0x80),
    PARAMETER_ERROR(0x81),
    SEQUENCE_ERROR(0x82),
    OTHER_USED_ERROR(0x83),
    SECURITY_CODE_ERROR(0x84),
    TIME_OUT_ERROR(0x85),
    LOW_POWER_ERROR(0x90),
    BATTERY_NO_MOUNT_ERROR(0x91),
    BATTERY_OVERHEAT_ERROR(0x92),
    BATTERY_CHARGE_FAULT_ERROR(0x93),
    FIRMWARE_NO_UPDATE_DATA_ERROR(0xA0),
    FIRMWARE_UPDATE_DATA_ERROR(0xA1),
    FIRMWARE_UPDATE_DATA_FAILURE_ERROR(0xA2),
    FIRMWARE_UPDATE_SDCARD_ERROR(0xA3),
    CAMERA_COVER_OPEN_ERROR(0xB0),
    CAMERA_NO_FILM_ERROR(0xB1),
    CAMERA_NO_PAPER_ERROR(0xB2),
    CAMERA_IMAGE_ERROR(0xB3),
    CAMERA_JAMMED_ERROR(0xB4),
    CAMERA_PRINT_FAULT_ERROR(0xB5),
    MEMORY_FULL_ERROR(0xC0),
    POST_VIEW_PRINT_ERROR(0xC1),
    NOW_PRINTING_ERROR(0xC2),
    SW_ABNORMALITY_ERROR(0xF0),
    HW_ABNORMALITY_ERROR(0xF1),
    MECHA_ABNORMALITY_ERROR(0xF2),
    /**
     * The value -1 matches no listed code, so parse returns UNKNOWN only through its else branch,
     * and that includes parse(-1).
     */
    UNKNOWN(-1);

    companion object{
        /**
         * parse compares against unsigned values, so a byte must be widened without its sign
         * first. For example, the byte 0x84 read as a Byte is -124, and parse(-124) gives UNKNOWN.
         * By contrast, b.toInt() and 0xFF gives 132, which is 0x84, and parse then returns
         * SECURITY_CODE_ERROR.
         */
        fun parse(value: Int) : ResultCode {
            return when(value){
                0x00 -> OK
                0x01 -> PRINTER_BUSY
                0x02 -> CAMERA_BUSY
                0x03 -> AUTO_TRANSFER_CANCEL
                0x7F -> PENDING_RESPONSE
                0x80 -> SID_NOT_SUPPORTED
                0x81 -> PARAMETER_ERROR
                0x82 -> SEQUENCE_ERROR
                0x83 -> OTHER_USED_ERROR
                0x84 -> SECURITY_CODE_ERROR
                0x85 -> TIME_OUT_ERROR
                0x90 -> LOW_POWER_ERROR
                0x91 -> BATTERY_NO_MOUNT_ERROR
                0x92 -> BATTERY_OVERHEAT_ERROR
                0x93 -> BATTERY_CHARGE_FAULT_ERROR
                0xA0 -> FIRMWARE_NO_UPDATE_DATA_ERROR
                0xA1 -> FIRMWARE_UPDATE_DATA_ERROR
                0xA2 -> FIRMWARE_UPDATE_DATA_FAILURE_ERROR
                0xA3 -> FIRMWARE_UPDATE_SDCARD_ERROR
                0xB0 -> CAMERA_COVER_OPEN_ERROR
                0xB1 -> CAMERA_NO_FILM_ERROR
                0xB2 -> CAMERA_NO_PAPER_ERROR
                0xB3 -> CAMERA_IMAGE_ERROR
                0xB4 -> CAMERA_JAMMED_ERROR
                0xB5 -> CAMERA_PRINT_FAULT_ERROR
                0xC0 -> MEMORY_FULL_ERROR
                0xC1 -> POST_VIEW_PRINT_ERROR
                0xC2 -> NOW_PRINTING_ERROR
                0xF0 -> SW_ABNORMALITY_ERROR
                0xF1 -> HW_ABNORMALITY_ERROR
                0xF2 -> MECHA_ABNORMALITY_ERROR
                else -> UNKNOWN
            }
        }
    }
}
