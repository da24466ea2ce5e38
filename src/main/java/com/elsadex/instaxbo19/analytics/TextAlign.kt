package com.elsadex.instaxbo19.analytics

/**
 * Horizontal and vertical placement of an added text as logged by the text-edit event; value
 * holds the lowercase text.
 */
enum class TextAlign(val value: String) {
    LEFT("left"),
    CENTER("center"),
    RIGHT("right"),
    TOP("top"),
    MIDDLE("middle"),
    BOTTOM("bottom")
}
