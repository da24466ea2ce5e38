/*
 * Registers handlers for four events of a video upload master, each with the activity as owner:
 * upload status, token expiry, new token for uploading the gallery item, and lost internet.
 */
package com.elsadex.instaxbo19.evocinema.ui.base

import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.evocinema.utility.videoupload.VideoUploadMaster

class GalleryUploadStatusObserver(
    private val uploadMaster: VideoUploadMaster?,
    private val activity: ECBaseActivity,
    private val galleryItem: ECGalleryItem

) {

    fun observe() {

        // With a null upload master, observe() registers nothing.
        uploadMaster?.let {

            // The token-expiry handler also receives the master.
            it.mediaUploadStatus.observe(activity, ObserverAdapter(GalleryStatusHandler(activity, it)))

            it.tokenExpired.observe(activity, ObserverAdapter(TokenRegenerateHandler(activity, it)))

            it.newTokenGenerated.observe(
                activity,
                ObserverAdapter(QrVideoUploadHandler(activity, galleryItem))
            )

            it.noInternet.observe(activity, ObserverAdapter(NoInternetDialogHandler(activity)))

        }

    }
}
