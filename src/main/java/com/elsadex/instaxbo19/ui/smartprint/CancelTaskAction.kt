/*
 * Cancels whatever task the shared reference holds when invoked.
 */
package com.elsadex.instaxbo19.ui.smartprint

import com.elsadex.bluetooth.task.BaseTask

import kotlin.jvm.internal.Ref

/**
 * Cancels the current task.
 */
class CancelTaskAction(private val taskRef: Ref.ObjectRef<BaseTask>) : () -> Unit {
    override fun invoke() {
        // A null element means no task is set yet, so nothing is cancelled.
        taskRef.element?.cancel()
    }
}
