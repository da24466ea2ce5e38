/*
 * Turns scale and rotation events from the custom background image view into the activity's
 * seek-bar progress fields, then posts a RotationScaleApplyTask on the filter fragment's root view
 * so the change is applied on a later pass of the main message loop. The companion helpers read
 * that stored progress back, push it into the filter fragment and set the activity's edited flag.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit

import android.util.Log
import com.elsadex.instaxbo19.evocinema.ui.components.CustomImageViewCinemaBGEdit

internal class ECImageEditingCallback(private val activity: ECBackgroundEditActivity, private val fromImageRatioSetting: Boolean) : CustomImageViewCinemaBGEdit.CustomImageViewEditingCallback {

    override fun onScale(scaleProgress: Int) {
        // Scale events that arrive before the initial scaling has finished are dropped, so they
        // neither change the stored progress nor post a task.
        if (activity.initialScalingCompleted) {
            activity.seekBarScaleProgress = scaleProgress
            Log.d("BackgroundEdit", "progress onSacleImageView=$scaleProgress")
            // onScale posts the task with 1 and onRotate posts it with 0.
            activity.imageEditFilterFragment.binding.root.post(RotationScaleApplyTask(activity, fromImageRatioSetting, 1))
        }
    }

    override fun onRotate(currentAngleProgress: Int) {
        Log.e("BackgroundEdit", "onRotate currentAngleProgress: $currentAngleProgress -- ${activity.isRatioChange}")
        // The ratio click listeners set isRatioChange to true before they relayout the view, so
        // rotation events are ignored while that flag is set and the stored rotation progress
        // stays as it was.
        if (!activity.isRatioChange) {
            activity.seekBarRotationProgress = currentAngleProgress
            activity.imageEditFilterFragment.binding.root.post(RotationScaleApplyTask(activity, fromImageRatioSetting, 0))
        }
    }

    companion object {

        @JvmStatic
        fun applyRotation(activity: ECBackgroundEditActivity, fromImageRatioSetting:Boolean) {
            // The fragment is updated first, and the edited flag is only ever set to true here,
            // never cleared.
            activity.imageEditFilterFragment.setRotation(activity.seekBarRotationProgress)
            // A rotation progress of 50 does not mark the image as edited, nor does any change
            // before initial scaling or one that comes from a ratio setting. For example, progress
            // 62 after initial scaling marks it edited.
            if (activity.initialScalingCompleted && activity.seekBarRotationProgress != 50 && !fromImageRatioSetting)
                activity.isBgImageEdited = true
        }

        @JvmStatic
        fun applyScale(activity: ECBackgroundEditActivity, fromImageRatioSetting:Boolean) {
            activity.imageEditFilterFragment.setScale(activity.seekBarScaleProgress)
            // A scale progress of 0 does not mark the image as edited. Unlike rotation, this check
            // does not look at initialScalingCompleted.
            if (activity.seekBarScaleProgress != 0 && !fromImageRatioSetting)
                activity.isBgImageEdited = true
        }
    }
}
