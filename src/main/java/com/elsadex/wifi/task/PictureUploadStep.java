/*
 * Step values for a manual picture upload, including cancel, ending with COMPLETED.
 */
package com.elsadex.wifi.task;

public enum PictureUploadStep {
    WIFI_CONNECT,
    GET_PICTURE_TOTAL_NUMBER,
    PICTURE_MANUAL_UPLOAD_START,
    PICTURE_MANUAL_UPLOAD,
    PICTURE_MANUAL_CANCEL,
    PICTURE_MANUAL_UPLOAD_END,
    SET_UPLOAD_PICTURE,
    COMPLETED
}
