/*
 * Wraps a call's outcome: data with a retry count that defaults to zero, or an error code with an
 * optional message.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.remote.model

sealed class ApiResult<out T> {
    data class ApiSuccess<out T>(val data: T, val retryCount: Int = 0) : ApiResult<T>()
    data class ApiFailed(val errorCode: Int, val errorMessage: String? = null) : ApiResult<Nothing>()
}
