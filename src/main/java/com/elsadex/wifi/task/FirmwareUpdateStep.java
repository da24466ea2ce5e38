/*
 * Firmware update steps, from info checks and data transfer to the update command, plus abort.
 */
package com.elsadex.wifi.task;

public enum FirmwareUpdateStep {
    INSTAX_INFO_CHECK,
    BATTERY_INFO,
    PRINTER_INFO1,
    FW_TRANSFER_START,
    FW_TRANSFER_DATA,
    FW_TRANSFER_END,
    PRINTER_INFO2,
    FW_DATA_BACKUP,
    PRINTER_INFO3,
    FW_UPDATE_COMMAND,
    ABORT_FW_UPGRADE,
    COMPLETED
}
