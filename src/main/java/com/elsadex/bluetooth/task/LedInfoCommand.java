/*
 * Set and get LED info constants, plus a COMPLETED marker.
 */
package com.elsadex.bluetooth.task;

public enum LedInfoCommand {
    SET_LED_INFO,
    GET_LED_INFO,
    COMPLETED
}
