/*
 * Publishes the token string from a successful token result as the view model's newly generated
 * token.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.TokenData

class TokenUpdater(
    private val viewModel: ECGalleryDetailViewModel,
    private val result: ApiResult<TokenData>
) {
    /**
     * Only valid for ApiSuccess results whose data is TokenData; anything else makes a cast throw.
     */
    operator fun invoke() { viewModel._newTokenGenerated.value = ((result as ApiResult.ApiSuccess).data as TokenData).token }
}
