/*
 * Flips the shared view model's selection state on each click; the view is ignored.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

import android.view.View

class SelectToggleClickListener(private val activity: ECGalleryNewActivity): (View) -> Unit {
    override fun invoke(p: View) {
        activity.sharedViewModel.toggleSelectState()
    }
}
