/*
 * A print progress callback that adds percent progress and URL addresses numbered current out of
 * total.
 */
package com.elsadex.bluetooth

interface IInstaxServicePrintProgressCallbacks<T> : IInstaxServiceCallback {
    fun onProcessingErrorOccured()
    fun onProgress(percent: Int)
    fun onTaskStarted(task: T)
    fun onUrlAddressReceived(currentUrlNum: Int, totalUrlNum: Int, urlAddress: String)
}
