package com.elsadex.instaxbo19.evocinema.utility.videoupload

import com.elsadex.instaxbo19.evocinema.data.local.MediaUploadStatus

import kotlinx.coroutines.CoroutineScope

class PublishFailureJob(
    private val uploadMaster: VideoUploadMaster,
    private val error: Throwable
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // An error with no localized message is reported with its string form.
        uploadMaster._mediaUploadStatus.value = MediaUploadStatus.Failed(error.localizedMessage ?: error.toString())
    }
}
