package com.elsadex.instaxbo19.ui

import com.elsadex.instaxbo19.util.InstaxPreferences

/**
 * Turns off the print gallery tutorial, clears the guidance dialog flag and invokes [onDone].
 */
class DismissPrintGalleryTutorial(
    val activity: BaseActivity,
    val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // The preference and flag are reset before [onDone], so the callback sees the tutorial
        // off.
        InstaxPreferences.shared.showPrintGalleryTutorial = false
        activity.isGuidanceDialogShowing = false
        onDone()
    }
}
