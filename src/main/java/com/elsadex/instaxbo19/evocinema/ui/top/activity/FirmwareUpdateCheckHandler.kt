/*
 * Passes each update-check event's update type and version straight to the activity's
 * firmware-or-app update method.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.activity

import com.elsadex.instaxbo19.event.Events
import com.elsadex.instaxbo19.util.ECUpdateType

class FirmwareUpdateCheckHandler(private val activity: ECTopScreenActivity) : (Events.FwAppUpdateCheckEvent) -> Unit {
    override fun invoke(event: Events.FwAppUpdateCheckEvent) {
        val updateType: ECUpdateType = event.updateType
        activity.firmwareOrAppVersionUpdate(updateType, event.version)
    }
}
