/*
 * Image and audio start, data and end constants, followed by COMPLETED and IDLE.
 */
package com.elsadex.bluetooth.task;

public enum CameraTransferCommand {
    INSTAX_INFO_CHECK,
    BATTERY_INFO,
    CAMERA_INFO,
    SOUND_CHECKI_CHECK,
    IMAGE_START,
    IMAGE_DATA,
    IMAGE_END,
    AUDIO_START,
    AUDIO_DATA,
    AUDIO_END,
    URL_ADDRESS,
    TRANSFER_COMPLETE,
    COMPLETED,
    IDLE
}
