/*
 * Same pattern as RestartPrintTaskAction, but for sendImageTask: invoke hands runOnUiThread a
 * lambda that restarts the send task, if there is one, and then shows the progress dialog.
 */
package com.elsadex.instaxbo19.ui.editscreen

import com.elsadex.instaxbo19.dialog.ProgressDialog

internal class RestartSendTaskAction(
    private val activityRef: EditScreenActivity,
    private val dialog: ProgressDialog
) : () -> Unit {
    override fun invoke() {
        activityRef.runOnUiThread(runRestartSendTask(activityRef, dialog))
    }

    companion object {
        private fun runRestartSendTask(activityRef: EditScreenActivity, dialog: ProgressDialog) =
            {
                activityRef.sendImageTask?.restartTask()
                dialog.show()
            }
    }
}
