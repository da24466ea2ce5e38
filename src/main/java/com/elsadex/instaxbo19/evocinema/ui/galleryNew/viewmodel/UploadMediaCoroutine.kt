/*
 * Starts a media upload in the view model, reporting progress to the flow registered under the
 * file's name.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel

import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.evocinema.data.local.MediaUpload
import kotlinx.coroutines.flow.MutableStateFlow

class UploadMediaCoroutine(
    val uploadFlows: Map<String, MutableStateFlow<Long>>,
    val upload: MediaUpload,
    val model: ECGalleryViewModel,
    val uploadKey: String,
    val albumId: String,
    val item: ECGalleryItem
) {
    suspend fun invoke() {
        // Flows are keyed by file name; a missing entry throws NullPointerException here.
        val progressFlow = uploadFlows[upload.file.name]!!
        model.uploadMedia(uploadKey, upload.file, progressFlow, albumId, item)
    }
}
