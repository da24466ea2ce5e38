/*
 * Starts the activity's selective transfer on click; the clicked view is unused.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

import android.view.View

class SelectiveTransferClickListener(private val activity: ECGalleryNewActivity): (View) -> Unit {
    override fun invoke(p: View) {
        activity.startSelectiveTransfer()
    }
}
