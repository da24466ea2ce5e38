package com.elsadex.bluetooth.task;

/**
 * Same constants as CameraInfoCommand, in a separate enum type.
 */
public enum Camera41InfoCommand {
    CAMERA_STATUS,
    CAMERA_HISTORY,
    COMPLETED
}
