/*
 * Camera image command constants. BATTERY_INFO and CAMERA_STATUS each appear twice, with suffixes
 * 1 and 2, and IDLE follows COMPLETED.
 */
package com.elsadex.bluetooth.task;

public enum CameraImageCommand {
    INSTAX_INFO_CHECK,
    BATTERY_INFO1,
    CAMERA_STATUS1,
    LIVE_VIEW_START,
    LIVE_VIEW_DATA,
    CAMERA_SETTINGS,
    CAPTURE_IMAGE,
    BATTERY_INFO2,
    CAMERA_STATUS2,
    IMAGE_DOWNLOAD_START,
    IMAGE_DOWNLOAD_DATA,
    IMAGE_DOWNLOAD_END,
    PRINT_IMAGE,
    PRINTER_INFO_1,
    PRINTER_INFO_2,
    LIVE_VIEW_STOP,
    COMPLETED,
    IDLE
}
