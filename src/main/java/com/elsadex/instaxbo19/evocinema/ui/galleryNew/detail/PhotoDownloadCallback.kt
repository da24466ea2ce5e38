package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import com.elsadex.instaxbo19.evocinema.utility.ECCustomProgressDialog

/**
 * Closes the loading dialog once the framed photo download ends, whatever its result.
 */
class PhotoDownloadCallback(
    private val activity: ECGalleryDetailActivity,
    private val dialog: ECCustomProgressDialog
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        dialog.dismiss()
    }
}
