/*
 * Completion callback that notifies the fragment's listener, if there is one, and then updates the
 * layout for the video mode.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

class ThumbnailExtractionCompleteAction(private val fragment: MovieTimelineBottomFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.listener?.thumbnailExtractionComplete()
        fragment.updateLayoutBasedOnVideoMode()
    }
}
