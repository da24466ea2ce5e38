/*
 * Callback that reloads credit-clip thumbnails at the last clip, passing the stored index as
 * credit clip type, then refreshes the timeline.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

import com.elsadex.instaxbo19.evocinema.data.model.ECVideoEditModel

class ThumbnailReloadAtLastAction(
    private val fragment: MovieTimelineBottomFragment,
    private val clips: ArrayList<ECVideoEditModel>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            // Requires a non-empty list; indexOf finds the first equal clip, so [a, b, a] gives 0.
            val clipIndex = clips.indexOf(clips.last())
            val refresh = TimelineRefreshOnExtractionAction(this)
            loadThumbnails(
                index = clipIndex,
                isCreditClip = true,
                creditClipType = index,
                onThumbnailCreationComplete = refresh
            )
        }
    }
}
