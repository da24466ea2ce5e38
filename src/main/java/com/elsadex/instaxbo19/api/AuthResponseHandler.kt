/*
 * Reports a finished authentication reply by parsing its numeric status code into ApiErrorCodes
 * and passing that, with the response data, to the callback without checking the code itself.
 */
package com.elsadex.instaxbo19.api

import com.elsadex.instaxbo19.api.callback.InstaxRestServiceAuthenticationCallback
import com.elsadex.instaxbo19.api.responsemodel.ServerResponseModel
import com.elsadex.instaxbo19.util.ApiErrorCodes

internal class AuthResponseHandler(private val callback: InstaxRestServiceAuthenticationCallback) :
    (ServerResponseModel) -> Unit {

    override fun invoke(serverResponseModel: ServerResponseModel) {
        val errorCode = ApiErrorCodes.parse(serverResponseModel.statusCode)
        callback.onCompleted(errorCode, serverResponseModel.responseData)
    }
}
