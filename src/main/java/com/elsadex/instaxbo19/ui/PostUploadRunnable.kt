/*
 * Runs one status-bar check on the activity and passes a CheckUrlUploadLambda as its completion.
 * That lambda receives this runnable along with the shared task cell, receiving flag and progress
 * bar.
 */
package com.elsadex.instaxbo19.ui

import android.os.Handler
import android.widget.ProgressBar
import com.elsadex.bluetooth.task.URLUploadTask
import kotlin.jvm.internal.Ref

internal class PostUploadRunnable(
    private val activity: MainActivity,
    private val handler: Handler,
    private val urlUploadTask: Ref.ObjectRef<URLUploadTask?>,
    private val imageReceiving: Ref.BooleanRef,
    private val progress: ProgressBar?,
) : Runnable {
    override fun run() {
        this.activity.checkAndUpdateStatusBar(
            completion = CheckUrlUploadLambda(
                this.activity,
                this.handler,
                this,
                this.urlUploadTask,
                this.imageReceiving,
                this.progress
            )
        )
    }
}
