/*
 * Holds the arguments of a camera events upload so that invoking it later repeats
 * service.updateCameraEvents with the same context, phone id, event data and callback.
 */
package com.elsadex.instaxbo19.api

import android.content.Context
import com.elsadex.instaxbo19.api.callback.InstaxRestServiceCallback
import org.json.JSONObject

internal class CameraEventsUpdateRetry(
        private val service: InstaxRestService,
        private val context: Context,
        private val smartPhoneId: String,
        private val eventData: JSONObject,
        private val callback: InstaxRestServiceCallback
) : () -> Unit {

    override fun invoke() {
        service.updateCameraEvents(context, smartPhoneId, eventData, callback)
    }
}
