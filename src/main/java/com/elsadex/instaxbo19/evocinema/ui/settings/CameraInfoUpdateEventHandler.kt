/*
 * On each camera info update event, asks the settings screen to refresh its camera details.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings

import com.elsadex.instaxbo19.event.Events

class CameraInfoUpdateEventHandler(
    private val activity: ECSettingsScreenActivity
) : (Events.ECCameraInfoUpdateEvent) -> Unit {
    override fun invoke(event: Events.ECCameraInfoUpdateEvent) {
        activity.updateCameraInfo()
    }
}
