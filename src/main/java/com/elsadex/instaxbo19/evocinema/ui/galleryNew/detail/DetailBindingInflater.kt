/*
 * Supplies the detail screen's view binding on demand, inflating a new one from the activity's
 * layout inflater on each call.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import com.elsadex.instaxbo19.databinding.ActivityEcGalleryDetailBinding

class DetailBindingInflater(private val activity: ECGalleryDetailActivity) : () -> ActivityEcGalleryDetailBinding {
    override fun invoke(): ActivityEcGalleryDetailBinding {
        return ActivityEcGalleryDetailBinding.inflate(activity.layoutInflater)
    }
}
