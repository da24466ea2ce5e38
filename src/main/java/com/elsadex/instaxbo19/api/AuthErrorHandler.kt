/*
 * Turns a failed authentication call into a callback result: the service maps the throwable to a
 * status code, which is parsed into ApiErrorCodes and reported with null data.
 */
package com.elsadex.instaxbo19.api

import com.elsadex.instaxbo19.api.callback.InstaxRestServiceAuthenticationCallback
import com.elsadex.instaxbo19.util.ApiErrorCodes

internal class AuthErrorHandler(
    private val callback: InstaxRestServiceAuthenticationCallback,
    private val service: InstaxRestService
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        val errorCode =
            ApiErrorCodes.parse(service.getRetrofitExceptionErrorCode(error))
        callback.onCompleted(errorCode, null)
    }
}
