/*
 * Uploads the stored gallery item's QR video once a non-empty string arrives; empty strings are
 * ignored.
 */
package com.elsadex.instaxbo19.evocinema.ui.base

import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem

internal class QrVideoUploadHandler(
    private val activity: ECBaseActivity,
    private val item: ECGalleryItem
) : (String) -> Unit {
    override fun invoke(s: String) {
        if (s.isNotEmpty()) {
            activity.uploadQRVideoIntoServer(item)
        }
    }
}
