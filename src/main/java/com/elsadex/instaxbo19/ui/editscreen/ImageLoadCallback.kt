/*
 * Handles the end of an image load in the custom image view. A failed load clears the activity's
 * selected image URI. A successful load applies the activity's image properties on the main looper
 * after a 100 ms delay.
 */
package com.elsadex.instaxbo19.ui.editscreen

import android.os.Handler
import android.os.Looper
import com.elsadex.instaxbo19.components.CustomImageView

class ImageLoadCallback(
    private val activity: EditScreenActivity
) : CustomImageView.CustomImageViewLoadCallback {
    override fun onComplete(isLoaded: Boolean) {
        if (!isLoaded) {
            activity.selectedImageURI = null
            return
        }

        Handler(Looper.getMainLooper()).postDelayed({
            runApplyImageProperties(activity)
        }, 100)
    }

    companion object {
        fun runApplyImageProperties(activity: EditScreenActivity) {
            activity.applyImageProperties()
        }
    }
}
