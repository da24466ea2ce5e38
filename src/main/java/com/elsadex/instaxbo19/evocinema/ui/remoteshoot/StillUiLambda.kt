/*
 * No-argument function that refreshes the activity's still-mode user interface.
 */
package com.elsadex.instaxbo19.evocinema.ui.remoteshoot

class StillUiLambda(val activity: ECRemoteShootActivity) : () -> Unit {
    override fun invoke() {
        activity.updateStillUI()
    }
}
