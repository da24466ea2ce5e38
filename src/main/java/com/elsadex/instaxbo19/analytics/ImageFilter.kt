package com.elsadex.instaxbo19.analytics

/**
 * value holds the lowercase text, and renaming a constant leaves it unchanged.
 */
enum class ImageFilter(val value: String) {
    MONO("mono"),
    SEPIA("sepia"),
    AUTO("auto"),
    NONE("none")
}
