/*
 * Lists three image correction modes: scale and rotate, filter, and color blur correction.
 */
package com.elsadex.backgroundeditor.enumclass

enum class ImageCorrectionModes {
    SCALE_ROTATE_EDIT, FILTER, COLOR_BLUR_CORRECTION
}
