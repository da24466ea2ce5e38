/*
 * Publishes the token from a successful token response into the master's new-token state.
 */
package com.elsadex.instaxbo19.evocinema.utility.videoupload

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.TokenData

class PostNewToken(val master: VideoUploadMaster, val result: ApiResult<TokenData>) {

    suspend operator fun invoke() {


        // The result must be ApiSuccess, or this cast throws.
        master._newTokenGenerated.value =
            (result as ApiResult.ApiSuccess<TokenData>).data.token

    }


}
