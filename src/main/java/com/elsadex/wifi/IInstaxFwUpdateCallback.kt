/*
 * Firmware update events: task start, percentage progress with a data-backup flag, and the update
 * start.
 */
package com.elsadex.wifi

interface IInstaxFwUpdateCallback<T> : IInstaxServiceCallback {

    fun onTaskStarted(task: T)

    fun onProgress(percent: Int, isDataBackup: Boolean)
    fun onFirmwareUpdateStarted(endTime: Int, fwProgramNumber: Int)

}
