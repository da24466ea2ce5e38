package com.elsadex.instaxbo19.evocinema.ui.remoteshoot

import android.os.Handler
import android.os.Looper

/**
 * StopRecordingAction
 *
 * An action that stops video recording on the camera during remote shoot mode.
 * When invoked, it:
 * 1. Calls the remoteShootService to stop the recording
 * 2. Schedules a UI update to the stopped state after 100ms
 *    using RemoteShootActionRunnable
 */
class StopRecordingAction(
    private val activity: ECRemoteShootActivity     // Reference to the main activity
) : () -> Unit {

    /**
     * Stops recording and updates the UI shortly after.
     */
    override fun invoke() {
        // If remoteShootService is null, no stop is sent, but the UI update below is still
        // scheduled.
        activity.remoteShootService?.stopRecording()
        // This is posted to the main looper, so RemoteShootActionRunnable with code 5 runs on the
        // UI thread at least 100 ms after this call returns.
        Handler(Looper.getMainLooper()).postDelayed(
            RemoteShootActionRunnable(activity, 5),
            100
        )
    }

    companion object {
        /**
         * Update UI to show recording has stopped.
         */
        fun updateUiOnRecordingStop(activity: ECRemoteShootActivity) {
            activity.updateUiOnRecording(ECRemoteShootActivity.RecordingStatus.STOP)
        }
    }
}
