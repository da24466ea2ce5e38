/*
 * Finishes background image setup after the custom image view loads it. onComplete keeps the
 * drawable as a bitmap and resets rotation. onCompleteScale then hands that bitmap to the
 * activity, marks initial scaling done, re-enables buttons, blocks image touches and saves the
 * edited values.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit

import android.graphics.Bitmap

import androidx.core.graphics.drawable.toBitmap

import com.elsadex.instaxbo19.evocinema.ui.components.CustomImageViewCinema

class ImageLoadCallback(private val activity: ECBackgroundVideoEditActivity) :
    CustomImageViewCinema.CustomImageViewLoadCallback {

    var bitmap: Bitmap? = null

    override fun onComplete(isLoaded: Boolean) {
        if (isLoaded) {
            if (activity.customImageView.getImageView().drawable != null) {
                bitmap = activity.customImageView.getImageView().drawable.toBitmap()
            }
            // Rotating to 51 and then to 50 ends at the neutral angle.
            activity.customImageView.rotateImage(51)
            activity.customImageView.rotateImage(50)
        }
    }

    override fun onCompleteScale() {
        activity.currentBitmap = bitmap
        activity.initialScalingCompleted = true
        activity.disableButton = false
        activity.customImageView.setImageTouchBlocked(true)
        activity.changeIconColors()
        activity.saveEditedImageValues()
    }
}
