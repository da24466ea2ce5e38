/*
 * Receives the results of a remote delete request and turns each one into view model state. A
 * token-expired failure raises the token flag. Any other failure publishes an error status. A
 * success goes on to remove the item locally.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.DeleteResponse
import com.elsadex.instaxbo19.util.ApiErrorCodes
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class DeleteResultCollector(
    private val viewModel: ECGalleryDetailViewModel,
    private val item: ECGalleryItem
) : FlowCollector<ApiResult<DeleteResponse>> {
    override suspend fun emit(result: ApiResult<DeleteResponse>) {
        when (result) {
            is ApiResult.ApiFailed -> {
                Log.d(viewModel.TAG, "deleteVideo: ${result.errorCode}")
                // Expired tokens are checked first and take a separate path. They set only the
                // token flag and never set a delete error status.
                if (result.errorCode == ApiErrorCodes.TOKEN_EXPIRED.value) {
                    viewModel.viewModelScope.launch(viewModel.dispatcherProvider.main) {
                        TokenExpiredStatusSetter(viewModel).invoke()
                    }
                } else {
                    // State setters run on the main dispatcher so that the view model's holders
                    // are written from the main thread.
                    viewModel.viewModelScope.launch(viewModel.dispatcherProvider.main) {
                        DeleteErrorStatusSetter(viewModel, result).invoke()
                    }
                }
            }
            is ApiResult.ApiSuccess -> {
                Log.d(
                    viewModel.TAG,
                    "deleteVideo: success: ${result.data}")
                // This is called only on success, so the local row and files are kept whenever the
                // server rejects the delete.
                viewModel.deleteGalleryItemFromDb(
                    selectedGalleryData = item)
            }
        }
    }
}
