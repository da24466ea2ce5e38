/*
 * Two printing states, with Byte code 0x00 for not printed and 0x01 for printed.
 */
package com.elsadex.bluetooth.util

enum class PrintingStatus(val value: Byte) {
    NOT_PRINTED(0x00),
    PRINTED(0x01)
}
