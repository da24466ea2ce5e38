/*
 * Start, data and end constants for frame, mask and their small variants, with FRAME_NAME_SET,
 * COMPLETED and IDLE last.
 */
package com.elsadex.bluetooth.task;

public enum FrameMaskCommand {
    INSTAX_INFO_CHECK,
    BATTERY_INFO,
    CAMERA_INFO,
    FRAME_START,
    FRAME_DATA,
    FRAME_END,
    MASK_START,
    MASK_DATA,
    MASK_END,
    FRAME_SMALL_START,
    FRAME_SMALL_DATA,
    FRAME_SMALL_END,
    MASK_SMALL_START,
    MASK_SMALL_DATA,
    MASK_SMALL_END,
    FRAME_NAME_SET,
    COMPLETED,
    IDLE
}
