/*
 * Maps six QR colour names to integer codes 0 through 5, in declaration order.
 */
package com.elsadex.instaxbo19.util

enum class QRColor(val value: Int) {
    BLACK(0),
    RED(1),
    BLUE(2),
    YELLOW(3),
    GREEN(4),
    PINK(5)
}
