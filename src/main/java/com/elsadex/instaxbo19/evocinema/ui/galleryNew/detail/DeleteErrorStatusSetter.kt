/*
 * Reports a failed delete request to the screen by publishing an error status that carries the
 * failure's error code in the view model's delete status holder.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import com.elsadex.instaxbo19.evocinema.data.local.DeleteMediaStatus
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.DeleteResponse

class DeleteErrorStatusSetter(
    private val viewModel: ECGalleryDetailViewModel,
    private val result: ApiResult<DeleteResponse>
) {
    operator fun invoke() {
        viewModel._deleteMediaStatus.value =
            DeleteMediaStatus.Error(
                (result as ApiResult.ApiFailed).errorCode)
    }
}
