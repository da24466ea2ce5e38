/*
 * QR_NOTIFICATION and COMPLETED are the only two constants declared.
 */
package com.elsadex.bluetooth.task;

public enum QrNotificationCommand {
    QR_NOTIFICATION,
    COMPLETED
}
