/*
 * Pairs each image filter choice with its lowercase string value.
 */
package com.elsadex.backgroundeditor.enumclass

enum class ImageFilterValues(val value: String) {
    MONOCHROME("mono"),
    SEPIA("sepia"),
    AUTO("auto"),
    NONE("none")
}
