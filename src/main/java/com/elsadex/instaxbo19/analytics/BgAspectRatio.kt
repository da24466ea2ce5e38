/*
 * Aspect ratio labels written as width/height strings, or "none".
 */
package com.elsadex.instaxbo19.analytics

enum class BgAspectRatio(val value: String) {
    NONE("none"),
    ONE_BY_ONE("1/1"),
    THREE_BY_FOUR("3/4"),
    NINE_BY_SIXTEEN("9/16")
}
