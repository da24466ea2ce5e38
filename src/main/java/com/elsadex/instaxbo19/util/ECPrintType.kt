/*
 * Print kinds, each tied to a fixed integer code from 0 to 3.
 */
package com.elsadex.instaxbo19.util

enum class ECPrintType(val value: Int) {
    DEFAULT(0),
    IMAGE_PRINT(1),
    VIDEO_PRINT(2),
    VIDEO_QR_PRINT(3)
}
