/*
 * Serves as a no-argument action that waits 50 ms, then on the main thread reads the blur seek
 * bar's progress and hands it back to the activity to reprocess the image.
 */
package com.elsadex.backgroundeditor.ui

import android.os.Handler
import android.os.Looper

internal class ApplyBlurFromSeekBarAction(
    private val activity: SaveToGalleryEditScreenActivity
) : () -> Unit {
    override fun invoke() {
        Handler(Looper.getMainLooper()).postDelayed(
            { applyBlurFromSeekBar(activity) }, 50)
    }

    companion object {
        /**
         * Progress is read when the delayed task runs, so a change made during the 50 ms wait is
         * the one applied.
         */
        fun applyBlurFromSeekBar(activity: SaveToGalleryEditScreenActivity) =
            activity.processAndApplyBlurFromSeekBarProgress(
                activity.imageEditAdjustmentBinding.correctionsLayout.seekbarBlur.progress, true)
    }
}
