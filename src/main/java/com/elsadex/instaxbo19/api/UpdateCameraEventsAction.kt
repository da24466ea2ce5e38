/*
 * Adds the camera id, the service country and a fixed product id to the given event JSON, then
 * posts it with the token as the Authorization header. The call runs on the IO scheduler. Its
 * result or failure reaches the success or error handler on the main thread, and each handler
 * holds this same mutated JSON for any retry.
 */
package com.elsadex.instaxbo19.api

import android.content.Context

import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.api.apiinterface.UserApiInterface
import com.elsadex.instaxbo19.api.callback.InstaxRestServiceCallback
import com.elsadex.instaxbo19.util.ApiErrorCodes

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.json.JSONObject

class UpdateCameraEventsAction(
    private val json: JSONObject,
    private val service: InstaxRestService,
    private val callback: InstaxRestServiceCallback,
    private val cameraId: String,
    private val context: Context
) : (ApiErrorCodes, String?) -> Unit {
    override fun invoke(apiErrorCodes: ApiErrorCodes, serverToken: String?) {
        // Any non-OK code, or a null token, sends nothing and reports that code to the callback
        // with no server response.
        if (apiErrorCodes == ApiErrorCodes.OK && serverToken != null) {

            // JSONObject.put replaces existing keys, so repeating these steps on the same object
            // leaves one value per key.
            json.put("cameraId", cameraId)
            json.put("country", service.country)
            json.put("productId", "BO-19")

            val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json.toString())
            val userApiInterface = service.retrofit.create(UserApiInterface::class.java)

            userApiInterface.updateCameraEvents(serverToken, service.deviceInfo, body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    UpdateCameraEventsSuccessHandler(service, callback, context, cameraId, json),
                    UpdateCameraEventsErrorHandler(service, callback, context, cameraId, json)
                )
        } else {
            BTLog.i("updateCameraEvents : $apiErrorCodes")
            callback.onCompleted(apiErrorCodes, null)
        }
    }
}
