/*
 * Kinds of device task, each passed to the BaseTask constructor; SetColorTask and
 * SetColorDoubleTask both use SET_COLOR, and SetQrInfoTask uses SET_QR_INFO.
 */
package com.elsadex.bluetooth.task

enum class TaskType {
    INSTAX_INFO,
    PRINTER_INFO,
    PRINTER_INFO_ADITIONAL,
    CAMERA_INFO_ADDITIONAL,
    CAMERA_INFO,
    PRINT_IMAGE_TRANSFER,
    PRINT_IMAGE,
    LIVE_VIEW,
    FRAME_SET,
    URL_UPLOAD,
    AXIS_INFO,
    SET_COLOR,
    FW_UPDATE,
    CAMERA_LOG,
    CHANGE_DEVICE_SETTINGS,
    AUTO_SLEEP_SETTING,
    POWER_ONOFF_LED_SETTING,
    AR_LED_SETTINGS,
    AUTO_IMAGE_TRANSFER,
    AUTO_QR_PRINT_TRANSFER,
    WIFI_STARTUP,
    ACTIVITY,
    SET_QR_INFO,
    CAMERA_PARAMETER_SETTING,
    EC_LIVE_VIEW,
    SEND_DEVICE_NAME
}
