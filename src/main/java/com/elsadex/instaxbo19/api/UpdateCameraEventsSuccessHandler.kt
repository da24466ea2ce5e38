/*
 * Receives the parsed server reply, logs its status code and passes it to processServerResponse
 * with a retry action. The service can then report the result or, through that action, send the
 * same JSON again.
 */
package com.elsadex.instaxbo19.api

import android.content.Context

import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.api.callback.InstaxRestServiceCallback
import com.elsadex.instaxbo19.api.responsemodel.ServerResponseModel

import io.reactivex.functions.Consumer

import org.json.JSONObject

class UpdateCameraEventsSuccessHandler(
    private val service: InstaxRestService,
    private val callback: InstaxRestServiceCallback,
    private val context: Context,
    private val cameraId: String,
    private val json: JSONObject
) : Consumer<ServerResponseModel> {

    override fun accept(serverResponseModel: ServerResponseModel) {
        BTLog.i("updateCameraEvents : " + serverResponseModel.statusCode)

        // A fresh retry action is built for each reply and holds the callback, so a retried call
        // reports to the same listener.
        service.processServerResponse(
            serverResponseModel,
            callback,
            UpdateCameraEventsRetryAction(service, context, cameraId, json, callback)
        )
    }

}
