package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper

import com.elsadex.instaxbo19.evocinema.ui.backgroundEdit.viewmodel.BGEditSaveObject

/**
 * Creates a blurred version of the image bitmap and sets it to the image view on the main thread after a short delay.
 */
class ShowBlurredPreviewCoroutine(private val activity: ECBackgroundVideoEditActivity,
                                  private val saveObject: BGEditSaveObject
                            ) {
    fun execute() {
        val blur = saveObject.blur

        // processBlur runs on the calling thread; only the bitmap assignment is posted to the main
        // looper.
        val bitmap = activity.processBlur(blur) ?: return
        // The activity and bitmap stay referenced until the 300 ms post runs.
        Handler(Looper.getMainLooper()).postDelayed({ updatePreviewBitmap(activity, bitmap) }, 300)

    }
    companion object {
        @JvmStatic
        fun updatePreviewBitmap(activity: ECBackgroundVideoEditActivity, bitmap: Bitmap) {
            activity.customImageView.getImageView().setImageBitmap(bitmap)
        }
    }
}
