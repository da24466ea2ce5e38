/*
 * A progress callback for automatic image download, with hooks for the total count, each media or
 * cut video, and sized progress.
 */
package com.elsadex.bluetooth

import com.elsadex.bluetooth.task.AutoImageDownloadTask

interface IInstaxAutoImageDownloadCallback<T> : IInstaxServiceProgressCallback<T> {
    fun onImageReceivingStarted(totalImageCount: Int)
    fun onMediaReceived(model: AutoImageDownloadTask.AutoTransferStatus)
    fun onCutVideoReceived(model: AutoImageDownloadTask.AutoTransferStatus)
    fun onProgressWithSize(progress: Int, size: Int)
}
