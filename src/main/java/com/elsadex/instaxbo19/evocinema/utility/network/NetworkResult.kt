package com.elsadex.instaxbo19.evocinema.utility.network

/**
 * Written for this build from its callers: the outcome of one network request.
 */
sealed class NetworkResult<out T> {
    data class Success<out T>(val data: T) : NetworkResult<T>()
    data class Error(val statusCode: Int? = null, val errorMessage: String? = null) : NetworkResult<Nothing>()
    object Loading : NetworkResult<Nothing>()
}
