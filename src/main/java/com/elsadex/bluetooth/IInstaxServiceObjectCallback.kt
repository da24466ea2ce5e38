/*
 * A completion callback that receives objects of type T1 from a task of type T2.
 */
package com.elsadex.bluetooth

interface IInstaxServiceObjectCallback<T1, T2> : IInstaxServiceCallback {
    fun onTaskStarted(task: T2)
    fun onObjectReceived(model: T1)
    fun onProcessingErrorOccured()
}
