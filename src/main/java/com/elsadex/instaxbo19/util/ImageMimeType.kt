/*
 * Standard MIME type strings for PNG, JPEG and GIF images.
 */
package com.elsadex.instaxbo19.util

enum class ImageMimeType(val value: String) {
    PNG("image/png"),
    JPEG("image/jpeg"),
    GIF("image/gif")
}
