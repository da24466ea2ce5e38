package com.elsadex.instaxbo19.api

import android.content.Context
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.BuildConfig
import com.elsadex.instaxbo19.api.apiinterface.UserApiInterface
import com.elsadex.instaxbo19.api.callback.InstaxRestServiceAuthenticationCallback
import com.elsadex.instaxbo19.api.callback.InstaxRestServiceCallback
import com.elsadex.instaxbo19.api.requestmodel.AuthorizeSmartPhoneRequestModel
import com.elsadex.instaxbo19.api.responsemodel.ServerResponseModel
import com.elsadex.instaxbo19.api.util.SmartPhoneAuthorizationHelper
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.ServerConstants
import com.elsadex.instaxbo19.util.ApiErrorCodes
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.InstaxPreferences
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.net.SocketTimeoutException
import java.util.Locale

/**
 * Holder of the analytics backend (user/authorizeSmartphone, registerCamera, addAnalyticsStatus,
 * updateCameraEvents). Every call but the authorization first obtains a bearer key through
 * SmartPhoneAuthorizationHelper. A reply saying the token expired drops the stored token and
 * repeats the call once.
 */
class InstaxRestService private constructor() {

    companion object {
        val instance: InstaxRestService by lazy { InstaxRestService() }
        private const val PRODUCT_ID = "BO-19"
        private const val MAX_TOKEN_RETRY = 1
    }

    /** Server of the region the app is built for, unless the servers' address is set. */
    var baseUrl: String = ServerConstants.serverAddress?.plus("api/") ?: when {
        Helper.isChineseRegion && BuildConfig.isProduction -> BuildConfig.CN_INSTAX_ANALYTICS_API_SERVER_PRODUCTION
        Helper.isChineseRegion -> BuildConfig.CN_INSTAX_ANALYTICS_API_SERVER_STAGING
        BuildConfig.isProduction -> BuildConfig.WW_INSTAX_ANALYTICS_API_SERVER_PRODUCTION
        else -> BuildConfig.WW_INSTAX_ANALYTICS_API_SERVER_STAGING
    }
        set(value) {
            field = value
            retrofitInstance = null
        }

    private var retrofitInstance: Retrofit? = null
    private var tokenRetryCount = 0

    val retrofit: Retrofit
        get() = retrofitInstance ?: Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header(UserAgentHelper.USER_AGENT, UserAgentHelper.userAgent).build()
                )
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().also { retrofitInstance = it }

    /** Country of the device, as the server registers it. */
    val country: String
        get() = Locale.getDefault().country

    /** The "Log" header: app and phone information. */
    val deviceInfo: String
        get() = Helper.getDeviceInfo()

    fun authorizeSmartPhone(smartPhoneId: String, callback: InstaxRestServiceAuthenticationCallback) {
        retrofit.create(UserApiInterface::class.java)
            .authorizeSmartPhone(deviceInfo, AuthorizeSmartPhoneRequestModel(smartPhoneId, country, PRODUCT_ID))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(AuthResponseHandler(callback), AuthErrorHandler(callback, this))
    }

    fun registerCamera(
        context: Context,
        cameraId: String,
        firmwareVersion: String?,
        cameraColor: String,
        callback: InstaxRestServiceCallback
    ) {
        withAccessToken(context, CameraRegistrationRequest(cameraId, this, firmwareVersion, cameraColor, callback, context))
    }

    fun updateAnalyticsStatus(context: Context, analyticsEnabled: Boolean, callback: InstaxRestServiceCallback) {
        withAccessToken(context, AnalyticsStatusRequest(analyticsEnabled, this, callback, context))
    }

    fun updateCameraEvents(context: Context, cameraId: String, eventData: JSONObject, callback: InstaxRestServiceCallback) {
        withAccessToken(context, UpdateCameraEventsAction(eventData, this, callback, cameraId, context))
    }

    /** The request runs with the bearer key of this phone, authorized first when needed. */
    private fun withAccessToken(context: Context, request: (ApiErrorCodes, String?) -> Unit) {
        SmartPhoneAuthorizationHelper(context).getBearerKey(completion = request)
    }

    /**
     * Reports the server's status to the callback. An expired token is dropped and the request
     * repeated once with a new one; a second expiry is reported.
     */
    fun processServerResponse(
        serverResponseModel: ServerResponseModel,
        callback: InstaxRestServiceCallback,
        retryRequest: () -> Unit
    ) {
        val errorCode = ApiErrorCodes.parse(serverResponseModel.statusCode)
        if (errorCode == ApiErrorCodes.TOKEN_EXPIRED && tokenRetryCount < MAX_TOKEN_RETRY) {
            tokenRetryCount += 1
            BTLog.i("Server token expired, authorizing again")
            InstaxPreferences.shared.serverToken = null
            retryRequest()
            return
        }
        tokenRetryCount = 0
        callback.onCompleted(errorCode, serverResponseModel)
    }

    /** Status code for a failed call: the HTTP status, a timeout, or a communication error. */
    fun getRetrofitExceptionErrorCode(error: Throwable): Int = when (error) {
        is HttpException -> error.code()
        is SocketTimeoutException -> ApiErrorCodes.CONNECTION_TIMEOUT.value
        else -> ApiErrorCodes.SERVER_COMMUNICATION_ERROR.value
    }
}
