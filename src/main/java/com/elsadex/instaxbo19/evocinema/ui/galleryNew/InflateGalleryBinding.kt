/*
 * Inflates the gallery screen's view binding from the activity's layout inflater, exposed as a
 * no-argument function value.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

import com.elsadex.instaxbo19.databinding.ActivityEcGalleryNewBinding

class InflateGalleryBinding(
    private val activity: ECGalleryNewActivity
) : () -> ActivityEcGalleryNewBinding {

    override fun invoke(): ActivityEcGalleryNewBinding {
        return ActivityEcGalleryNewBinding.inflate(activity.layoutInflater)
    }
}
