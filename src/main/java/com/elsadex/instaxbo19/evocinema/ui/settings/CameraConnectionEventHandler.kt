/*
 * Forwards each camera connection event to the settings screen, which refreshes auto-transfer
 * controls, connection state and firmware version in that order.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings

import com.elsadex.instaxbo19.event.Events

class CameraConnectionEventHandler(
   private val activity: ECSettingsScreenActivity
) : (Events.ECCameraConnectionEvent) -> Unit {
    override fun invoke(event: Events.ECCameraConnectionEvent) {
        activity.updateAutoTransferUI(event.isConnected)
        activity.onCameraConnectionStatusChange(event.isConnected)
        activity.setCurrentFWVersion()
    }
}
