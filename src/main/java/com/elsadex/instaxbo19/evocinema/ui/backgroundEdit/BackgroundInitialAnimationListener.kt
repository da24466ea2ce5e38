/*
 * Waits for the custom image view's initial animation to end and then queues follow-up work on the
 * image view.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit

import com.elsadex.instaxbo19.evocinema.ui.components.CustomImageViewCinemaBGEdit

class BackgroundInitialAnimationListener(private val activity: ECBackgroundEditActivity) :
    CustomImageViewCinemaBGEdit.InitialAnimationListener {
    override fun onAnimationStart() {}
    override fun onAnimationEnd() {
        // post defers ActivityActionTask until the view's current message has finished.
        activity.customImageView.imageView.post(ActivityActionTask(activity, 3))
    }

    companion object {
        @JvmStatic
        fun enableBoundAnimationOnEnd(activity: ECBackgroundEditActivity) {
            activity.customImageView.enableBoundAnimation()
        }
    }
}
