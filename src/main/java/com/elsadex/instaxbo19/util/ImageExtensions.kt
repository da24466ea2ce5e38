/*
 * File extensions for PNG and JPEG, with the leading dot included.
 */
package com.elsadex.instaxbo19.util

enum class ImageExtensions(val value: String) {
    PNG(".png"),
    JPEG(".jpg")
}
