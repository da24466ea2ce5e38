package com.elsadex.bluetooth.task;

/**
 * PrintCommand's constants plus URL_UPLOAD, which is placed before COMPLETED.
 */
public enum PrintUrlCommand {
    PRINTER_INFO_1,
    PRINT_COMMAND,
    PRINTER_INFO_2,
    URL_UPLOAD,
    COMPLETED,
    IDLE
}
