package com.elsadex.instaxbo19.util

/**
 * Define the position of QR Code frame on the printing print-outs
 */
enum class QrPosition(val value: Int) {
    /**
     * The values are explicit, so reordering entries leaves each value unchanged.
     */
    TOP_RIGHT(0),
    TOP_LEFT(1),
    BOTTOM_RIGHT(2),
    BOTTOM_LEFT(3)
}
