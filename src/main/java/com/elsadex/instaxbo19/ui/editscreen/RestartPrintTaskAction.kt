/*
 * Action that can be invoked from any thread and moves its work onto the UI thread, where it
 * restarts the activity's print task and then shows the progress dialog.
 */
package com.elsadex.instaxbo19.ui.editscreen

import com.elsadex.instaxbo19.dialog.ProgressDialog

internal class RestartPrintTaskAction(
    private val activityRef: EditScreenActivity,
    private val dialog: ProgressDialog
) : () -> Unit {
    override fun invoke() {
        activityRef.runOnUiThread(
            runRestartPrintTask(
                activityRef,
                dialog
            )
        )
    }

    companion object {
        /**
         * Returns a lambda instead of running it, so runOnUiThread receives the work; when
         * printTask is null, only the dialog is shown.
         */
        private fun runRestartPrintTask(activityRef: EditScreenActivity, dialog: ProgressDialog) =
            {
                activityRef.printTask?.restartTask()
                dialog.show()
            }
    }
}
