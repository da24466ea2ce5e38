package com.elsadex.instaxbo19.ui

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
     * Only 0 picks CheckAndUpdateStatusBarTask. Every other index, negatives included, picks
     * CheckUrlUploadTask.
     */
    override fun run() {
        when (taskIndex) {
            0 -> CheckAndUpdateStatusBarTask.handleProcessingError(activity, ref)
            else -> CheckUrlUploadTask.relayProcessingError(activity, ref)
        }
    }
}
