/*
 * Aspect ratios as floats: square is 1 and portrait is 0.75, the same as 3:4.
 */
package com.elsadex.instaxbo19.util

enum class ImageAspectRatio(val value: Float) {
    SQUARE(1f),
    PORTRAIT(0.75f)
}
