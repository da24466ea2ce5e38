/*
 * Runs after an access token lookup. When the lookup succeeded, it registers the camera with the
 * user API, sending the camera id, the service's country, the firmware version, the colour and a
 * fixed model string, along with the service's device info. Lookup failures go straight to the
 * callback. Replies and network errors both pass through service.processServerResponse, with a
 * retry lambda that repeats service.registerCamera with the same arguments.
 */
package com.elsadex.instaxbo19.api

import android.content.Context
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.api.apiinterface.UserApiInterface
import com.elsadex.instaxbo19.api.callback.InstaxRestServiceCallback
import com.elsadex.instaxbo19.api.requestmodel.RegisterCameraRequestModel
import com.elsadex.instaxbo19.api.responsemodel.ServerResponseModel
import com.elsadex.instaxbo19.util.ApiErrorCodes
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class CameraRegistrationRequest(
        private val cameraId: String,
        private val service: InstaxRestService,
        private val firmwareVersion: String?,
        private val cameraColor: String,
        private val callback: InstaxRestServiceCallback,
        private val context: Context
) : (ApiErrorCodes, String?) -> Unit {

    override fun invoke(errorCode: ApiErrorCodes, accessToken: String?) {
        if (errorCode == ApiErrorCodes.OK && accessToken != null) {
            val registerCameraRequestModel = RegisterCameraRequestModel(cameraId, service.country, firmwareVersion, cameraColor, "BO-19")
            // Scheduling matches the analytics request: network work runs on the IO scheduler, and
            // result handling runs on the main thread.
            service.retrofit.create(UserApiInterface::class.java).registerCamera(accessToken, service.deviceInfo, registerCameraRequestModel)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ serverResponseModel ->
                        BTLog.i("CameraRegistration : ${serverResponseModel.statusCode}")
                        service.processServerResponse(serverResponseModel, callback, retryRequest = {
                            service.registerCamera(context, cameraId, firmwareVersion, cameraColor, callback)
                        })
                    }, { error ->
                        val serverResponseModel = ServerResponseModel(statusCode = service.getRetrofitExceptionErrorCode(error))
                        BTLog.i("CameraRegistration : ${serverResponseModel.statusCode}")
                        // A thrown error becomes a response holding only the mapped status code,
                        // which reuses the same retry path.
                        service.processServerResponse(serverResponseModel, callback, retryRequest = {
                            service.registerCamera(context, cameraId, firmwareVersion, cameraColor, callback)
                        })
                    })
        } else {
            BTLog.i("CameraRegistration : $errorCode")
            callback.onCompleted(errorCode)
        }
    }
}
