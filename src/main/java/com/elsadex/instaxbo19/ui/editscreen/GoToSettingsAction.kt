/*
 * Adapts the settings navigation to an Int-taking button callback, which ignores the Int.
 */
package com.elsadex.instaxbo19.ui.editscreen

import android.app.Dialog
import android.os.Handler
import android.os.Looper

internal class GoToSettingsAction(
    private val activityRef: EditScreenActivity,
    private val dialog: Dialog?
) : (Int) -> Unit {
    override fun invoke(dummy: Int) {
        goToSettings(activityRef, dialog)
    }

    companion object {
        private fun goToSettings(activityRef: EditScreenActivity, dialog: Dialog?) {
            // The dismissal is queued first but runs 500 ms later, after gotoSettingsPage has
            // already been called; a null dialog skips it.
            Handler(Looper.getMainLooper()).postDelayed({
                dialog?.dismiss()
            }, 500L)
            activityRef.gotoSettingsPage()
        }
    }
}
