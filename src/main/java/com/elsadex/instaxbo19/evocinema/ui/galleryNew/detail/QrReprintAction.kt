/*
 * Starts a QR reprint of the current item; the !! throws if no item is loaded.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

class QrReprintAction(private val activity : ECGalleryDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.qrReprint(activity.galleryItem!!)
    }
}
