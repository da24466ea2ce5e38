/*
 * Sets the master's _noInternet flag to true; calling it again leaves it true.
 */
package com.elsadex.instaxbo19.evocinema.utility.videoupload

import kotlinx.coroutines.CoroutineScope

class NoInternetLambda(private val master: VideoUploadMaster) {
    suspend operator fun invoke(scope: CoroutineScope) {
        master._noInternet.value = true
    }
}
