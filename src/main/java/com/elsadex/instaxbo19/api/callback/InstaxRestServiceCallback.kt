/*
 * Receives an API result code and, optionally, the server reply; callers that omit the reply pass
 * null.
 */
package com.elsadex.instaxbo19.api.callback

import com.elsadex.instaxbo19.api.responsemodel.ServerResponseModel
import com.elsadex.instaxbo19.util.ApiErrorCodes

interface InstaxRestServiceCallback {
    fun onCompleted(apiErrorCode: ApiErrorCodes, serverResponse: ServerResponseModel? = null)
}
