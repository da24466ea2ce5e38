/*
 * Runnable that resends image bytes by dispatching to one of three retry functions according to
 * type, passing every other constructor value through unchanged. The shared Ref holders let the
 * chosen function read and update the results and progress counter that its creator also holds.
 */
package com.elsadex.instaxbo19.ui.editscreen

import com.elsadex.instaxbo19.dialog.ProgressDialog
import com.elsadex.instaxbo19.ui.smartprint.SmartPrintFragment
import com.elsadex.instaxbo19.ui.smartprint.retrySendImage
import com.elsadex.instaxbo19.util.print.PrintingHelper
import com.elsadex.instaxbo19.util.print.resendImage
import kotlin.jvm.internal.Ref

// type selects the owner of ref: 0 = EditScreenActivity, 1 = SmartPrintFragment, otherwise PrintingHelper.
internal class SendImageRunnable(
    private val imageBytes: ByteArray,
    private val ref: Any,
    private val dialog: ProgressDialog,
    private val lastResults: Ref.ObjectRef<*>,
    private val progressTracker: Ref.IntRef,
    private val signalStart: Long,
    private val type: Int
) : Runnable {
    override fun run() {
        // Each branch casts ref with as, so a ref whose class does not match type throws
        // ClassCastException only when run executes, not at construction.
        when (type) {
            0 -> runSendImageRetry(
                imageBytes,
                ref as EditScreenActivity,
                dialog,
                lastResults,
                progressTracker,
                signalStart
            )
            1 -> retrySendImage(
                imageBytes,
                ref as SmartPrintFragment,
                dialog,
                lastResults,
                progressTracker,
                signalStart
            )
            else -> resendImage(
                imageBytes,
                ref as PrintingHelper,
                dialog,
                lastResults,
                progressTracker,
                signalStart
            )
        }
    }
}
