/*
 * Click handler that deletes the video at the fragment's selectedVideoIndex, as it stands at click
 * time.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

import android.view.View

class DeleteSelectedVideoAction(private val fragment: MovieTimelineBottomFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        with(fragment) { deleteSelectedVideo(selectedVideoIndex) }
    }
}
