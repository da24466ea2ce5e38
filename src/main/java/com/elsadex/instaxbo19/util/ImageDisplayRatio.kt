/*
 * Pairs each ratio label with its float quotient; for example, 9:16 gives 0.5625.
 */
package com.elsadex.instaxbo19.util

enum class ImageDisplayRatio(val value: String, val floatValue: Float) {
    RATIO_ONE("1:1", 1f),
    RATIO_TWO("3:4", 0.75f),
    RATIO_THREE("9:16", 0.5625f)
}
