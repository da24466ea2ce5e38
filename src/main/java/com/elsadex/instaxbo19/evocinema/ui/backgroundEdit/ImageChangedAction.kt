package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit

import android.util.Log

/**
 * Action to process on image change
 * @param activity can access all public members of activity
 * **/
class ImageChangedAction (private val activity: ECBackgroundEditActivity): ()->Unit{
    override fun invoke() {
        activity.applyBgColorMode()
        // Scale progress restarts at zero for the new image.
        activity.seekBarScaleProgress = 0
        Log.d("BackgroundEdit", "progress onImageChange=0")
        // The reset action then clears the colour flags and applies image mode.
        activity.resetBgColor(ResetBgColorAction(activity))
    }
}
