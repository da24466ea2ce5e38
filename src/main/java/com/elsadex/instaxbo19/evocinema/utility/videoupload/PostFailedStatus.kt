/*
 * Sets the master's upload status to Failed, with the token failure's error code as its message.
 */
package com.elsadex.instaxbo19.evocinema.utility.videoupload

import com.elsadex.instaxbo19.evocinema.data.local.MediaUploadStatus
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.TokenData

class PostFailedStatus(val master: VideoUploadMaster, val result: ApiResult<TokenData>) {

    suspend operator fun invoke() {

        // The caller must pass an ApiFailed result, or this cast throws ClassCastException.
        master._mediaUploadStatus.value = MediaUploadStatus.Failed(
            (result as ApiResult.ApiFailed).errorCode.toString()

        )

    }

}
