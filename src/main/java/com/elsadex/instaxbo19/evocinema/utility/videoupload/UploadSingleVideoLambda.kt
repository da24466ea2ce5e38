/*
 * Uploads one gallery item through the master's uploadSingleVideo with the stored key, running in
 * the caller's coroutine instead of starting a child.
 */
package com.elsadex.instaxbo19.evocinema.utility.videoupload

import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem

import kotlinx.coroutines.CoroutineScope

class UploadSingleVideoLambda(
    private val master: VideoUploadMaster,
    private val item: ECGalleryItem,
    private val uploadKey: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        master.uploadSingleVideo(item, uploadKey)
    }
}
