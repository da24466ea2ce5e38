/*
 * Calls callMediaUploadConfirmApi on the master with all four arguments null and suspends until it
 * returns.
 */
package com.elsadex.instaxbo19.evocinema.utility.videoupload

class ConfirmUploadContinuation(private val videoUploadMaster: VideoUploadMaster) {
    suspend fun invokeSuspend() {
        videoUploadMaster.callMediaUploadConfirmApi(null, null, null, null)
    }
}
