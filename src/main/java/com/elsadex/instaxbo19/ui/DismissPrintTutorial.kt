package com.elsadex.instaxbo19.ui

import com.elsadex.instaxbo19.util.InstaxPreferences

/**
 * Turns off the print tutorial, clears the guidance dialog flag and invokes [onDone].
 */
class DismissPrintTutorial(
    val activity: BaseActivity,
    val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // The tutorial is stored as off before the guidance flag clears and [onDone] runs.
        InstaxPreferences.shared.showPrintTutorial = false
        activity.isGuidanceDialogShowing = false
        onDone()
    }
}
