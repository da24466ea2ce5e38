/*
 * Logs the error's localized message under the master's tag, then passes the same error to the
 * master's API error handling.
 */
package com.elsadex.instaxbo19.evocinema.utility.videoupload

import android.util.Log

internal class ConfirmErrorHandler(
    private val master: VideoUploadMaster
) {
    suspend operator fun invoke(error: Throwable) {
        Log.d(master.TAG, "callMediaUploadConfirmApi: ${error.localizedMessage}")
        master.handleApiError(error)
    }
}
