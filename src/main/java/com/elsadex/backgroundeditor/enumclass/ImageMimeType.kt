/*
 * Maps each image format to its standard MIME type string.
 */
package com.elsadex.backgroundeditor.enumclass

enum class ImageMimeType(val value: String) {
    PNG("image/png"),
    JPEG("image/jpeg"),
    GIF("image/gif")
}
