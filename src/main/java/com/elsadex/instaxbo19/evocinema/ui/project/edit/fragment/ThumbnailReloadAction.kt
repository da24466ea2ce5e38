/*
 * Callback that reloads the fragment's thumbnails for its stored index and refreshes the timeline
 * once creation completes.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

class ThumbnailReloadAction(
    private val fragment: MovieTimelineBottomFragment,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            val refresh = TimelineRefreshAction(this)
            loadThumbnails(0, true, index, onThumbnailCreationComplete = refresh)
        }
    }
}
