/*
 * Step values for a camera status check, ending with COMPLETED.
 */
package com.elsadex.wifi.task;

public enum CameraStatusStep {
    CAMERA_STATUS,
    CAMERA_HISTORY,
    COMPLETED
}
