/*
 * Turns each token API result into view model state. Success publishes a TokenGenerated that pairs
 * the requested operation with the token text. Failure publishes a failed upload status with the
 * error code. Each update is launched in the view model scope on its main dispatcher, so emit
 * returns without waiting for the state change.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel

import android.util.Log

import androidx.lifecycle.viewModelScope

import com.elsadex.instaxbo19.evocinema.data.local.MediaUploadStatus
import com.elsadex.instaxbo19.evocinema.data.local.TokenGenerated
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.TokenData
import com.elsadex.instaxbo19.util.OPERATIONS

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class TokenResultCollector(
    private val viewModel: ECGalleryViewModel,
    private val operations: OPERATIONS
) : FlowCollector<ApiResult<TokenData>> {

    override suspend fun emit(result: ApiResult<TokenData>) {
        viewModel.viewModelScope.launch(viewModel.dispatcherProvider.main) {
            when (result) {
                is ApiResult.ApiSuccess -> {
                    Log.d(viewModel.TAG, "generateToken: "+result.data)
                    // The TokenGenerated stores the string form of the token data, not the data
                    // object itself.
                    viewModel._newTokenGenerated.value = TokenGenerated(operations, result.data.toString())
                }
                is ApiResult.ApiFailed -> {
                    Log.d(viewModel.TAG, "generateToken: "+result.errorCode)
                    // The failure status is set from a separate nested coroutine on the same
                    // dispatcher, not directly in the outer one.
                    viewModel.viewModelScope.launch(viewModel.dispatcherProvider.main) {
                        viewModel._mediaUploadStatus.value =
                            MediaUploadStatus.Failed(result.errorCode.toString())
                    }
                }
            }
        }
    }
}
