/*
 * A generic callback for task start, percent progress and processing errors on top of completion.
 */
package com.elsadex.bluetooth

interface IInstaxServiceProgressCallback<T> : IInstaxServiceCallback {
    fun onTaskStarted(task: T)

    fun onProgress(percent: Int)
    fun onProcessingErrorOccured()
}
