/*
 * Dispatches the OK action of the progress dialog by type code, passing the dialog, fragment and
 * shared task reference to a print-image or send-image error handler.
 */
package com.elsadex.instaxbo19.ui.smartprint

import com.elsadex.bluetooth.task.BaseTask
import com.elsadex.instaxbo19.dialog.ProgressDialog

import kotlin.jvm.internal.Ref

/**
 * Dispatches the dialog OK action to the print image or send image handler.
 */
class DialogOkRunnable(private val dialog: ProgressDialog,
                       private val fragment: SmartPrintFragment,
                       private val taskRef: Ref.ObjectRef<BaseTask>,
                       private val type: Int) : Runnable {

    override fun run() {
        // Only 0 selects the print-image handler, and any other value selects the send-image
        // handler.
        when (type) {
            0 -> DialogOkPrintImage.handleProcessingErrorUi(dialog, fragment, taskRef)
            else -> DialogOkSendImage.handleSendProcessingError(dialog, fragment, taskRef)
        }
    }
}
