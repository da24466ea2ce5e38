/*
 * Maps each image format to its file extension, leading dot included.
 */
package com.elsadex.backgroundeditor.enumclass

enum class ImageExtensions(val value: String) {
    PNG(".png"),
    JPEG(".jpg")
}
