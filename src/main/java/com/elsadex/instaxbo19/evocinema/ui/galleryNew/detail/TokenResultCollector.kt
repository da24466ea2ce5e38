/*
 * Receives each token result from the generation flow and passes it to GenerateTokenResultHandler
 * in a new coroutine on the main dispatcher.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import androidx.lifecycle.viewModelScope
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.TokenData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class TokenResultCollector(
    private val viewModel: ECGalleryDetailViewModel
) : FlowCollector<ApiResult<TokenData>> {
    /**
     * Emit returns without waiting for the handler, so the flow can go on before this result is
     * applied.
     */
    override suspend fun emit(value: ApiResult<TokenData>) {
        viewModel.viewModelScope.launch(viewModel.dispatcherProvider.main) {
            GenerateTokenResultHandler(value, viewModel)()
        }
    }
}
