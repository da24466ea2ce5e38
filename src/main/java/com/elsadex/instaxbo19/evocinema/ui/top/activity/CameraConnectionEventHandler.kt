/*
 * Forwards each camera connection event's connected flag to the activity and ignores the rest of
 * the event.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.activity

import com.elsadex.instaxbo19.event.Events

class CameraConnectionEventHandler(private val activity: ECTopScreenActivity) : (Events.ECCameraConnectionEvent) -> Unit {
    override fun invoke(event: Events.ECCameraConnectionEvent) {
        activity.onCameraConnectionStatusChange(event.isConnected)
    }
}
