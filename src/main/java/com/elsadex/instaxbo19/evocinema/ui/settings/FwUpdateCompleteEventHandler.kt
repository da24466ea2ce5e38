/*
 * On each firmware update completion event, asks the settings screen to refresh the displayed
 * current firmware version.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings

import com.elsadex.instaxbo19.event.Events

class FwUpdateCompleteEventHandler(
    private val activity: ECSettingsScreenActivity
) : (Events.ECFwUpdateCompleteEvent) -> Unit {
    override fun invoke(event: Events.ECFwUpdateCompleteEvent) {
        activity.setCurrentFWVersion()
    }
}
