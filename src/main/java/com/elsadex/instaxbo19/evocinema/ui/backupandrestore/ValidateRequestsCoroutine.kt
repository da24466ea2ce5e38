/*
 * Sends each validation request in turn, awaiting the first value of the repository's flow, and
 * sorts the results into validation responses and failures. Once every request has returned, it
 * switches to the main dispatcher to publish the outcome on the view model. That outcome is a
 * restore token with Completed status, one error per failure, or a communication error when
 * nothing usable came back. Any exception stops processing and reports that same communication
 * error.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import android.util.Log

import com.elsadex.instaxbo19.evocinema.data.local.BackupStatus
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.BackupDataValidationResponse
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.backup.BackupValidateRequest
import com.elsadex.instaxbo19.util.ApiErrorCodes

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal suspend fun ValidateRequestsCoroutine(
    requestsList: List<BackupValidateRequest>,
    viewModel: ECBackupViewModel
) {
    try {
        val validResponses = mutableListOf<BackupDataValidationResponse>()
        val errorResponses = mutableListOf<ApiResult.ApiFailed>()

        // Requests run one after another; an exception on any of them sets the error and returns,
        // discarding responses already collected.
        requestsList.forEach { request ->
            try {
                val result = viewModel.backupAndRestoreRepository.validateBackedUp(backupValidateRequest = request)
                    .first()
                when (result) {
                    is ApiResult.ApiSuccess -> {
                        val response = result.data
                        // A success whose data is not a BackupDataValidationResponse is ignored,
                        // as are results that are neither success nor failure.
                        if (response is BackupDataValidationResponse)
                            validResponses.add(response)
                    }

                    is ApiResult.ApiFailed -> {
                        errorResponses.add(result)
                    }

                    else -> {
                    }
                }
            } catch (e: Exception) {
                Log.e(viewModel.TAG, "Exception during validation for request: $request", e)

                withContext(viewModel.dispatcherProvider.main) {
                    viewModel.setBackupRestoreError(ApiErrorCodes.SERVER_COMMUNICATION_ERROR.value)
                }
                return
            }
        }

        withContext(viewModel.dispatcherProvider.main) {
            if (validResponses.isNotEmpty()) {
                // the last fully validated response carrying a token wins
                val findValidResponse = validResponses.lastOrNull {
                    it.validationPendingTotalFileCount == 0 && it.restoreToken.isNotEmpty()
                }
                findValidResponse?.let { validResponse ->
                    viewModel.backupRestoreToken = validResponse.restoreToken

                    viewModel._backupStatus.value = BackupStatus.Completed(validResponse)
                    viewModel.setProgress(102)

                    Log.d(viewModel.TAG, "Success: restore token = ${validResponse.restoreToken}")

                } ?: withContext(viewModel.dispatcherProvider.main) {
                    viewModel.setBackupRestoreError(ApiErrorCodes.SERVER_COMMUNICATION_ERROR.value)
                }
            }

            // Failures are still reported even when a token was set above, once per failed
            // request, in request order.
            if (errorResponses.isNotEmpty()) {
                errorResponses.forEach { errorResponse ->
                    Log.d(
                        viewModel.TAG,
                        "Request failed with error code: ${errorResponse.errorCode}"
                    )
                    viewModel.setBackupRestoreError(errorResponse.errorCode)
                }
            }

            // Also reached with an empty request list, for example when no store token was
            // available to build requests.
            if (validResponses.isEmpty() && errorResponses.isEmpty()) {
                Log.d(viewModel.TAG, "No results received.")
                viewModel.setBackupRestoreError(ApiErrorCodes.SERVER_COMMUNICATION_ERROR.value)
            }
        }

    } catch (e: Exception) {
        Log.e(viewModel.TAG, "Unexpected error during validation", e)

        withContext(viewModel.dispatcherProvider.main) {
            viewModel.setBackupRestoreError(ApiErrorCodes.SERVER_COMMUNICATION_ERROR.value)
        }
    }
}
