/*
 * Runs once the player is ready. It hides the loading progress, shows the media area and play
 * time, enables the controls and the frames list, and starts a main-thread position updater. It
 * then installs a play/pause toggle that reads and writes the activity's shared player. The toggle
 * flips the button icon and enables the frames list while paused, and disables that list while
 * playing.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint.video

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View

import androidx.media3.common.Player

import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.ActivityEcVideoPreviewBinding
import com.elsadex.instaxbo19.util.extensions.ViewExtensions

class PlayerSetupAction(
    private val activity: ECVideoPreviewActivity,
    private val binding: ActivityEcVideoPreviewBinding
) : () -> Unit {

    companion object {
        private fun togglePlayPause(
            activity: ECVideoPreviewActivity,
            binding: ActivityEcVideoPreviewBinding,
            view: View
        ) {
            // Content counts as playing only if playWhenReady is set and playback has not ended.
            // An ended player that still has playWhenReady set is treated as paused.
            val isContentPlaying = activity.player.playWhenReady and
                    (activity.player.playbackState != Player.STATE_ENDED)
            if (isContentPlaying) {
                binding.tvPlayPause.setImageResource(R.drawable.ic_play)
                activity.player.playWhenReady = false
                activity.enableVideoFramesRV()
            } else {
                val endOfMedia = activity.player.playbackState == Player.STATE_ENDED
                val timeSpentAtCurrentStep =
                    activity.player.currentPosition >= activity.videoDuration
                // Rewinds to 0 only when the player has ended and its position has reached
                // videoDuration, so pressing play at the end restarts from the beginning.
                if (endOfMedia and timeSpentAtCurrentStep) {
                    activity.player.seekTo(0)
                }
                activity.disableVideoFramesRV()
                // The pause icon is set 100 ms later on the main thread, not immediately.
                val delayedSwitch = Runnable { resetPlayIcon(binding) }
                Handler(Looper.getMainLooper()).postDelayed(delayedSwitch, 100)

                activity.player.playWhenReady = true

            }
        }

        private fun resetPlayIcon(binding: ActivityEcVideoPreviewBinding) {
            binding.tvPlayPause.setImageResource(R.drawable.ic_pause)
        }
    }

    override fun invoke() {
        Log.d("ECVideoPreviewActivity", "loadThumbnailsSize: " + activity.imageList.size)
        activity.stopLoadingProgress()
        with(ViewExtensions) {
            binding.includeMediaPreview.mediaArea.show()
            binding.tvPlayTime.show()
            activity.binding.tvTopBarEnd.enable()
            activity.binding.imgvZoom.enable()
            activity.binding.tvPlayPause.enable()
        }
        activity.enableVideoFramesRV()
        activity.setSeekFactor()
        // The handler is kept on the activity. updatePositionRunnable is posted once here, and any
        // repetition is up to that runnable.
        activity.handlerCurrentFrame = Handler(Looper.getMainLooper())
        activity.handlerCurrentFrame?.post(activity.updatePositionRunnable)
        activity.setPressedStatePropertyFor(binding.tvPlayPause)
        binding.tvPlayPause.setOnClickListener { view ->
            togglePlayPause(activity, binding, view)
        }
    }
}
