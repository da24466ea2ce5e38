/*
 * Sets the master's upload status to Failed, with the error code from a failed media-URL response
 * as its message.
 */
package com.elsadex.instaxbo19.evocinema.utility.videoupload

import com.elsadex.instaxbo19.evocinema.data.local.MediaUploadStatus
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.MediaUrl

class PostMediaUrlFailure(val master: VideoUploadMaster, val result: ApiResult<MediaUrl>) {

    suspend operator fun invoke() {


        // The caller must pass an ApiFailed result, or this cast throws.
        master._mediaUploadStatus.value = MediaUploadStatus.Failed(
            (result as ApiResult.ApiFailed).errorCode.toString()

        )

    }

}
