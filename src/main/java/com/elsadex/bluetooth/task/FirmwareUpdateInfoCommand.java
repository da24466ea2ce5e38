/*
 * Firmware update constants that run from the info and battery checks through transfer, backup and
 * update, ending at COMPLETED.
 */
package com.elsadex.bluetooth.task;

/**
 * Like FirmwareUpdateCameraCommand, but FW_UPDATE_INFO replaces ABORT_FW_UPGRADE.
 */
public enum FirmwareUpdateInfoCommand {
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
    FW_UPDATE_INFO,
    COMPLETED
}
