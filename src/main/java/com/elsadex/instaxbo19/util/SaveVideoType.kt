/*
 * Selects whether a video is saved to a temporary location or to the gallery.
 */
package com.elsadex.instaxbo19.util

enum class SaveVideoType {
    SAVE_TO_TEMP,
    SAVE_TO_GALLERY
}
