/*
 * Calls the master's uploadMedia and passes null for all four arguments.
 */
package com.elsadex.instaxbo19.evocinema.utility.videoupload

class UploadMediaContinuation(private val videoUploadMaster: VideoUploadMaster) {
    suspend fun invokeSuspend() {
        videoUploadMaster.uploadMedia(null, null, null, null)
    }
}
