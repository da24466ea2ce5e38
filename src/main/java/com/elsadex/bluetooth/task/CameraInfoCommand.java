package com.elsadex.bluetooth.task;

/**
 * Same constants as Camera41InfoCommand, in a separate enum type.
 */
public enum CameraInfoCommand {
    CAMERA_STATUS,
    CAMERA_HISTORY,
    COMPLETED
}
