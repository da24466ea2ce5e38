/*
 * A firmware update callback that reports task start, percent progress with a backup flag, and
 * update start.
 */
package com.elsadex.bluetooth

interface IInstaxFwUpdateCallback<T> : IInstaxServiceCallback {
    fun onTaskStarted(task: T)
    fun onProgress(percent: Int, isDataBackup: Boolean)
    fun onFirmwareUpdateStarted(endTime: Int, fwProgramNumber: Int)
}
