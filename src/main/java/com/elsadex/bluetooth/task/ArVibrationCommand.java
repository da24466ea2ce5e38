/*
 * Two constants: one settings-update command and a COMPLETED marker.
 */
package com.elsadex.bluetooth.task;

public enum ArVibrationCommand {
    UPDATE_AR_VIBRATION_SETTINGS,
    COMPLETED
}
