/*
 * When invoked, this function object posts a new PostUploadRunnable to the handler. The retried
 * upload check therefore starts on the handler's looper in a later pass, not inside the caller.
 */
package com.elsadex.instaxbo19.ui

import android.os.Handler
import android.widget.ProgressBar
import com.elsadex.bluetooth.task.URLUploadTask
import kotlin.jvm.internal.Ref

internal class PostRetryLambda(
    private val handler: Handler,
    private val activity: MainActivity,
    private val urlUploadTask: Ref.ObjectRef<URLUploadTask?>,
    private val imageReceiving: Ref.BooleanRef,
    private val progress: ProgressBar?,
) : () -> Unit {

    override fun invoke() {
        this.handler.post(
            PostUploadRunnable(
                this.activity,
                this.handler,
                this.urlUploadTask,
                this.imageReceiving,
                this.progress
            )
        )
    }
}
