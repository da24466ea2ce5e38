/*
 * Handles one token API result: a success is logged and its token is published on the main
 * dispatcher, while a failure is logged and a failed upload status is posted.
 */
package com.elsadex.instaxbo19.evocinema.utility.videoupload

import android.util.Log
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.TokenData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GenerateTokenHandler(val result: ApiResult<TokenData>, val master: VideoUploadMaster) {
    suspend operator fun invoke() {
        when (result) {
            is ApiResult.ApiSuccess -> {
                Log.d(master.TAG, "generateToken: ${result.data}")

                // New token received, publish it on the main dispatcher
                withContext(master.dispatcherProvider.main) {

                    PostNewToken(master, result)()
                }

            }

            is ApiResult.ApiFailed -> {
                Log.d(master.TAG, "generateToken: ${result.errorCode}")
                // Handle API failure

                CoroutineScope(master.dispatcherProvider.main).launch {
                    PostFailedStatus(master, result)()
                }

            }
        }

    }
}
