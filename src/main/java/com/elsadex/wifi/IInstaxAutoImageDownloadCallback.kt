/*
 * Automatic transfer events added to the base progress callbacks: the announced item count,
 * per-item status for cut videos and media, and size-aware progress.
 */
package com.elsadex.wifi

import com.elsadex.wifi.task.AutoImageDownloadTask

interface IInstaxAutoImageDownloadCallback<T> : IInstaxServiceProgressCallback<T> {

    fun onImageReceivingStarted(totalImageCount: Int)
    fun onCutVideoReceived(model: AutoImageDownloadTask.AutoTransferStatus)
    fun onMediaReceived(model: AutoImageDownloadTask.AutoTransferStatus)
    fun onProgressWithSize(progress: Int, size: Int)

}
