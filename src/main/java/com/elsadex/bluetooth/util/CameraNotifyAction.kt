/*
 * Start and end codes for a notify action, with no reverse parse.
 */
package com.elsadex.bluetooth.util

enum class CameraNotifyAction(val value: Int) {
    END(0x00),
    START(0x01);
}
