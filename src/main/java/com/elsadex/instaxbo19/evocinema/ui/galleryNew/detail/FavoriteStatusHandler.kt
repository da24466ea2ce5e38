/*
 * Reacts to favourite-status updates. Only COMPLETED refreshes the bottom bar's favourite button
 * for the current item; other statuses, a missing item or a missing bottom bar change nothing.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import com.elsadex.instaxbo19.util.ECGalleryStatus

class FavoriteStatusHandler(private val activity : ECGalleryDetailActivity) : (ECGalleryStatus) -> Unit {
    override fun invoke(status: ECGalleryStatus) {
        when (status) {
            ECGalleryStatus.COMPLETED -> {
                activity.galleryItem?.let { activity.bottomBarManager?.updateFavButton(it) }
            }

            else -> {}
        }
    }
}
