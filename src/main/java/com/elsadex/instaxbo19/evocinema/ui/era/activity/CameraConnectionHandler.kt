/*
 * Forwards each camera connection event's isConnected flag to the activity's
 * onCameraConnectionStatusChange.
 */
package com.elsadex.instaxbo19.evocinema.ui.era.activity

import com.elsadex.instaxbo19.event.Events

class CameraConnectionHandler(private val activity: ERAActivity) : (Events.ECCameraConnectionEvent) -> Unit {
    override fun invoke(event: Events.ECCameraConnectionEvent) {
        activity.onCameraConnectionStatusChange(event.isConnected)
    }
}
