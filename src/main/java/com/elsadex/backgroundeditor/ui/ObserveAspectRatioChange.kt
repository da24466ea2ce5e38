/*
 * Suspending extension run when the aspect ratio changes. It first re-enables the first three
 * tabs, but only once the tab layout is initialised. It then asks the preview helper to apply the
 * new ratio. In the helper's callback, it animates the view to the ratio, reloads the image from
 * its prior matrix around the view centre, and clears the view model's first-time flag.
 */
package com.elsadex.backgroundeditor.ui

import android.graphics.PointF
import com.elsadex.backgroundeditor.helper.PreviewSaveToGalleryHelper
import com.elsadex.backgroundeditor.util.ViewUtil
import com.elsadex.datamodel.enumclass.AspectRatio

internal suspend fun SaveToGalleryEditScreenActivity.observeAspectRatioChange(ratioMode: AspectRatio) {
    // The guard keeps tabLayout from being read before it is set up.
    if (isTabLayoutInitialized) {
        ViewUtil.enableOrDisableTab(arrayOf(
            tabLayout.getTabAt(0),
            tabLayout.getTabAt(1),
            tabLayout.getTabAt(2)),
            true)
    }

    PreviewSaveToGalleryHelper.changeAspectRatio(
        binding, ratioMode, currentBgEditMode,
        selectedColorPosition, isFirstTime
    ) { ratio ->
        val source = binding.previewBackgroundImageView.getCurrentMatrix()
        // Keep the image centred on the view while the ratio changes
        val centralPoint =
            PointF(binding.previewBackgroundImageView.getImageView().width / 2f,
                binding.previewBackgroundImageView.getImageView().height / 2f)

        // The matrix and centre are captured before this animation, so the reload starts from the
        // state before the ratio changed.
        animateRatioChange(ratio)

        reloadAspectRatioImage(source, centralPoint)

        // Cleared only after the reload, so isFirstTime passed to the helper above applied to this
        // change.
        viewModel.setFirstTime(false)
    }
}
