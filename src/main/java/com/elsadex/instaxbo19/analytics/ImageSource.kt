package com.elsadex.instaxbo19.analytics

/**
 * The value strings are independent of the constant names, so edit them deliberately.
 */
enum class ImageSource(val value: String) {
    DIRECT_PRINT("direct_print"),
    IMAGE_TRANSFER("image_transfer"),
    GALLERY("gallery")
}
