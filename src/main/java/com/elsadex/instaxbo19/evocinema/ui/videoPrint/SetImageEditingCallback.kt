/*
 * Copies rotation and scale changes made on the cinema image view into the activity's seek bar
 * fields and the filter fragment.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import com.elsadex.instaxbo19.evocinema.ui.components.CustomImageViewCinema

internal class SetImageEditingCallback(private val activity: ECVideoPrintActivity) : CustomImageViewCinema.CustomImageViewEditingCallback {
    override fun onRotate(currentAngleProgress: Int) {
        // The value is stored first so that the fragment receives exactly the value just kept on
        // the activity.
        activity.seekBarRotationProgress = currentAngleProgress
        activity.imageEditFilterFragment.setRotation(activity.seekBarRotationProgress)
    }

    override fun onScale(scaleProgress: Int) {
        activity.seekBarScaleProgress = scaleProgress
        activity.imageEditFilterFragment.setScale(activity.seekBarScaleProgress)
    }
}
