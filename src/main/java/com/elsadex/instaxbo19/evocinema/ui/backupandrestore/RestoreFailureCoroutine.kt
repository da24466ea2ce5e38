/*
 * Publishes a restore error status that carries the failure's error code. The result must be
 * ApiFailed, because the cast throws for any other type.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import com.elsadex.instaxbo19.evocinema.data.local.RestoreStatus
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.RestoreResponse

suspend fun ECRestoreViewModel.restoreFailure(
	viewModel: ECRestoreViewModel,
	result: ApiResult<RestoreResponse>
) {
	viewModel._restoreStatus.value =
		RestoreStatus.Error((result as ApiResult.ApiFailed).errorCode)
}
