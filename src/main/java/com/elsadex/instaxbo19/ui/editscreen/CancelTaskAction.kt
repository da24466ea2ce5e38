/*
 * When invoked, cancels the task currently held by the shared reference, and does nothing while
 * that reference is null.
 */
package com.elsadex.instaxbo19.ui.editscreen

import com.elsadex.bluetooth.task.BaseTask
import kotlin.jvm.internal.Ref

class CancelTaskAction(
    private val taskRef: Ref.ObjectRef<BaseTask>
) : () -> Unit {
    override fun invoke() {
        taskRef.element?.cancel()
    }
}
