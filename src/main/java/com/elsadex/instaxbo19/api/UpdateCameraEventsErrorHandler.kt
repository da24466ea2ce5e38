/*
 * Turns a failed update call into a ServerResponseModel that carries only a status code taken from
 * the throwable. Failures then go through the same processServerResponse path as successes, with a
 * retry action bound to the same camera and JSON.
 */
package com.elsadex.instaxbo19.api

import android.content.Context

import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.api.callback.InstaxRestServiceCallback
import com.elsadex.instaxbo19.api.responsemodel.ServerResponseModel

import io.reactivex.functions.Consumer

import org.json.JSONObject

class UpdateCameraEventsErrorHandler(
    private val service: InstaxRestService,
    private val callback: InstaxRestServiceCallback,
    private val context: Context,
    private val cameraId: String,
    private val json: JSONObject
) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        val statusCode = service.getRetrofitExceptionErrorCode(throwable)

        val serverResponseModel = ServerResponseModel(statusCode = statusCode)

        BTLog.i("updateCameraEvents : " + serverResponseModel.statusCode)


        // The retry action is only handed over here; whether it runs is up to
        // processServerResponse.
        service.processServerResponse(
            serverResponseModel,
            callback,
            UpdateCameraEventsRetryAction(service, context, cameraId, json, callback)
        )
    }

}
