/*
 * Names the four app functions by the strings used when logging them.
 */
package com.elsadex.instaxbo19.analytics

enum class Function(val value: String) {
    REMOTE_SHOOT("remote_shoot"),
    DIRECT_PRINT("direct_print"),
    IMAGE_TRANSFER("image_transfer"),
    GALLERY("gallery")
}
