/*
 * Same steps as TimelineRefreshAction: full adapter redraw, layout update for video mode, then the
 * listener's extraction-complete notice.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

class TimelineRefreshOnExtractionAction(private val fragment: MovieTimelineBottomFragment) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            adapter?.notifyDataSetChanged()
            updateLayoutBasedOnVideoMode()
            listener?.thumbnailExtractionComplete()
        }
    }
}
