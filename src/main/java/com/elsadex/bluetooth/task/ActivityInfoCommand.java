/*
 * Four activity command constants, ending with the COMPLETED marker.
 */
package com.elsadex.bluetooth.task;

public enum ActivityInfoCommand {
    GET_ACTIVITY_INFO,
    GET_ACTIVITY_DATA,
    SET_ACTIVITY_DATA_DEFAULT,
    COMPLETED
}
