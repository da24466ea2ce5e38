/*
 * Blurs the activity's image using the saved blur value, then shows the result on the main thread.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.elsadex.instaxbo19.evocinema.ui.backgroundEdit.viewmodel.BGEditSaveObject

class BlurPreviewTask(private val activity: ECBackgroundEditActivity, private val saveObject: BGEditSaveObject) {

    fun preview() {
        val result = activity.processBlur(saveObject.blur)
        // BitmapApplyTask runs on the main looper after a 300 ms delay, so preview() returns
        // before the result is shown.
        Handler(Looper.getMainLooper()).postDelayed(BitmapApplyTask(activity, result, 1), 300)
    }

    companion object {

        @JvmStatic fun setPreviewBitmap(activity: ECBackgroundEditActivity, bitmap: Bitmap) {
            activity.customImageView.imageView.setImageBitmap(bitmap)
        }
    }
}
