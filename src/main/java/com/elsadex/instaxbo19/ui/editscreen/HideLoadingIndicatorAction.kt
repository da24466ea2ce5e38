package com.elsadex.instaxbo19.ui.editscreen

import com.elsadex.instaxbo19.util.extensions.ViewExtensions.hide

/**
 * Hides the loading indicator and makes the window touchable again.
 */
internal class HideLoadingIndicatorAction(private val activity: SaveToGalleryEditScreenActivity) : () -> Unit {

    private fun hide() {
        activity.binding.loadingIndicator.hide()
        // Restores touch input along with hiding the indicator, so the screen is not left locked.
        activity.updateWindowTouchable(true)
    }

    override fun invoke() {
        hide()
    }
}
