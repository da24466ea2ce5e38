/*
 * Upload command constants in two groups, one for images and one for video, each with start,
 * upload and end, then COMPLETED.
 */
package com.elsadex.bluetooth.task;

public enum ImageUploadCommand {
    CAMERA_STATUS,
    URL_UPLOAD_INFO,
    IMAGE_UPLOAD_START,
    IMAGE_UPLOAD,
    IMAGE_UPLOAD_END,
    ADDRESS_UPLOAD,
    UPLOAD_DATA_COMPLETE,
    VIDEO_MULTI_CUT_INFO,
    VIDEO_UPLOAD_START,
    VIDEO_UPLOAD,
    VIDEO_UPLOAD_END,
    VIDEO_UPLOAD_COMPLETE,
    COMPLETED
}
