/*
 * Signals that an upload has begun by publishing a new MediaUploadStatus.Started instance to the
 * master's _mediaUploadStatus value.
 */
package com.elsadex.instaxbo19.evocinema.utility.videoupload

import com.elsadex.instaxbo19.evocinema.data.local.MediaUploadStatus

import kotlinx.coroutines.CoroutineScope

class StartedStatusLambda(private val master: VideoUploadMaster) {
    suspend operator fun invoke(scope: CoroutineScope) {
        master._mediaUploadStatus.value = MediaUploadStatus.Started()
    }
}
