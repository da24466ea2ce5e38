/*
 * Calling an instance posts a MovieEditRunnable with argument 2 to the main looper, to run one
 * second later. The static helper refreshes the circle progress and finishes the screen only if a
 * back press was recorded.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit

import android.os.Handler
import android.os.Looper

class DelayedBackFinishAction (val activity: ECMovieEditActivity) {

    companion object {

        @JvmStatic
        fun finishIfBackPressed(activity: ECMovieEditActivity) {
            activity.updateCircleProgress()
            if (activity.isBackPressed) {
                // The flag is cleared first, so a later call finishes again only if the flag is
                // set anew.
                activity.isBackPressed = false
                activity.broadcastAndFinish()
            }
        }
    }

    operator fun invoke() {
        // Posted to the main looper with a delay of one second
        Handler(Looper.getMainLooper()).postDelayed(
            MovieEditRunnable(activity, 2), 1000L
        )
    }
}
