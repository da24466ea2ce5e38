package com.elsadex.instaxbo19.evocinema.ui.era.activity

// Fetches or clears the activity data with the reset flag set
class FetchActivityDataAction(private val activity: ERAActivity) : () -> Unit {
    /**
     * resetFlag is fixed to true; this action never passes false.
     */
    override fun invoke() {
        activity.fetchOrClearActivityData(isToClear = true)
    }
}
