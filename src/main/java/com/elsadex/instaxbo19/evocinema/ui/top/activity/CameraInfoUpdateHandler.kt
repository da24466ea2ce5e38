/*
 * On each camera info update event, asks the activity to refresh camera info; the event's fields
 * go unused.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.activity

import com.elsadex.instaxbo19.event.Events

class CameraInfoUpdateHandler(private val activity: ECTopScreenActivity) : (Events.ECCameraInfoUpdateEvent) -> Unit {
    override fun invoke(event: Events.ECCameraInfoUpdateEvent) {
        activity.updateCameraInfo()
    }
}
