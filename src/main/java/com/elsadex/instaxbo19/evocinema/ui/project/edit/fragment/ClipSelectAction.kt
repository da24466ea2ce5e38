/*
 * Selecting a clip pauses playback, puts the timeline in edit mode with that clip's index, shows
 * the clip's volume on the seek bar and label, and rebuilds the layout last.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

import com.elsadex.instaxbo19.util.ECMovieVideoMode

class ClipSelectAction (
    private val fragment: MovieTimelineBottomFragment,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.updateScrollParams(false)
        fragment.listener?.pausePlayer(fragment.videoClipsList?.last()?.durationAfterTrim?.toLong() ?: 0)
        fragment.currentVideoMode = ECMovieVideoMode.EDIT
        fragment.currentSelectedClipIndex = index
        fragment.selectedVideoIndex = index
        fragment.videoClipsList?.let {
            it[index]?.let { data ->
                fragment.binding?.volumeSeek?.progress = data.volume.toInt()
                fragment.binding?.txtVolume?.text = "${data.volume.toInt()}%"
            }
        }
        fragment.updateLayoutBasedOnVideoMode()
    }
}
