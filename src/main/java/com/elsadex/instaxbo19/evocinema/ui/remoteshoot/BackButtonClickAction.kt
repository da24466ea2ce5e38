package com.elsadex.instaxbo19.evocinema.ui.remoteshoot

/**
 * BackButtonClickAction
 *
 * A simple action wrapper for handling back button clicks in remote shoot mode.
 * This action triggers the handleBackButtonClickAction() function of the activity.
 */
class BackButtonClickAction(
    private val activity: ECRemoteShootActivity     // Reference to the main activity
) : () -> Unit {

    /**
     * Handle back button click.
     */
    override fun invoke() {
        // This uses the same handler as BackPressAction, so the on-screen button and a back press
        // behave the same.
        activity.handleBackButtonClickAction()
    }
}
