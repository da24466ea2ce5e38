/*
 * Serves as the callback for smartphone authorization when a smartphone id is already registered.
 * It logs that id and derives a bearer key from the stored server token through the helper, then
 * hands both to onAuthorized.
 */
package com.elsadex.instaxbo19.api.util

import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.util.ApiErrorCodes
import com.elsadex.instaxbo19.util.InstaxPreferences

/**
 * Lambda to execute when we already have a registered Smartphone
 */
class ExistingSmartPhoneAuthLambda(
    private val onAuthorized : (uploadDataError: ApiErrorCodes, bearerKey: String?) -> Unit,
    private val authorizationHelper: SmartPhoneAuthorizationHelper
) : (ApiErrorCodes) -> Unit {
    override fun invoke(apiErrorCode: ApiErrorCodes) {
        BTLog.i("Smartphone authorization completed with existing Smart phone id. Smart phone id : ${InstaxPreferences.shared.smartPhoneId}")

        val serverToken = InstaxPreferences.shared.serverToken
        val bearerKey = authorizationHelper.getBearerKeyFromServerToken(serverToken)

        // The error code is forwarded as received, and the bearer key is derived whatever that
        // code is.
        onAuthorized(apiErrorCode, bearerKey)
    }
}
