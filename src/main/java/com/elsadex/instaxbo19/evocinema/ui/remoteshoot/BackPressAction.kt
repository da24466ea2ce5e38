package com.elsadex.instaxbo19.evocinema.ui.remoteshoot

/**
 * BackPressAction
 *
 * A wrapper for handling back actions in remote shoot mode.
 * Like BackButtonClickAction, it triggers the
 * handleBackButtonClickAction() function of the activity.
 */
class BackPressAction(
    private val activity: ECRemoteShootActivity     // Reference to the main activity
) : () -> Unit {

    /**
     * Handle back press.
     */
    override fun invoke() {
        // This uses the same handler as BackButtonClickAction, so a back press and the on-screen
        // button behave the same.
        activity.handleBackButtonClickAction()
    }
}
