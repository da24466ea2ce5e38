/*
 * Passes rotation and scale gestures from the custom image view on to the activity's progress
 * values and the filter fragment. It flags the background image as edited when a gesture leaves
 * its neutral state.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit

import com.elsadex.instaxbo19.evocinema.ui.components.CustomImageViewCinema

class ImageEditingCallback(
    private val activity: ECBackgroundVideoEditActivity,
    private val fromImageRatioSetting: Boolean
) : CustomImageViewCinema.CustomImageViewEditingCallback {

    override fun onRotate(currentAngleProgress: Int) {
        activity.seekBarRotationProgress = currentAngleProgress
        activity.imageEditFilterFragment.setRotation(activity.seekBarRotationProgress)

        // Rotation 50 is neutral, and changes made before initial scaling or during ratio setting
        // are not flagged.
        if (activity.initialScalingCompleted && activity.seekBarRotationProgress != 50 && !fromImageRatioSetting) {
            activity.isBgImageEdited = true
        }
    }

    override fun onScale(scaleProgress: Int) {
        // Scale gestures that arrive before initial scaling are dropped entirely.
        if (activity.initialScalingCompleted) {
            activity.seekBarScaleProgress = scaleProgress
            activity.imageEditFilterFragment.setScale(activity.seekBarScaleProgress)

            if (activity.seekBarScaleProgress != 0 && !fromImageRatioSetting) {
                activity.isBgImageEdited = true
            }
        }
    }
}
