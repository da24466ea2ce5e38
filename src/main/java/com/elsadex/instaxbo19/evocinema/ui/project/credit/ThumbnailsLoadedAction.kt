/*
 * Finishes thumbnail loading and toggles play and pause for the thumbnail selection screen. invoke
 * unlocks the media area and controls, starts position updates and rebinds the play/pause button.
 * onPlayPauseClick switches the player between playing and paused and keeps the frame list enabled
 * only while paused.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.credit

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.media3.common.Player
import com.elsadex.instaxbo19.adapter.ActionClickListener
import com.elsadex.instaxbo19.databinding.ActivityEcThumbnailSelectionBinding
import com.elsadex.instaxbo19.evocinema.ui.backupandrestore.fragment.SwitchRunnable
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.enable
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show

class ThumbnailsLoadedAction(
    private val activity: ECThumbnailSelectionActivity,
    private val binding: ActivityEcThumbnailSelectionBinding,
) : () -> Unit {
    override fun invoke() {
        Log.d("ECThumbnailSelectionActivity", "loadThumbnailsSize: " + activity.imageList.size)
        activity.stopLoadingProgress()
        activity.binding.mediaArea.show()
        binding.tvPlayTime.show()
        activity.binding.tvTopBarEnd.enable()
        activity.binding.imgvZoom.enable()
        activity.binding.tvPlayPause.enable()
        activity.enableVideoFramesRV()
        activity.setSeekFactor()
        // The handler is stored on the activity so the posted position updates can be reached
        // later; each call to invoke creates a new handler.
        activity.handlerCurrentFrame = Handler(Looper.getMainLooper())
        activity.handlerCurrentFrame?.post(activity.updatePositionRunnable)
        activity.setPressedStatePropertyFor(binding.tvPlayPause)
        binding.tvPlayPause.setOnClickListener(
            ActionClickListener(
                activity,
                binding,
                10
            )
        )
    }

    companion object {
        fun resetPlayPauseIcon(binding: ActivityEcThumbnailSelectionBinding) {
            binding.tvPlayPause.setImageResource(2131231530)
        }

        @JvmStatic
        fun onPlayPauseClick(
            activity: ECThumbnailSelectionActivity,
            binding: ActivityEcThumbnailSelectionBinding,
            view: View,
        ) = activity.player.run {
            // Only a player that is set to play and has not ended gets paused. An ended or already
            // paused player takes the start branch instead.
            if (playWhenReady && playbackState != Player.STATE_ENDED) {
                binding.tvPlayPause.setImageResource(2131231531)
                playWhenReady = false

                activity.enableVideoFramesRV()
            } else {
                // Playback restarts from position 0 of the first media item when playback has
                // ended or the activity reports the end of the movie; otherwise it resumes where
                // it stopped.
                if (playbackState == Player.STATE_ENDED) {
                    seekTo(0, 0)
                } else if (activity.isEndOfMovie()) {
                    seekTo(0, 0)
                }
                // The frame list stays disabled while the video plays and is enabled again by the
                // pause branch.
                activity.disableVideoFramesRV()

                // Swap the icon shortly after playback starts
                Handler(
                    Looper.getMainLooper()
                ).postDelayed(SwitchRunnable(binding, 8), 100)
                playWhenReady = true
            }
        }
    }

}
