/*
 * Sets the upload master's token-expired state to true whenever it is invoked, and repeated calls
 * leave it true.
 */
package com.elsadex.instaxbo19.evocinema.utility.videoupload

import kotlinx.coroutines.CoroutineScope

class TokenExpiryJob(
    private val uploadMaster: VideoUploadMaster
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // set token expiry flow
        uploadMaster._tokenExpired.value = true
    }
}
