/*
 * Runs one polling step while the player is set to play: it shows the player position plus the
 * activity's elapsed time and advances the animation. When the player is paused, nothing changes.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.credit

import androidx.media3.common.Player

class TimeUpdateTick(
    private val activity: ECOpeningAndEndCreditActivity,
) {
    fun run() {
        if (activity.moviePlayer.playWhenReady) {
            // For example, a position of 1500 with an elapsed time of 3000 shows 4500.
            activity.updateTimeUI(activity.moviePlayer.currentPosition + activity.elapsedTime)
            // The animation only uses the raw position, and is skipped while the player is idle.
            if (activity.moviePlayer.playbackState != Player.STATE_IDLE) {
                activity.updateTheAnimation(activity.moviePlayer.currentPosition)
            }
        }
    }
}
