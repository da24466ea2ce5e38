/*
 * Posts a RestartTaskRunnable of type 0 to the UI thread. That runnable calls
 * restartPrintTaskOnUi, which restarts the held print task and shows the progress dialog.
 */
package com.elsadex.instaxbo19.ui.smartprint

import com.elsadex.bluetooth.task.BaseTask
import com.elsadex.bluetooth.task.PrintTask
import com.elsadex.instaxbo19.dialog.ProgressDialog

import kotlin.jvm.internal.Ref

/**
 * Restarts the print task and shows the progress dialog on the UI thread.
 */
class RestartPrintTaskAction(private val fragment: SmartPrintFragment,
                             private val taskRef: Ref.ObjectRef<BaseTask>,
                             private val dialog: ProgressDialog) : () -> Unit {
    override fun invoke() {
        // Without an activity, nothing is posted, so no restart happens and no dialog is shown.
        fragment.activity?.runOnUiThread(
                RestartTaskRunnable(taskRef, dialog, 0)
        )
    }

    companion object {
        /**
         * If the element is null or not a PrintTask, no restart happens, but the dialog is still
         * shown.
         */
        fun restartPrintTaskOnUi(taskRef: Ref.ObjectRef<BaseTask>, dialog: ProgressDialog) {
            (taskRef.element as? PrintTask)?.restartTask()
            dialog.show()
        }
    }
}
