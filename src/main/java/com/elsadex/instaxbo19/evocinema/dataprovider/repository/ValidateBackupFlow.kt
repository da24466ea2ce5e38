/*
 * Sends a backup validation request and turns the HTTP response into either an emitted ApiResult
 * or a thrown exception. Only a successful HTTP response emits anything. Every other response
 * throws, so token expiry and other HTTP errors reach the caller as exceptions.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.repository

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.ApiErrorException
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.ApiErrorHandler
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.TokenExpiredException
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.BackupDataValidationResponse
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.backup.BackupValidateRequest
import com.elsadex.instaxbo19.util.ApiErrorCodes

import kotlinx.coroutines.flow.FlowCollector

class ValidateBackupFlow(
    private val repository: BackupAndRestoreRepository,
    private val request: BackupValidateRequest
) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult<BackupDataValidationResponse>>) {
        val response = repository.networkService.validateBackedUpData(request)
        if (response.isSuccessful) {
            val responseBody = response.body()
            val responseCode =
                ApiErrorHandler.getAPIResponseCode(response.code(), responseBody?.status)

            val validationResponse = responseBody?.data
            // A good code with null data still emits ApiFailed carrying that code.
            when {
                (responseCode == ApiErrorCodes.OK.value || responseCode == ApiErrorCodes.API_PARTIALLY_SUCCESS.value) && validationResponse != null ->
                    collector.emit(ApiResult.ApiSuccess(validationResponse))

                else -> collector.emit(ApiResult.ApiFailed(responseCode))
            }
        } else {
            val code = response.code()
            if (code == ApiErrorCodes.TOKEN_EXPIRED.value) {
                //token expired
                throw TokenExpiredException("Token expired.")
            } else {
                // The HTTP code becomes the message; for example, a 500 response is thrown as
                // ApiErrorException("500").
                throw ApiErrorException(code.toString())
            }
        }
    }
}
