package com.elsadex.instaxbo19.evocinema.dataprovider.repository

import android.util.Log
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.ApiErrorException
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.ApiErrorHandler
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.TokenExpiredException
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.RestoreResponse
import com.elsadex.instaxbo19.util.ApiErrorCodes
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow extension function for fetching RestoreData.
 *
 * This function makes an API call to get the restore data. If the token is expired,
 * it will throw a TokenExpiredException with corresponding message.
 */
suspend fun FlowCollector<ApiResult<RestoreResponse>>.getRestoreData(
    repository: RestoreRepository,
) {
    Log.d(repository.TAG, "getRestoreData: called")

    repository.networkServiceRestore.getRestoreData().run {
        // An HTTP failure is thrown rather than emitted. An expired token gets its own exception
        // type so callers can tell it apart.
        if (!isSuccessful) {
            if (code() == ApiErrorCodes.TOKEN_EXPIRED.value) {
                throw TokenExpiredException("Token expired.")
            }

            throw ApiErrorException(code().toString())
        }

        val body = body()
        // The body may be null. The result code combines the HTTP code with the body status.
        val responseCode = ApiErrorHandler.getAPIResponseCode(code(), body?.status)
        val restoreData = body?.data

        // An OK code with null data still counts as a failure and carries the OK code.
        if (responseCode == ApiErrorCodes.OK.value && restoreData != null) {
            emit(ApiResult.ApiSuccess(restoreData))
        } else {
            emit(ApiResult.ApiFailed(responseCode))
        }
    }
}
