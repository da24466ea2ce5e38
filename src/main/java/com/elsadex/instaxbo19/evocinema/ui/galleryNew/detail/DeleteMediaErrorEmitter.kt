/*
 * Reports a failed token request as a delete-media error on the view model, carrying the failure's
 * own error code.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import com.elsadex.instaxbo19.evocinema.data.local.DeleteMediaStatus
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.TokenData

class DeleteMediaErrorEmitter(
    private val viewModel: ECGalleryDetailViewModel,
    private val result: ApiResult<TokenData>
) {
    /**
     * The result must be ApiFailed; any other result makes the cast throw.
     */
    operator fun invoke() {
        viewModel._deleteMediaStatus.value = DeleteMediaStatus.Error((result as ApiResult.ApiFailed).errorCode)
    }
}
