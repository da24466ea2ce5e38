package com.elsadex.instaxbo19.evocinema.ui.remoteshoot

import android.view.View

/**
 * MoreButtonClickAction
 *
 * A click handler (View click listener) for the "More" button in remote shoot mode.
 * This action triggers the handleMoreClick() function of the activity.
 */
class MoreButtonClickAction(
    private val activity: ECRemoteShootActivity     // Reference to the main activity
) : (View) -> Unit {

    /**
     * Handle More button click.
     */
    override fun invoke(view: View) {
        // The clicked View is ignored, and every click goes straight to the activity's
        // handleMoreClick.
        activity.handleMoreClick()
    }
}
