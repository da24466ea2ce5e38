/*
 * Click handler that picks an index in the clip list, stores it in selectedVideoIndex and asks the
 * listener to add a video after it.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

import android.view.View

class AddVideoAfterSelectionAction(private val fragment: MovieTimelineBottomFragment) :
    (View) -> Unit {
    override fun invoke(view: View) {
        with(fragment) {

            videoClipsList?.apply {
                calculateFramesCountPerVideo(this)
                selectedVideoIndex = calculateIndexForNewVideo()

                // A clip with a clipType makes the index step back one, so index 3 gives
                // onAddVideo(3) instead of 4.
                if (this[selectedVideoIndex].clipType != null && selectedVideoIndex > 0)
                    selectedVideoIndex--
                listener?.onAddVideo(selectedVideoIndex + 1)
            }
        }
    }
}
