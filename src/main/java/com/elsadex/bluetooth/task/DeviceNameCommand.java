/*
 * SEND_DEVICE_NAME and COMPLETED are the only two constants here.
 */
package com.elsadex.bluetooth.task;

public enum DeviceNameCommand {
    SEND_DEVICE_NAME,
    COMPLETED
}
