/*
 * Fourteen device-info query constants covering names, versions and program numbers, followed by a
 * COMPLETED marker.
 */
package com.elsadex.bluetooth.task;

public enum DeviceInfoCommand {
    VERSION_INFO,
    MANUFACTURE_NAME,
    MODEL_NUMBER,
    SERIAL_NUMBER,
    HARDWARE_VERSION,
    FIRMWARE_VERSION,
    SOFTWARE_VERSION,
    IMAGE_SUPPORT_INFO,
    BT_FW_VERSION,
    BT_OTA_FW_VERSION,
    FW_PROGRAM_NUMBER,
    BT_FW_PROGRAM_NUMBER,
    IDENTIFY_PRINTER_HEAD_TYPE,
    GET_CAMERA_PARAMETER_SETTING,
    COMPLETED
}
