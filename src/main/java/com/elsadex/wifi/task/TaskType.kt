/*
 * Lists the kinds of task passed to the base class when a task is built, such as
 * MANUAL_IMAGE_TRANSFER and WIFI_STARTUP here.
 */
package com.elsadex.wifi.task

enum class TaskType {

    INSTAX_INFO,
    PRINTER_INFO,
    PRINTER_INFO_ADITIONAL,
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
    WIFI_SHUT_DOWN,
    MANUAL_IMAGE_TRANSFER;

}
