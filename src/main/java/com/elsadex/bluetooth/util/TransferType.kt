/*
 * Distinguishes Frame and FrameEnd transfer markers by bytes 0 and 1.
 */
package com.elsadex.bluetooth.util

enum class TransferType(val value: Byte) {
    Frame(0x00),
    FrameEnd(0x01);

    companion object {
        /**
         * Returns null for any byte other than 0 or 1.
         */
        fun parse(value: Byte): TransferType? {
            return when (value) {
                0x00.toByte() -> Frame
                0x01.toByte() -> FrameEnd
                else -> null
            }
        }

    }
}
