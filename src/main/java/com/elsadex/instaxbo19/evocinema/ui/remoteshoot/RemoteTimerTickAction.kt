package com.elsadex.instaxbo19.evocinema.ui.remoteshoot

import com.elsadex.instaxbo19.databinding.ActivityEcRemoteShootBinding
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.enable

/**
 * RemoteTimerTickAction
 *
 * A callback handler invoked on each timer tick during remote shoot mode.
 * This action updates the countdown UI and manages the shutter button state:
 *
 * Each tick:
 * 1. Calculates remaining time (total - elapsed)
 * 2. Updates the progress indicator
 * 3. Updates the countdown timer display
 * 4. Enables the shutter button while at least one second remains
 *
 * Parameters:
 * - totalDuration: Total timer duration
 * - binding: UI binding for accessing views
 * - activity: Reference to the main activity for formatting time
 */
class RemoteTimerTickAction(
    private val totalDuration: Long,
    private val binding: ActivityEcRemoteShootBinding,
    private val activity: ECRemoteShootActivity
) : (Long) -> Unit {

    override fun invoke(elapsedTime: Long) {
        // For example, totalDuration 10000 with elapsedTime 2500 gives 7500. If elapsed time goes
        // past the total, the result is negative.
        val remainingTime = totalDuration - elapsedTime
        binding.progressIndicator.apply {
            // Update progress indicator with remaining time
            progress = remainingTime.toInt()
        }
        
        // Show remaining time in the timer text
        activity.formatTime(binding.remoteTimer, remainingTime)
        
        // Enable shutter button while at least one second remains
        if (remainingTime >= 1000) {
            // The button is only ever enabled here, never disabled. Below 1000 it keeps whatever
            // state it already had.
            binding.ivRemoteShutterButton.enable()
        }
    }
}
