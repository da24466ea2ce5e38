/*
 * Follows a transfer save. On success it waits two seconds, then marks loading as completed in the
 * view model. It then logs one analytics event with the selected ratio, edit mode, background
 * colour, current filter, and the progress of all six adjustment bars. A failed save does nothing
 * here.
 */
package com.elsadex.backgroundeditor.ui

import android.os.Handler
import android.os.Looper
import com.elsadex.backgroundeditor.util.BackgroundEditorHelper
import com.elsadex.instaxbo19.analytics.InstaxAnalytics

internal class TransferSaveCallback(
    private val activity: SaveToGalleryEditScreenActivity
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        // Only success schedules the follow-up on the main looper; failure leaves the loading flag
        // and analytics untouched.
        if (isSuccess) {
            Handler(Looper.getMainLooper()).postDelayed(
                { logTransferSaveAnalytics(activity) }, 2000)
        }
    }

    companion object {
        fun logTransferSaveAnalytics(activity: SaveToGalleryEditScreenActivity) {
            // Loading is flagged complete before any bar is read or the event is sent, in the same
            // main-thread task.
            activity.viewModel.setLoadingCompleted(true)
            // Bars are read when the delayed task runs, not when the save finished, so any edit
            // made during the two seconds is what gets logged.
            val seekBarInterpolation =
                activity.imageEditAdjustmentBinding.trimLayout.seekbarZoomImage.progress
            val seekBarRotation =
                activity.imageEditAdjustmentBinding.trimLayout.seekbarRotateImage.progress
            val seekBarBrightness =
                activity.imageEditAdjustmentBinding.correctionsLayout.seekbarBrightness.progress
            val seekBarContrast =
                activity.imageEditAdjustmentBinding.correctionsLayout.seekbarContrast.progress
            val seekBarSaturation =
                activity.imageEditAdjustmentBinding.correctionsLayout.seekbarSaturation.progress
            val seekBarBlur =
                activity.imageEditAdjustmentBinding.correctionsLayout.seekbarBlur.progress
            // Argument order is zoom, then rotation, then the filter name resolved by
            // BackgroundEditorHelper, then brightness, contrast, saturation and blur.
            InstaxAnalytics.shared.logImageTransferSave(
                activity.viewModel.getSelectedRatioValue(), activity.currentBgEditMode.editLoggingName,
                activity.bgColorProperties.loggingColorName,
                seekBarInterpolation, seekBarRotation,
                BackgroundEditorHelper.getCurrentFilter(activity.currentFilter),
                seekBarBrightness, seekBarContrast, seekBarSaturation, seekBarBlur)
        }
    }
}
