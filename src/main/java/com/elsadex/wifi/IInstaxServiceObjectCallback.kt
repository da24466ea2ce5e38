/*
 * Callback for tasks that yield a result object of type T1, announced with the started task.
 */
package com.elsadex.wifi

interface IInstaxServiceObjectCallback<T1, Task> : IInstaxServiceCallback {

    fun onTaskStarted(task: Task)

    fun onObjectReceived(model: T1)
    fun onProcessingErrorOccured()

}
