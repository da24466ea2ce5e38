/*
 * Status, history and battery constants, then COMPLETED and IDLE.
 */
package com.elsadex.bluetooth.task;

public enum PrinterStatusCommand {
    PRINTER_STATUS,
    PRINTER_HISTORY,
    BATTERY_STATUS,
    COMPLETED,
    IDLE
}
