/*
 * Passes every connection event's flag to the activity; only on connection does it also hand over
 * the event to refresh the shooting mode, after the status update.
 */
package com.elsadex.instaxbo19.evocinema.ui.remoteshoot

import com.elsadex.instaxbo19.event.Events

/**
 * Handler forwarding connection changes to [ECRemoteShootActivity.onCameraConnectionStatusChange]
 */
class CameraConnectionHandler(val activity: ECRemoteShootActivity) : (Events.ECCameraConnectionEvent) -> Unit {
    override fun invoke(it: Events.ECCameraConnectionEvent) {
        activity.onCameraConnectionStatusChange(it.isConnected)
        if (it.isConnected) {
            activity.updateShootingModeOnReconnect(it)
        }
    }

}
