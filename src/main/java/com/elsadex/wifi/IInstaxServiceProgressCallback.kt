/*
 * Base callback for long-running tasks: the started task, percentage progress and a processing
 * error.
 */
package com.elsadex.wifi

interface IInstaxServiceProgressCallback<Task> : IInstaxServiceCallback {

    fun onTaskStarted(task: Task)

    fun onProgress(percent: Int)

    fun onProcessingErrorOccured()
}
