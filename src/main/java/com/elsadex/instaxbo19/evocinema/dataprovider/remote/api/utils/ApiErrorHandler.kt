/*
 * Turns HTTP response codes and thrown errors into the app's integer error codes.
 * getAPIResponseCode looks at the status in the body only when the HTTP code signals success. An
 * unrecognised status in that case becomes a server communication error.
 * getRetrofitExceptionErrorCode maps a timeout, a numeric ApiErrorException message, or any other
 * error to a code.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils

import com.elsadex.instaxbo19.util.ApiErrorCodes
import com.elsadex.instaxbo19.util.AppErrorCodes
import java.net.SocketTimeoutException

object ApiErrorHandler {

    /**
     * A non-success HTTP code is returned unchanged. On success, the body status replaces it only
     * if that status is one of the four checked values.
     */
    fun getAPIResponseCode(responseCode: Int, apiStatusCode: Int?): Int {
        var codeResult = responseCode
        if (codeResult == ApiErrorCodes.API_SUCCESS.value) {
            if (apiStatusCode != null && apiStatusCode == ApiErrorCodes.OK.value) {
                codeResult = apiStatusCode
            } else if (apiStatusCode != null && apiStatusCode == ApiErrorCodes.DELETE_ITEM_NOT_FOUND.value) {
                codeResult = apiStatusCode
            } else if (apiStatusCode != null && apiStatusCode == ApiErrorCodes.API_PARTIALLY_SUCCESS.value) {
                codeResult = apiStatusCode
            } else if (apiStatusCode != null && apiStatusCode == ApiErrorCodes.DELETE_ITEM_RESTORE.value) {
                codeResult = apiStatusCode
            }
        }
        // This is reached when the HTTP call succeeded but the body status was null or not
        // recognised. The caller then gets an error code rather than the bare success code.
        if (codeResult == ApiErrorCodes.API_SUCCESS.value) {
            codeResult = AppErrorCodes.SERVER_COMMUNICATION_ERROR.value
        }
        return codeResult
    }

    /**
     * These exception is thrown by various reason.
     * Handle these exception by returning appropriate error codes
     */
    fun getRetrofitExceptionErrorCode(error: Throwable? = null): Int {
        return when (error) {
            is SocketTimeoutException -> {
                AppErrorCodes.CONNECTION_TIMEOUT.value
            }
            is ApiErrorException -> {
                // toInt throws on a non-numeric message, and the catch below handles that. A null
                // message falls back through the elvis, so both cases give a server communication
                // error.
                try {
                    error.message?.toInt() ?: AppErrorCodes.SERVER_COMMUNICATION_ERROR.value
                } catch (e: Exception) {
                    AppErrorCodes.SERVER_COMMUNICATION_ERROR.value
                }
            }
            else -> AppErrorCodes.SERVER_COMMUNICATION_ERROR.value
        }
    }
}
