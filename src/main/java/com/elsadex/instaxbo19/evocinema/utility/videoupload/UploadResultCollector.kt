/*
 * Receives the upload-URL result and drives the per-file uploads. A failed result is handed to
 * PostMediaUrlFailure on a fresh main-dispatcher scope. A success starts progress tracking, then
 * uploads each file concurrently to the video or thumbnail URL chosen by its media type. It waits
 * for all of them, then either confirms the upload or posts a failure.
 */
package com.elsadex.instaxbo19.evocinema.utility.videoupload

import android.util.Log

import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.evocinema.data.local.MediaUpload
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.MediaUrl
import com.elsadex.instaxbo19.util.MediaType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class UploadResultCollector(
    private val uploader: VideoUploadMaster,
    private val uploads: List<MediaUpload>,
    private val scope: CoroutineScope,
    private val galleryKey: String,
    private val galleryItem: ECGalleryItem,
    private val sessionId: String
) : FlowCollector<ApiResult<MediaUrl>> {
    override suspend fun emit(result: ApiResult<MediaUrl>) {
        if (result is ApiResult.ApiFailed) {
            CoroutineScope(uploader.dispatcherProvider.main).launch {
                PostMediaUrlFailure(uploader, result)()
            }
            return
        }

        // Any result that is neither a failure nor a success is ignored.
        if (result !is ApiResult.ApiSuccess) return

        // All three maps are keyed by file name, so two uploads with the same file name share one
        // entry.
        val progressMap = mutableMapOf<String, MutableStateFlow<Long>>()
        val statusMap = mutableMapOf<String, Boolean>()
        val errorMap = mutableMapOf<String, Boolean>()
        val notUploadItems = uploads.toMutableList()
        uploads.forEach {
            progressMap[it.file.name] = MutableStateFlow(0L)
            statusMap[it.file.name] = false
            errorMap[it.file.name] = false
        }

        // Tracking starts before any upload runs and reads the same progress flows that the
        // uploads update.
        scope.launch(uploader.dispatcherProvider.main) {
            TrackUploadProgress(uploads, progressMap, uploader).invoke()
        }

        val deferredJobs = uploads.map { upload ->
            val uploadUrl = when (upload.mediaType) {
                MediaType.MEDIA_VIDEO -> result.data.videoUploadUrl
                MediaType.MEDIA_IMAGE -> result.data.thumbnailUploadUrl
            }
            // A false return leaves the file's status false, and an exception marks its error
            // entry; neither one cancels the other uploads.
            scope.async {
                try {
                    val progress = progressMap[upload.file.name]!!
                    val uploadSuccess =
                        uploader.uploadMedia(
                            uploadUrl,
                            upload.file,
                            progress,
                            sessionId
                        )
                    if (uploadSuccess) statusMap[upload.file.name] = true
                } catch (e: Exception) {
                    Log.e(uploader.TAG, "Upload failed: ${upload.file.name}", e)
                    errorMap[upload.file.name] = true
                }
            }
        }
        // Suspends until every upload has finished, whether it succeeded or not.
        deferredJobs.awaitAll()

        // Confirmation needs every file to have succeeded; with no uploads, both checks pass and
        // an empty list is confirmed.
        if (statusMap.values.all { it } && !errorMap.values.any { it }) {
            uploader.confirmMediaUpload(notUploadItems, galleryKey, galleryItem, sessionId)
        } else {
            CoroutineScope(uploader.dispatcherProvider.main).launch {
                PostUploadFailure(uploader)()
            }
        }
    }
}
