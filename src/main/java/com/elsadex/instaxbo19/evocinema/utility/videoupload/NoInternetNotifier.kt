/*
 * Sets the master's _noInternet value to true, with the same effect as NoInternetLambda.
 */
package com.elsadex.instaxbo19.evocinema.utility.videoupload

import kotlinx.coroutines.CoroutineScope

class NoInternetNotifier(private val master: VideoUploadMaster) {
    suspend operator fun invoke(scope: CoroutineScope) {
        master._noInternet.value = true
    }
}
