/*
 * Marks the overall upload status as Failed with a fixed message that does not name the failed
 * upload.
 */
package com.elsadex.instaxbo19.evocinema.utility.videoupload

import com.elsadex.instaxbo19.evocinema.data.local.MediaUploadStatus

class PostUploadFailure(val master: VideoUploadMaster) {

    suspend operator fun invoke() {
        master._mediaUploadStatus.value = MediaUploadStatus.Failed(
            "One or more uploads failed"
        )
    }

}
