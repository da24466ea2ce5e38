/*
 * Runnable that passes a delayed print start or retry to one of three targets chosen by kind. Kind
 * 0 goes to EditScreenActivity, 1 goes to SmartPrintFragment, and any other value goes to
 * PrintingHelper.
 */
package com.elsadex.instaxbo19.ui.editscreen

import com.elsadex.bluetooth.task.BaseTask
import com.elsadex.instaxbo19.dialog.ProgressDialog
import com.elsadex.instaxbo19.ui.smartprint.SmartPrintFragment
import com.elsadex.instaxbo19.util.print.PrintingHelper
import kotlin.jvm.internal.Ref

class DispatchRunnable(
    private val longArg: Long,
    private val target: Any,
    private val dialog: ProgressDialog,
    private val taskRef: Ref.ObjectRef<BaseTask>,
    private val kind: Int
) : Runnable {
    override fun run() {
        // target is cast to the class that kind selects, so a kind and target that do not match
        // throw ClassCastException when the runnable runs.
        when (kind) {
            0 -> EditScreenActivity.startPrintImage(longArg, target as EditScreenActivity, dialog, taskRef)
            1 -> SmartPrintFragment.retryPrintImage(longArg, target as SmartPrintFragment, dialog, taskRef)
            else -> PrintingHelper.retryPrintImage(longArg, target as PrintingHelper, dialog, taskRef)
        }
    }
}
