/*
 * Image-download event keys: every entry shares the image_download category and differs only in
 * the action name for the background edit.
 */
package com.elsadex.instaxbo19.googleanalytics

enum class ImageDownload(val gaCategory: String, val gaAction: String) {
    SAVE_WITH_BG_TYPE(imageDownloadCategory, "bg_type"),
    BG_IMAGE_SCALE_ROTATION(imageDownloadCategory, "bg_image_edit"),
    BG_IMAGE_CORRECTION(imageDownloadCategory, "bg_image_correction"),
    BG_IMAGE_FILTER(imageDownloadCategory, "bg_image_filter"),
    BG_COLOR(imageDownloadCategory, "bg_color")
}
