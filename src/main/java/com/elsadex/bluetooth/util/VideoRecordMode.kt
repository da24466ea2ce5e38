/*
 * Start and finish recording codes 0 and 1; this enum has no parse function.
 */
package com.elsadex.bluetooth.util

enum class VideoRecordMode(val value: Int) {
    START(0x00),
    FINISH(0x01);
}
