/*
 * A long press on a thumbnail puts the timeline in rearrange mode, tells the listener, and then
 * recomputes the total scroll width.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

import com.elsadex.instaxbo19.evocinema.ui.project.edit.adapter.ECMovieEditThumbnailAdapter
import com.elsadex.instaxbo19.util.ECCreditCuts
import com.elsadex.instaxbo19.util.ECMovieVideoMode

class LongPressRearrangeAction (
    private val fragment: MovieTimelineBottomFragment,
) : (Int, Int, ECMovieEditThumbnailAdapter.EditModeThumbnailViewHolder) -> Unit {
    override fun invoke(id: Int, tag: Int, holder: ECMovieEditThumbnailAdapter.EditModeThumbnailViewHolder) {
        // Long presses are ignored on tags matching the second opening cut and both ending cuts,
        // so those items never start a rearrange.
        if (tag == ECCreditCuts.OPENING_CUT_2.id || tag == ECCreditCuts.ENDING_CUT_1.id || tag == ECCreditCuts.ENDING_CUT_2.id) return
        fragment.currentVideoMode = ECMovieVideoMode.REARRANGE
        fragment.updateLayoutBasedOnVideoMode(true)
        fragment.listener?.onLongPressClicked()
        fragment.calculateTotalScrollWidth()
    }
}
