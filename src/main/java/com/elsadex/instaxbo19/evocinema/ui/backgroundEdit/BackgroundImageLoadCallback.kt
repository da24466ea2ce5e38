/*
 * Handles the custom image view's load and scale callbacks for the background edit screen.
 * onComplete caches a bitmap of the drawable now shown and asks the view to fit the image to its
 * bounds. onCompleteScale then decides whether that bitmap becomes the activity's currentBitmap,
 * re-enables the buttons and saves the edited values.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit

import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import com.elsadex.instaxbo19.evocinema.ui.components.CustomImageViewCinemaBGEdit
import com.elsadex.instaxbo19.util.EditState

// image load callback
class BackgroundImageLoadCallback(private val activity: ECBackgroundEditActivity) :
    CustomImageViewCinemaBGEdit.CustomImageViewLoadCallback {
    /**
     * Stays null if loading failed or the view had no drawable; onCompleteScale would then set
     * currentBitmap to null.
     */
    var bitmap: Bitmap? = null
    override fun onComplete(isLoaded: Boolean) {
        if (isLoaded) {
            val bitmapDrawable = activity.customImageView.imageView.drawable
            if (bitmapDrawable != null) {
                bitmap = bitmapDrawable.toBitmap()
            }
            activity.customImageView.wrapImageToBounds(false)
        }
    }

    override fun onCompleteScale() {
        // A ratio change consumes the flag once and keeps the existing currentBitmap.
        if (activity.isRatioChange) {
            activity.isRatioChange = false
        } else {
            activity.currentBitmap = bitmap
        }
        activity.initialScalingCompleted = true
        activity.disableButton = false
        // Touch on the image stays blocked unless editing has reached BG_EDIT_DONE.
        if (activity.editingState != EditState.BG_EDIT_DONE) {
            activity.customImageView.setImageTouchBlocked(true)
        }
        activity.saveEditedImageValues()

    }
}
