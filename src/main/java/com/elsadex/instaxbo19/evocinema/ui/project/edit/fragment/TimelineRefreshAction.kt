/*
 * After thumbnail creation, redraws all adapter items, re-lays out for the video mode and notifies
 * the listener.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

class TimelineRefreshAction(private val fragment: MovieTimelineBottomFragment) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            adapter?.notifyDataSetChanged()
            updateLayoutBasedOnVideoMode()
            listener?.thumbnailExtractionComplete()
        }
    }
}
