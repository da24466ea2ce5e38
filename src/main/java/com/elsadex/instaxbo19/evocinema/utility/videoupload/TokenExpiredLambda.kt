/*
 * Sets the master's _tokenExpired flag to true; nothing in this class resets it.
 */
package com.elsadex.instaxbo19.evocinema.utility.videoupload

import kotlinx.coroutines.CoroutineScope

class TokenExpiredLambda(private val master: VideoUploadMaster) {
    suspend operator fun invoke(scope: CoroutineScope) {
        master._tokenExpired.value = true
    }
}
