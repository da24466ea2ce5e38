/*
 * Receives an API result code together with a token that may be null.
 */
package com.elsadex.instaxbo19.api.callback

import com.elsadex.instaxbo19.util.ApiErrorCodes

interface InstaxRestServiceAuthenticationCallback {

    fun onCompleted(apiErrorCode: ApiErrorCodes, serverToken: String?)
}
