/*
 * Forwards the image view's touch-block state to the activity. The state is stored in
 * isViewClickBlocked first, then clicks are blocked or enabled to match.
 */
package com.elsadex.backgroundeditor.ui

import com.elsadex.instaxbo19.components.CustomImageView

internal class ImageTouchCallback(
    private val activity: SaveToGalleryEditScreenActivity
) : CustomImageView.CustomImageViewTouchCallback {
    override fun isTouched(isTouchBlocked: Boolean) {
        activity.isViewClickBlocked = isTouchBlocked
        activity.doClickBlockOrEnable(isTouchBlocked)
    }
}
