/*
 * Print command constants, where PRINT_COMMAND sits between two printer-info entries.
 */
package com.elsadex.bluetooth.task;

public enum PrintCommand {
    PRINTER_INFO_1,
    PRINT_COMMAND,
    PRINTER_INFO_2,
    COMPLETED,
    IDLE
}
