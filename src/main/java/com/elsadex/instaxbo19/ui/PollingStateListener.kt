/*
 * Listener that logs each PollingState event's flag, then copies it onto MainActivity.
 */
package com.elsadex.instaxbo19.ui

import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.event.Events

/**
 * Applies a polling state event to [activity].
 */
class PollingStateListener(private val activity: MainActivity) : (Events.PollingState) -> Unit {
    override fun invoke(eventState: Events.PollingState) {
        BTLog.i("Polling State Event Triggered, isPollingEnabled : " + eventState.isPollingEnabled)
        // Latest event wins; CheckUrlUploadLambda checks this flag before uploading.
        activity.isPollingEnabled = eventState.isPollingEnabled
    }
}
