package com.elsadex.instaxbo19.evocinema.ui.remoteshoot

/**
 * The Lambda function holding the implementation of [ECRemoteShootActivity.handleBackButtonClickAction]
 */
class BackButtonActionLambda(val activity: ECRemoteShootActivity) : () -> Unit {
    /**
     * Delegates to the activity so every back path shares one implementation.
     */
    override fun invoke() {
        activity.handleBackButtonClickAction()
    }
}
