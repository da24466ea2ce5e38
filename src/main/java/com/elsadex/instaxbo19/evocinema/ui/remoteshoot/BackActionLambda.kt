/*
 * Adapts the activity's back-button handling into a no-argument function.
 */
package com.elsadex.instaxbo19.evocinema.ui.remoteshoot

class BackActionLambda(val activity: ECRemoteShootActivity) : () -> Unit {
    override fun invoke() {
        activity.handleBackButtonClickAction()
    }
}
