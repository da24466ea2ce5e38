/*
 * Obtains a smartphone API token and stores it with the device id it was requested for.
 * generateToken picks a stored or newly created id and runs the token request from
 * SmartphoneTokenFlow on the IO dispatcher with retry logging. It then turns the outcome into
 * ApiResult values emitted to its own collector. The token and id are written to InstaxPreferences
 * only after an OK response with data, so a failed attempt leaves the stored id unchanged.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.repository

import android.content.Context
import android.os.Build
import android.util.Log
import com.elsadex.instaxbo19.api.util.SmartPhoneAuthorizationHelper
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.NetworkServiceWithToken
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResponse
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.TokenData
import com.elsadex.instaxbo19.evocinema.di.TokenRetrofit
import com.elsadex.instaxbo19.evocinema.utility.network.DispatcherProvider
import com.elsadex.instaxbo19.evocinema.utility.withApiRetryLoggingResult
import com.elsadex.instaxbo19.util.ApiErrorCodes
import com.elsadex.instaxbo19.util.AppErrorCodes
import com.elsadex.instaxbo19.util.InstaxPreferences
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Requests the smartphone API token from the server and stores it together with the smartphone id.
 * */

class GenerateTokenRepository @Inject constructor(
    @TokenRetrofit internal val networkService: NetworkServiceWithToken,
    private val dispatcherProvider: DispatcherProvider
) {
    @JvmField internal val TAG = GenerateTokenRepository::class.java.simpleName
    /**
     * Captured once at construction, so later locale changes are not seen unless the property is
     * reassigned.
     */
    internal var country: String = Locale.getDefault().country
    internal var deviceName: String? = Build.MODEL

    /**
     * Reuses the stored id when present; otherwise the helper creates a new one that is not saved
     * here, so each failed generateToken call starts with a fresh id.
     */
    private fun getSmartphoneId(context: Context): String {
        val smartPhoneId =
            InstaxPreferences.shared.ecSmartPhoneId ?: SmartPhoneAuthorizationHelper(context).getRandomUUID("BO41_")

        return smartPhoneId
    }

    /**
     * SmartphoneTokenFlow performs the request; it is invoked with this repository, the id, and
     * this flow's collector to emit into.
     */
    private fun getSmartphoneToken(smartPhoneId: String): Flow<ApiResponse<TokenData>> = flow {
        SmartphoneTokenFlow(this@GenerateTokenRepository, smartPhoneId)(this)
    }.map {
        return@map it
    }

    private fun saveTokenAndSmartPhoneId(token: String, smartPhoneId: String) {
        with(InstaxPreferences) {
            shared.apiToken = token
            shared.ecSmartPhoneId = smartPhoneId
        }
    }

    fun generateToken(context: Context) : Flow<ApiResult<TokenData>> = flow {
        Log.d(TAG, "generateToken: invoked")
        val smartPhoneId = getSmartphoneId(context)

        // flowOn moves only the request upstream onto the IO dispatcher; the retry, catch and map
        // steps below run in the collector's context.
        getSmartphoneToken(smartPhoneId)
            .flowOn(dispatcherProvider.io)
            .withApiRetryLoggingResult(apiName = "generateToken") { error ->
                Log.d(TAG, "generateToken: retrying after error: ${error.localizedMessage}")
            }
            .catch { error ->
                Log.d(TAG, "generateToken: failed: ${error.localizedMessage}")
                // catch sits before map, so an exception reaching it emits one failure here and
                // map never runs for it.
                this@flow.emit(ApiResult.ApiFailed(AppErrorCodes.SERVER_COMMUNICATION_ERROR.value))
            }
            .map { result ->
                val response = result.result
                val retryCount = result.retryCount

                Log.d(TAG, "generateToken response status: ${response.status}")
                // A non-OK status and an OK status with no data both produce the same server
                // communication error code.
                if (response.status == ApiErrorCodes.OK.value && response.data != null) {
                    response.data.apply {
                        saveTokenAndSmartPhoneId(this.token, smartPhoneId)
                    }

                    // emit targets the outer generateToken flow; the inner chain's mapped values
                    // are Unit and only trigger the log in collect.
                    emit(ApiResult.ApiSuccess(response.data, retryCount))
                } else {
                    emit(ApiResult.ApiFailed(AppErrorCodes.SERVER_COMMUNICATION_ERROR.value))
                }
            }
            .collect {
                Log.d(TAG, "generateToken: completed")
            }
    }

    /**
     * Returns true when an API token is already stored.
     */
    fun isTokenAlreadyAvailable(): Boolean {
        return InstaxPreferences.shared.apiToken.isNotEmpty()
    }
}
