package com.elsadex.instaxbo19.evocinema.ui.top.activity

import android.view.View

/**
 * Listener for hiding the top screen walkthrough.
 * Sets [ECTopScreenViewModel.showTopWalkthrough] to false when invoked.
 */
class HideTopWalkthroughListener(private val activity: ECTopScreenActivity) : (View) -> Unit {
    companion object {
        /**
         * Hides the walkthrough by setting the view model flag.
         *
         * @param activity The top screen activity instance.
         */
        fun hideWalkthrough(activity: ECTopScreenActivity) {
            // Sets a plain flag, so repeated calls are harmless.
            activity.viewModel.setShowTopWalkthrough(false)
        }
    }

    /**
     * Hides the walkthrough.
     *
     * @param view The view that received the click.
     */
    override fun invoke(view: View) {
        // The clicked view is ignored; any view using this listener hides the walkthrough.
        hideWalkthrough(activity)
    }
}
