/*
 * RICH_MODE becomes PICINF_PICOP_3DLUT in PicturePrintOption.parse; NONE becomes
 * PICINF_PICOP_NONE.
 */
package com.elsadex.bluetooth.util

enum class PrintOption {
    NONE,
    RICH_MODE
}
