/*
 * Print-gallery events, all in one category, for receiving a print image, previewing and deleting.
 */
package com.elsadex.instaxbo19.googleanalytics

enum class PrintGalleryAction(val gaCategory: String, val gaAction: String) {
    PRINT_IMAGE_RECEIVED(printGalleryActionCategory, "print_image_received"),
    PREVIEW(printGalleryActionCategory, "preview"),
    DELETE(printGalleryActionCategory, "delete")
}
