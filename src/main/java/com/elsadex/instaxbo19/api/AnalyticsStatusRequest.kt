/*
 * Acts as the step run once an access token lookup finishes. With an OK code and a token, it sends
 * the analytics opt-in status to the user API. Otherwise it reports the lookup's code straight to
 * the callback. Server replies and network errors both go to service.processServerResponse, with a
 * retry lambda that repeats service.updateAnalyticsStatus with the same arguments.
 */
package com.elsadex.instaxbo19.api

import android.content.Context
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.api.apiinterface.UserApiInterface
import com.elsadex.instaxbo19.api.callback.InstaxRestServiceCallback
import com.elsadex.instaxbo19.api.requestmodel.AnalyticStatusRequestModel
import com.elsadex.instaxbo19.api.responsemodel.ServerResponseModel
import com.elsadex.instaxbo19.util.ApiErrorCodes
import com.elsadex.instaxbo19.util.InstaxPreferences
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class AnalyticsStatusRequest(
        private val analyticsEnabled: Boolean,
        private val service: InstaxRestService,
        private val callback: InstaxRestServiceCallback,
        private val context: Context
) : (ApiErrorCodes, String?) -> Unit {

    override fun invoke(errorCode: ApiErrorCodes, accessToken: String?) {
        // A null token counts as a failed lookup even when the code is OK, so the request is only
        // sent with a token in hand.
        if (errorCode == ApiErrorCodes.OK && accessToken != null) {
            val smartPhoneId = InstaxPreferences.shared.smartPhoneId
            val lastConnectedCameraId = InstaxPreferences.shared.lastConnectedCameraId
            val analyticStatusRequestModel = AnalyticStatusRequestModel(smartPhoneId, lastConnectedCameraId, "Android", analyticsEnabled, service.country)
            // The request runs on the IO scheduler and results arrive on the main thread, so
            // processServerResponse is called on the main thread.
            service.retrofit.create(UserApiInterface::class.java).updateAnalyticsStatus(accessToken, analyticStatusRequestModel)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ serverResponseModel ->
                        BTLog.i("UpdateAnalyticsStatus : ${serverResponseModel.statusCode}")
                        service.processServerResponse(serverResponseModel, callback, retryRequest = {
                            service.updateAnalyticsStatus(context, analyticsEnabled, callback)
                        })
                    }, { error ->
                        val serverResponseModel = ServerResponseModel(statusCode = service.getRetrofitExceptionErrorCode(error))
                        BTLog.i("UpdateAnalyticsStatus : ${serverResponseModel.statusCode}")
                        // A thrown error becomes a response holding only the mapped status code,
                        // so it takes the same handling and retry path as a server reply.
                        service.processServerResponse(serverResponseModel, callback, retryRequest = {
                            service.updateAnalyticsStatus(context, analyticsEnabled, callback)
                        })
                    })
        } else {
            BTLog.i("UpdateAnalyticsStatus : $errorCode")
            callback.onCompleted(errorCode)
        }
    }
}
