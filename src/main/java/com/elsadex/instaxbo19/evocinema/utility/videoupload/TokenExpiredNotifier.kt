/*
 * Sets the master's _tokenExpired value to true, with exactly the same effect as
 * TokenExpiredLambda.
 */
package com.elsadex.instaxbo19.evocinema.utility.videoupload

import kotlinx.coroutines.CoroutineScope

class TokenExpiredNotifier(private val master: VideoUploadMaster) {
    suspend operator fun invoke(scope: CoroutineScope) {
        master._tokenExpired.value = true
    }
}
