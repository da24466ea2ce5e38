/*
 * Shared numeric values for the background editor: a palette item scale factor, millisecond timer
 * delays and an image size limit.
 */
package com.elsadex.backgroundeditor.constant

object BackgroundEditorNumericConstant {
    const val COLOR_PALETTE_ITEM_SCALE_FACTOR = 0.85f
    const val TIMER_50_MILLI_SECONDS = 50L
    const val TIMER_400_MILLI_SECONDS = 400L
    const val TIMER_500_MILLI_SECONDS = 500L
    const val TIMER_2000_MILLI_SECONDS = 2000L
    const val MAX_IMAGE_SIZE = 1080
}
