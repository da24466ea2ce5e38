package com.elsadex.instaxbo19.evocinema.utility.videoupload

class UploadUrlErrorHandler(val master: VideoUploadMaster, val error: Throwable ) {

    suspend operator fun invoke() {
        // Passes the error unchanged to the master; nothing is filtered here.
        master.handleApiError(error)

    }

}
