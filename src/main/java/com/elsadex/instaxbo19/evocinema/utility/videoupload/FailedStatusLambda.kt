/*
 * Publishes MediaUploadStatus.Failed on the master, with the numeric code passed along as its
 * decimal string.
 */
package com.elsadex.instaxbo19.evocinema.utility.videoupload

import com.elsadex.instaxbo19.evocinema.data.local.MediaUploadStatus

import kotlinx.coroutines.CoroutineScope

class FailedStatusLambda(
    private val master: VideoUploadMaster,
    private val code: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        master._mediaUploadStatus.value = MediaUploadStatus.Failed(code.toString())
    }
}
