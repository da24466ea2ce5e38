package com.elsadex.instaxbo19.ui

import com.elsadex.bluetooth.task.URLUploadTask
import kotlin.jvm.internal.Ref

/**
 * Restarts the referenced upload task, if there is one.
 */
class RestartUploadLambda(val taskRef: Ref.ObjectRef<URLUploadTask?>) : () -> Unit {
    override fun invoke() {
        // The reference is read at call time; a null task is skipped.
        taskRef.element?.restartTask()
    }
}
