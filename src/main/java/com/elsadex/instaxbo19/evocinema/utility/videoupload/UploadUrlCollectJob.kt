/*
 * Requests upload URLs for a gallery session and passes each emitted result to an
 * UploadResultCollector, which performs the uploads. The request flow runs on the io dispatcher,
 * while collection stays in the caller's context. An exception thrown upstream goes to
 * UploadUrlErrorHandler and ends the flow without reaching the collector. The same scope is handed
 * to the collector for its upload coroutines.
 */
package com.elsadex.instaxbo19.evocinema.utility.videoupload

import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.evocinema.data.local.MediaUpload

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class UploadUrlCollectJob(
    private val uploader: VideoUploadMaster,
    private val galleryKey: String,
    private val userId: String,
    private val accessToken: String,
    private val sessionId: String,
    private val uploads: List<MediaUpload>,
    private val galleryItem: ECGalleryItem
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        uploader.videoUploadRepository
            .getMediaUploadUrl(
                galleryKey,
                userId,
                accessToken,
                sessionId
            )
            .flowOn(uploader.dispatcherProvider.io)
            .catch { UploadUrlErrorHandler(uploader, it)() }
            .collect(
                UploadResultCollector(
                    uploader,
                    uploads,
                    scope,
                    galleryKey,
                    galleryItem,
                    sessionId
                )
            )
    }
}
