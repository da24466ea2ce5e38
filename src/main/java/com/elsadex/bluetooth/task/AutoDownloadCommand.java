/*
 * Auto-download command constants, with COMPLETED declared after AUTO_DOWNLOAD_COMPLETE.
 */
package com.elsadex.bluetooth.task;

public enum AutoDownloadCommand {
    CAMERA_STATUS,
    AUTO_DOWNLOAD_INFO,
    AUTO_DOWNLOAD_START,
    AUTO_DOWNLOAD_DATA,
    AUTO_DOWNLOAD_END,
    AUTO_DOWNLOAD_CANCEL,
    AUTO_DOWNLOAD_COMPLETE,
    COMPLETED
}
