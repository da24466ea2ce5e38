/*
 * Handles each restore fetch result. A success stores the response in the view model and starts
 * downloading the JSON file only when the response has a metadata file URL. A failure is logged,
 * and its status update is launched on the main dispatcher in viewModelScope, so emit returns
 * without waiting for it.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.RestoreResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class RestoreResultCollector(private val viewModel: ECRestoreViewModel) : FlowCollector<ApiResult<RestoreResponse>> {
	override suspend fun emit(value: ApiResult<RestoreResponse>) {
		when (val result = value) {
			is ApiResult.ApiSuccess -> {
				Log.d(viewModel.TAG, "getRestoreData: success: ${result.data}")
				viewModel.restoreResponse = result.data
				viewModel.restoreResponse?.metaDataFileUrl?.let { url -> viewModel.downloadJsonFile(url) }
			}
			is ApiResult.ApiFailed -> {
				Log.d(viewModel.TAG, "getRestoreData: error " + result.errorCode)
				viewModel.viewModelScope.launch(viewModel.dispatcherProvider.main) {
					viewModel.restoreFailure(viewModel, result)
				}
			}
		}
	}
}
