package com.elsadex.instaxbo19.ui

import com.elsadex.bluetooth.task.PrinterInfoTask
import com.elsadex.bluetooth.task.URLUploadTask
import kotlin.jvm.internal.Ref

/**
 * Runs one of two MainActivity steps, chosen by taskIndex.
 */
class MainActivityTaskRunnable(
    val activity: MainActivity,
    val ref: Ref.ObjectRef<*>,
    val taskIndex: Int
) : Runnable {
    /**
     * Only 0 picks the status-bar callback. Every other index, negatives included, picks
     * the URL upload callback.
     */
    override fun run() {
        when (taskIndex) {
            0 -> CheckAndUpdateStatusBarCallback.handleProcessingError(activity, ref as Ref.ObjectRef<PrinterInfoTask?>)
            else -> UrlUploadCallback.relayProcessingError(activity, ref as Ref.ObjectRef<URLUploadTask?>)
        }
    }
}
