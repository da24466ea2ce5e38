/*
 * Obtains the bearer key for server calls, authorizing the phone with the server when no token is
 * stored. getBearerKey returns the stored token with the "Bearer " prefix without making a
 * request. Otherwise it authorizes either a freshly generated id or the stored id.
 * authorizeSmartphoneWithServer saves the id and the token in preferences on an OK reply.
 * Communication errors are retried by calling the method again, with retryCount shared across
 * those calls. Other errors are reported as non-fatal events, and every outcome is passed on to
 * the completion given to the request.
 */
package com.elsadex.instaxbo19.api.util

import android.content.Context
import android.provider.Settings
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.api.InstaxRestService
import com.elsadex.instaxbo19.api.callback.InstaxRestServiceAuthenticationCallback
import com.elsadex.instaxbo19.googleanalytics.AppEventHandler
import com.elsadex.instaxbo19.util.ApiErrorCodes
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.NonFatalErrorCodes
import java.util.UUID

class SmartPhoneAuthorizationHelper(
    private val context: Context
) {
    companion object {
        private const val SMART_PHONE_ID_PREFIX = "bo19_"
        private const val BEARER_KEY_PREFIX = "Bearer "
        /**
         * retryCount is incremented before the comparison. The first and second communication
         * errors retry, and the third gives up, so one getBearerKey call sends at most three
         * requests.
         */
        private const val MAX_RETRY = 2
    }

    /**
     * Reset at the start of each getBearerKey call, so retries are counted per call.
     */
    internal var retryCount: Int = 0

    /**
     * Recursive on communication errors. Each retry reuses the same id and the same completion, so
     * the caller receives a single final result.
     */
    private fun authorizeSmartphoneWithServer(
        smartPhoneId: String,
        isRetryEnabled: Boolean,
        completion: (apiResponseErrorCode: ApiErrorCodes) -> Unit
    ) {

        BTLog.i("Smart phone information $smartPhoneId")

        InstaxRestService.instance.authorizeSmartPhone(
            smartPhoneId,
            object : InstaxRestServiceAuthenticationCallback {
                override fun onCompleted(apiErrorCode: ApiErrorCodes, serverToken: String?) {

                    val cachingErrorCode = apiErrorCode.value
                    BTLog.i("Smartphone authorization status : $apiErrorCode - $cachingErrorCode")

                    when (apiErrorCode) {
                        ApiErrorCodes.OK -> {
                            // Storing both values lets later getBearerKey calls take the token
                            // branch without a request.
                            InstaxPreferences.shared.smartPhoneId = smartPhoneId
                            InstaxPreferences.shared.serverToken = serverToken
                            completion(apiErrorCode)
                        }

                        ApiErrorCodes.SERVER_COMMUNICATION_ERROR -> {
                            retryCount += 1

                            if (isRetryEnabled && retryCount <= MAX_RETRY) {
                                authorizeSmartphoneWithServer(
                                    smartPhoneId,
                                    isRetryEnabled,
                                    completion
                                )
                            } else {
                                // When retries are disabled, the first communication error also
                                // lands here and logs the maximum-retry event.
                                AppEventHandler.logNonFatalEvent(
                                    NonFatalErrorCodes.SERVER_MAXIMUM_RETRY_REACHED.value,
                                    "Smart phone authorization failed. Maximum no of retry reached"
                                )

                                completion(apiErrorCode)
                            }
                        }

                        else -> {
                            AppEventHandler.logNonFatalEvent(
                                apiErrorCode.value,
                                "Smart phone authorization failed. $apiErrorCode"
                            )

                            completion(apiErrorCode)
                        }
                    }
                }
            }
        )
    }

    /**
     * Three cases: id and token both blank authorizes a new id; a non-blank token answers at once;
     * otherwise the stored id is authorized again.
     */
    fun getBearerKey(
        isRetryEnabled: Boolean = true,
        completion: (apiResponseErrorCode: ApiErrorCodes, bearerKey: String?) -> Unit
    ) {
        retryCount = 0
        val savedSmartPhoneId = InstaxPreferences.shared.smartPhoneId
        val savedServerToken = InstaxPreferences.shared.serverToken

        // Both values must be blank for a new id. A stored id with a blank token is handled by the
        // last branch instead.
        if (savedSmartPhoneId.isNullOrBlank() && savedServerToken.isNullOrBlank()) {
            authorizeSmartphoneWithServer(
                getRandomUUID(),
                isRetryEnabled,
                NewSmartPhoneAuthLambda(completion, this)
            )
        } else if (!savedServerToken.isNullOrBlank()) {
            // Server token exists, so the bearer key is already present
            val bearerKey = getBearerKeyFromServerToken(savedServerToken)
            completion.invoke(ApiErrorCodes.OK, bearerKey)
        } else {
            BTLog.i("Smartphone id: $savedSmartPhoneId")

            // The token is blank here, and the first branch did not match, so the stored id is
            // non-blank and the !! holds.
            authorizeSmartphoneWithServer(
                savedSmartPhoneId!!,
                isRetryEnabled,
                ExistingSmartPhoneAuthLambda(completion, this)
            )
        }
    }

    /**
     * Returns null for a null token. Otherwise it adds the prefix, so "abc" becomes "Bearer abc".
     */
    internal fun getBearerKeyFromServerToken(serverToken: String?) = serverToken?.let {
        BEARER_KEY_PREFIX.plus(serverToken)
    }

    /**
     * Builds the prefix, then the Android ID when the system returns one, then two random UUIDs of
     * 36 characters each. Without an Android ID and with the default prefix, the result is 77
     * characters.
     */
    fun getRandomUUID(smartPhoneIdPrefix: String = SMART_PHONE_ID_PREFIX): String {

        val androidId = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )

        val authId: String = androidId?.let {
            smartPhoneIdPrefix + androidId + UUID.randomUUID() + UUID.randomUUID()
        } ?: smartPhoneIdPrefix + UUID.randomUUID() + UUID.randomUUID()

        // Keep the id within 254 characters
        return if (authId.count() >= 254) {
            // Drops only the excess, so a 260-character id loses its last 6 characters and ends at
            // exactly 254.
            authId.dropLast(authId.count() - 254)
        } else {
            authId
        }
    }
}
