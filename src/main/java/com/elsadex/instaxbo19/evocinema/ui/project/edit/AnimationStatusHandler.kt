/*
 * Adapts the edit activity into a callback, so each fade animation status is handed to its
 * handleAnimationStatus method.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit

import com.elsadex.instaxbo19.evocinema.data.local.AddFadeAnimationStatus

class AnimationStatusHandler(private val activity: ECMovieEditActivity) : (AddFadeAnimationStatus) -> Unit {
    override fun invoke(status: AddFadeAnimationStatus) {
        activity.handleAnimationStatus(status)
    }

}
