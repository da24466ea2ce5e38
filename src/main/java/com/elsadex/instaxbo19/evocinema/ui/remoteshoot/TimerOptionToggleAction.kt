package com.elsadex.instaxbo19.evocinema.ui.remoteshoot

import android.view.View
import com.elsadex.bluetooth.util.TimerOption
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.util.InstaxPreferences

/**
 * TimerOptionToggleAction
 *
 * A click handler (View click listener) that toggles the timer option for remote shoot mode.
 * When the timer button is clicked, it cycles through the available timer options:
 * OFF → TWO_SECONDS → TEN_SECONDS → OFF (loop)
 *
 * Features:
 * - Cycles through timer options on each click
 * - Updates the UI to reflect the new timer setting
 * - Saves the selected timer option to preferences
 * - Only works when camera is connected
 *
 * Used as a click listener for the timer toggle button.
 */
class TimerOptionToggleAction(
    private val activity: ECRemoteShootActivity     // Reference to the main activity
) : (View) -> Unit {

    /**
     * Handle timer button click.
     * Cycles through timer options and updates UI.
     */
    override fun invoke(view: View) {
        // Clicks while the camera is disconnected change nothing: the timer, the stored preference
        // and the UI all stay as they were.
        if (!activity.isCameraConnected())
            return
        // This when has no else branch, so adding a TimerOption value stops compilation here until
        // the value is placed in the cycle.
        activity.timer = when (activity.timer) {
            TimerOption.OFF -> TimerOption.TWO_SECONDS
            TimerOption.TWO_SECONDS -> TimerOption.TEN_SECONDS
            TimerOption.TEN_SECONDS -> TimerOption.OFF
        }
        BTLog.i("Timer value update call started: ${activity.flash} , ${activity.timer}")
        // The new option is stored first, and then the timer and flash controls are redrawn.
        InstaxPreferences.shared.ecTimerOption = activity.timer
        activity.updateTimerFlashSettingUI()
    }
}
