/*
 * Routes one token result to view model state: a failure becomes a delete-media error and a
 * success becomes the new token, each logged and applied on the main dispatcher.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.TokenData
import kotlinx.coroutines.launch

class GenerateTokenResultHandler(
    private val result: ApiResult<TokenData>,
    private val viewModel: ECGalleryDetailViewModel
) {
    operator fun invoke() {
        // A result that is neither ApiFailed nor ApiSuccess is dropped with no log and no state
        // change.
        if (result is ApiResult.ApiFailed) {
            Log.d(viewModel.TAG, "generateToken: ${result.errorCode}")
            // The launch returns at once, and the emitter runs later in the view model's scope.
            viewModel.viewModelScope.launch(viewModel.dispatcherProvider.main) {
                DeleteMediaErrorEmitter(viewModel, result)()
            }
        } else if (result is ApiResult.ApiSuccess) {
            Log.d(viewModel.TAG, "generateToken: ${result.data}")
            viewModel.viewModelScope.launch(viewModel.dispatcherProvider.main) {
                TokenUpdater(viewModel, result)()
            }
        }
    }
}
