/*
 * Posts a RestartTaskRunnable of type 1 to the UI thread. That runnable calls
 * restartSendImageTaskOnUi, which restarts the held send-image task and then shows the progress
 * dialog.
 */
package com.elsadex.instaxbo19.ui.smartprint

import com.elsadex.bluetooth.task.BaseTask
import com.elsadex.bluetooth.task.SendPrintImageTask
import com.elsadex.instaxbo19.dialog.ProgressDialog

import kotlin.jvm.internal.Ref

/**
 * Restarts the SendImageTask and shows the progress dialog on the UI thread.
 */
class RestartSendImageTaskAction(private val fragment: SmartPrintFragment,
                                 private val taskRef: Ref.ObjectRef<BaseTask>,
                                 private val dialog: ProgressDialog) : () -> Unit {

    override fun invoke() {
        // Type 1 selects the send-image branch of RestartTaskRunnable.
        fragment.activity?.runOnUiThread(
                RestartTaskRunnable(taskRef, dialog, 1)
        )
    }

    companion object {
        fun restartSendImageTaskOnUi(taskRef: Ref.ObjectRef<BaseTask>, dialog: ProgressDialog) {
            // The element must hold a SendPrintImageTask, because a null or different task makes
            // this cast throw before the dialog is shown.
            val task = taskRef.element as SendPrintImageTask
            task.restartTask()
            dialog.show()
        }
    }
}
