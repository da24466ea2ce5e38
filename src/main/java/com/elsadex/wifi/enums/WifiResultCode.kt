/*
 * Maps numeric Wifi command result codes to named outcomes, grouped in ranges: 0–3 status, 127
 * pending, 128–133 command errors, 144–147 battery, 160–163 firmware, 176–181 camera, 192–194
 * memory and print, 240–242 abnormalities.
 */
package com.elsadex.wifi.enums

/**
 * Enum for Instax Wifi command result codes
 */
enum class WifiResultCode(val value: Int) {
    OK(0),
    PRINTER_BUSY(1),
    CAMERA_BUSY(2),
    AUTO_TRANSFER_CANCEL(3),
    PENDING_RESPONSE(127),
    SID_NOT_SUPPORTED(128),
    PARAMETER_ERROR(129),
    SEQUENCE_ERROR(130),
    OTHER_USED_ERROR(131),
    SECURITY_CODE_ERROR(132),
    TIME_OUT_ERROR(133),
    LOW_POWER_ERROR(144),
    BATTERY_NO_MOUNT_ERROR(145),
    BATTERY_OVERHEAT_ERROR(146),
    BATTERY_CHARGE_FAULT_ERROR(147),
    FIRMWARE_NO_UPDATE_DATA_ERROR(160),
    FIRMWARE_UPDATE_DATA_ERROR(161),
    FIRMWARE_UPDATE_DATA_FAILURE_ERROR(162),
    FIRMWARE_UPDATE_SDCARD_ERROR(163),
    CAMERA_COVER_OPEN_ERROR(176),
    CAMERA_NO_FILM_ERROR(177),
    CAMERA_NO_PAPER_ERROR(178),
    CAMERA_IMAGE_ERROR(179),
    CAMERA_JAMMED_ERROR(180),
    CAMERA_PRINT_FAULT_ERROR(181),
    MEMORY_FULL_ERROR(192),
    POST_VIEW_PRINT_ERROR(193),
    NOW_PRINTING_ERROR(194),
    SW_ABNORMALITY_ERROR(240),
    HW_ABNORMALITY_ERROR(241),
    MECHA_ABNORMALITY_ERROR(242),
    /**
     * Fallback for any code parse does not list; its value -1 lies outside every listed range.
     */
    UNKNOWN(-1);


    companion object {
        /**
         * Hand-written table that must match the constructor values: a new constant without its
         * branch makes parse return UNKNOWN. For example, parse(145) gives BATTERY_NO_MOUNT_ERROR
         * and parse(134) gives UNKNOWN. Codes from 128 up only match when the caller passes the
         * byte as unsigned (0–255), so a sign-extended byte such as -128 falls to UNKNOWN.
         */
        fun parse(value: Int): WifiResultCode = when (value) {
            0 -> OK
            1 -> PRINTER_BUSY
            2 -> CAMERA_BUSY
            3 -> AUTO_TRANSFER_CANCEL
            127 -> PENDING_RESPONSE

            128 -> SID_NOT_SUPPORTED
            129 -> PARAMETER_ERROR
            130 -> SEQUENCE_ERROR
            131 -> OTHER_USED_ERROR
            132 -> SECURITY_CODE_ERROR
            133 -> TIME_OUT_ERROR

            144 -> LOW_POWER_ERROR
            145 -> BATTERY_NO_MOUNT_ERROR
            146 -> BATTERY_OVERHEAT_ERROR
            147 -> BATTERY_CHARGE_FAULT_ERROR

            160 -> FIRMWARE_NO_UPDATE_DATA_ERROR
            161 -> FIRMWARE_UPDATE_DATA_ERROR
            162 -> FIRMWARE_UPDATE_DATA_FAILURE_ERROR
            163 -> FIRMWARE_UPDATE_SDCARD_ERROR

            176 -> CAMERA_COVER_OPEN_ERROR
            177 -> CAMERA_NO_FILM_ERROR
            178 -> CAMERA_NO_PAPER_ERROR
            179 -> CAMERA_IMAGE_ERROR
            180 -> CAMERA_JAMMED_ERROR
            181 -> CAMERA_PRINT_FAULT_ERROR

            192 -> MEMORY_FULL_ERROR
            193 -> POST_VIEW_PRINT_ERROR
            194 -> NOW_PRINTING_ERROR

            240 -> SW_ABNORMALITY_ERROR
            241 -> HW_ABNORMALITY_ERROR
            242 -> MECHA_ABNORMALITY_ERROR
            else -> UNKNOWN
        }
    }
}
