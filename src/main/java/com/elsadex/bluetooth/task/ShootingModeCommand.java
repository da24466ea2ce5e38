/*
 * One shooting-mode setting command followed by a COMPLETED marker.
 */
package com.elsadex.bluetooth.task;

public enum ShootingModeCommand {
    SHOOTING_MODE_SETTING,
    COMPLETED
}
