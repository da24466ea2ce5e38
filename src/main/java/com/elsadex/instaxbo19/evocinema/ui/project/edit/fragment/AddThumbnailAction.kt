/*
 * Click action that hands the fragment's current thumbnail list to the listener's add-thumbnail
 * callback.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

class AddThumbnailAction (
    private val fragment: MovieTimelineBottomFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.listener?.onAddThumbnail(fragment.thumbnailList)
    }
}
