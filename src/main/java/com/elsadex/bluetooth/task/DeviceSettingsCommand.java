/*
 * One device-settings update command followed by a COMPLETED marker.
 */
package com.elsadex.bluetooth.task;

public enum DeviceSettingsCommand {
    UPDATE_DEVICE_SETTINGS,
    COMPLETED
}
