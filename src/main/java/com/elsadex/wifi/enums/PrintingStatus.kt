/*
 * Marks whether an item was printed, stored as byte 0 or 1.
 */
package com.elsadex.wifi.enums

enum class PrintingStatus(val value:Byte) {
    NOT_PRINTED(0),
    PRINTED(1)
}
