/*
 * Publishes a Failed upload status holding the result's error code as text. Run casts the result
 * to ApiFailed, so callers must pass only failed results.
 */
package com.elsadex.instaxbo19.evocinema.utility.videoupload

import com.elsadex.instaxbo19.evocinema.data.local.MediaUploadRes
import com.elsadex.instaxbo19.evocinema.data.local.MediaUploadStatus
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult

internal class FailedStatusUpdater(
    private val master: VideoUploadMaster,
    private val result: ApiResult<MediaUploadRes>
) {
    fun run() {
        master._mediaUploadStatus.value = MediaUploadStatus.Failed("${(result as ApiResult.ApiFailed).errorCode}")
    }
}
