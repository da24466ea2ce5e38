/*
 * Forwards a play/pause button click to ECHelper.handleFrameExtraction, passing the button, the
 * activity's player, the activity itself and the video view, with the flag set to true.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.credit

import android.view.View
import com.elsadex.instaxbo19.databinding.ActivityEcThumbnailSelectionBinding
import com.elsadex.instaxbo19.evocinema.utility.ECHelper

class PlayPauseClickListener(
    private val binding: ActivityEcThumbnailSelectionBinding,
    private val activity: ECThumbnailSelectionActivity,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        ECHelper.handleFrameExtraction(
            binding.tvPlayPause,
            activity.player,
            activity,
            binding.videoView,
            true,
        )
    }
}
