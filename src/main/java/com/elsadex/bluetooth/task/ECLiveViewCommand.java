/*
 * Live-view command constants from INSTAX_INFO_CHECK to LIVE_VIEW_STOP, with COMPLETED and IDLE
 * declared last.
 */
package com.elsadex.bluetooth.task;

public enum ECLiveViewCommand {
    INSTAX_INFO_CHECK,
    BATTERY_INFO1,
    CAMERA_STATUS1,
    CURRENT_SHOOTING_PARAMETERS,
    SHOOTING_MODE_SETTING,
    LIVE_VIEW_START,
    LIVE_VIEW_DATA,
    CAMERA_SETTINGS,
    CAPTURE_IMAGE,
    VIDEO_SHOOT,
    LIVE_VIEW_STOP,
    COMPLETED,
    IDLE
}
