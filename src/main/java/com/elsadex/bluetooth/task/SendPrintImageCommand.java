/*
 * Constants for sending a print image: checks and head-light correction first, then image start,
 * data, cancel and end.
 */
package com.elsadex.bluetooth.task;

public enum SendPrintImageCommand {
    INSTAX_INFO_CHECK,
    LUT_SUPPORT_CHECK,
    BATTERY_INFO,
    IMAGE_INFO_COMPARE,
    PRINTER_STATUS,
    GET_PRINTER_HEAD_LIGHT_CORRECT_INFO,
    SET_PRINTER_HEAD_LIGHT_CORRECT_SETTINGS,
    IMAGE_START,
    IMAGE_DATA,
    IMAGE_CANCEL,
    IMAGE_END,
    COMPLETED,
    IDLE
}
