/*
 * Each alignment carries a lowercase string value, and the set includes TOP and BOTTOM.
 */
package com.elsadex.instaxbo19.util

enum class TextAlignment(val value: String) {
    LEFT("left"),
    CENTER("center"),
    RIGHT("right"),
    TOP("top"),
    BOTTOM("bottom")
}
