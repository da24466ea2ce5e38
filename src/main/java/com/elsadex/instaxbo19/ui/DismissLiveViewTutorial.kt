package com.elsadex.instaxbo19.ui

import com.elsadex.instaxbo19.util.InstaxPreferences

/**
 * Turns off the live view tutorial, clears the guidance dialog flag and invokes [onDone].
 */
class DismissLiveViewTutorial(
    val activity: BaseActivity,
    val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Both flags are reset before [onDone] runs, so it sees them off.
        InstaxPreferences.shared.showLiveViewTutorial = false
        activity.isGuidanceDialogShowing = false
        onDone()
    }
}
