/*
 * Steps of an auto-download sequence, including a cancel step, ending with COMPLETED.
 */
package com.elsadex.wifi.task;

public enum AutoDownloadStep {
    WIFI_CONNECT,
    CAMERA_STATUS,
    AUTO_DOWNLOAD_INFO,
    AUTO_DOWNLOAD_START,
    AUTO_DOWNLOAD_DATA,
    AUTO_DOWNLOAD_END,
    AUTO_DOWNLOAD_CANCEL,
    AUTO_DOWNLOAD_COMPLETE,
    COMPLETED
}
