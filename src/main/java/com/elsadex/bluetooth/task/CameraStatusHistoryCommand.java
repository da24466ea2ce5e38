package com.elsadex.bluetooth.task;

/**
 * Same constants as CameraInfoCommand, in a separate enum type.
 */
public enum CameraStatusHistoryCommand {
    CAMERA_STATUS,
    CAMERA_HISTORY,
    COMPLETED
}
