/*
 * Finishes the host activity when clicked; the clicked view is ignored.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

import android.view.View

class FinishClickListener(private val activity: ECGalleryNewActivity): (View) -> Unit {
    override fun invoke(p: View) {
        activity.finish()
    }
}
