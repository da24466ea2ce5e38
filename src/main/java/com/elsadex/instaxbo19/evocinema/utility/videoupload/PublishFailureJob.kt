package com.elsadex.instaxbo19.evocinema.utility.videoupload

import com.elsadex.instaxbo19.evocinema.data.local.MediaUploadStatus

import kotlinx.coroutines.CoroutineScope

class PublishFailureJob(
    private val uploadMaster: VideoUploadMaster,
    private val error: Throwable
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // An error with no localized message sets the status to null, not Failed.
        uploadMaster._mediaUploadStatus.value = error.localizedMessage?.let { MediaUploadStatus.Failed(it) }
    }
}
