/*
 * Serves as the callback after authorization registers a new smartphone id. It logs the id now
 * held in preferences and derives a bearer key from the stored server token, then passes both to
 * onAuthorized.
 */
package com.elsadex.instaxbo19.api.util

import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.util.ApiErrorCodes
import com.elsadex.instaxbo19.util.InstaxPreferences

/**
 * Lambda to execute when we register a new Smartphone
 */
class NewSmartPhoneAuthLambda(
    private val onAuthorized : (uploadDataError: ApiErrorCodes, bearerKey: String?) -> Unit,
    private val authorizationHelper: SmartPhoneAuthorizationHelper
) : (ApiErrorCodes) -> Unit {
    override fun invoke(apiErrorCode: ApiErrorCodes) {
        BTLog.i("Smartphone authorization completed with new Smart phone id. Smart phone id : ${InstaxPreferences.shared.smartPhoneId}")
        val serverToken = InstaxPreferences.shared.serverToken
        val bearerKey = authorizationHelper.getBearerKeyFromServerToken(serverToken)
        // The error code passes through unchecked, so the key is sent even when the code reports a
        // failure.
        onAuthorized(apiErrorCode, bearerKey)
    }
}
