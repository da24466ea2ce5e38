/*
 * Wraps a repeat of the camera-events update as a no-argument function that captures everything
 * the request needs.
 */
package com.elsadex.instaxbo19.api

import android.content.Context

import com.elsadex.instaxbo19.api.callback.InstaxRestServiceCallback

import org.json.JSONObject

// Handed to processServerResponse so the request can be sent again
class UpdateCameraEventsRetryAction(
    private val service: InstaxRestService,
    private val context: Context,
    private val cameraId: String,
    private val json: JSONObject,
    private val callback: InstaxRestServiceCallback
) : () -> Unit {

    override fun invoke() {
        // Goes back through the service entry point with the same context, camera id, JSON and
        // callback.
        service.updateCameraEvents(context, cameraId, json, callback)
    }
}
