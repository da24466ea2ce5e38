/*
 * Starts the activity's photo download, passing a PhotoDownloadCallback built from the same
 * activity and progress dialog.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import com.elsadex.instaxbo19.evocinema.utility.ECCustomProgressDialog

class DownloadPhotoCoroutine(val activity: ECGalleryDetailActivity,
                             val dialog: ECCustomProgressDialog) {
    suspend fun invoke() {
        activity.downloadPhoto(PhotoDownloadCallback(activity, dialog))
    }
}
