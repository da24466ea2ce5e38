/*
 * No-argument function that refreshes the activity's cine-mode user interface.
 */
package com.elsadex.instaxbo19.evocinema.ui.remoteshoot

class CineUiLambda(val activity: ECRemoteShootActivity) : () -> Unit {
    override fun invoke() {
        activity.updateCineUI()
    }
}
