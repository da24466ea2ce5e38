/*
 * Runs on the UI thread and routes by type code to the print or send-image restart helper, passing
 * the shared task reference and dialog.
 */
package com.elsadex.instaxbo19.ui.smartprint

import com.elsadex.bluetooth.task.BaseTask
import com.elsadex.instaxbo19.dialog.ProgressDialog

import kotlin.jvm.internal.Ref

/**
 * Restarts the current print task or send image task.
 */
class RestartTaskRunnable(private val taskRef: Ref.ObjectRef<BaseTask>,
                          private val dialog: ProgressDialog,
                          private val type: Int) : Runnable {

    override fun run() {
        // Only 0 selects the print restart, and every other value, not just 1, selects the
        // send-image restart.
        when (type) {
            0 -> RestartPrintTaskAction.restartPrintTaskOnUi(taskRef, dialog)
            else -> RestartSendImageTaskAction.restartSendImageTaskOnUi(taskRef, dialog)
        }
    }
}
