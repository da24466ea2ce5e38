/*
 * One auto-sleep setting command followed by a COMPLETED marker.
 */
package com.elsadex.bluetooth.task;

public enum AutoSleepCommand {
    AUTO_SLEEP_SETTING_API,
    COMPLETED
}
