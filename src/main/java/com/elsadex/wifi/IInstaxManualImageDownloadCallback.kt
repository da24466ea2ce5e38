/*
 * Manual media transfer events added to the generic progress callbacks: the number of items to
 * receive and each item's transfer status.
 */
package com.elsadex.wifi

import com.elsadex.wifi.task.ManualImageDownloadTask

interface IInstaxManualImageDownloadCallback<T> : IInstaxServiceProgressCallback<T> {

    fun onMediaReceivingStarted(totalImageCount: Int)
    fun onMediaReceived(model: ManualImageDownloadTask.ManualTransferStatus)

}
