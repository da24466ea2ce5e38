/*
 * Callback that posts the graph update to the UI thread through EraActivityRunnable, passing the
 * reset flag along.
 */
package com.elsadex.instaxbo19.evocinema.ui.era.activity

class GraphRefreshTask(private val activity: ERAActivity, private val resetFlag: Boolean) : () -> Unit {
    override fun invoke() {
        activity.runOnUiThread(EraActivityRunnable(activity,resetFlag))
    }

    companion object {
        /**
         * Redraws the graph first, then either marks the view model as reset or logs the activity
         * view and closes any progress dialog.
         */
        fun postGraphUpdate(activity: ERAActivity, resetFlag: Boolean) {
            activity.changeGraph()
            if (resetFlag) {
                // Mark the activity data as reset in the ViewModel
                activity.viewModel.updateActivityResetFlag(true)
            } else {
                activity.handleActivityViewLog()
                activity.dialog?.dismiss()
            }
        }
    }
}
