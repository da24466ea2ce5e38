/*
 * Opens the video selection screen through ECVideoSelectionActivity's companion starter, passing
 * the host activity.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

import android.view.View

import com.elsadex.instaxbo19.evocinema.ui.project.selection.ECVideoSelectionActivity

class VideoSelectionClickListener(private val activity: ECGalleryNewActivity): (View) -> Unit {
    override fun invoke(p: View) {
        ECVideoSelectionActivity.startActivity(activity)
    }
}
