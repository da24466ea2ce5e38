package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

import com.elsadex.instaxbo19.util.ECMovieVideoMode

@androidx.media3.common.util.UnstableApi
class EnterEditModeLambda(private val fragment: MovieTimelineBottomFragment): () -> Unit {

    /**
     * Switches the adapter to [ECMovieVideoMode.EDIT] and, if the adapter's selected clip
     * differs from the fragment's current one, refreshes the selection, enables the split
     * button, recalculates the scroll length and updates the playing duration.
     */
    override fun invoke() {
        // Apply ECMovieVideoMode.EDIT mode updates in adapter items.
        fragment.adapter?.updateVideoMode(ECMovieVideoMode.EDIT)

        // When the selections already match, only the mode update above applies.
        if (fragment.adapter?.selectedClipIndex != fragment.currentSelectedClipIndex) {
            // Refresh the currently selected item view.
            fragment.currentSelectedClipIndex?.let { index ->
                fragment.adapter?.notifyItemChanged(index + 1)
            }

            // A null current selection falls back to clip 0.
            fragment.adapter?.updateSelectedClip(fragment.currentSelectedClipIndex ?: 0)

            fragment.enableSplitBtn()

            // Calculate total scroll-length for timeline
            fragment.totalScrollLength = fragment.calculateTotalScrollWidth()

            // Update the durations and player's current position in Edit mode.
            fragment.updateVideoPlayingDuration(
                    updateScrollPosition = true,
                    currentPositionFromPlayer = fragment.currentPlayerSeekPosition,
                    currentPlayingItemId = fragment.currentMediaItemIndex,
                    onEditTap = true
            )
        }
    }
}
