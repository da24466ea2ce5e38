/*
 * A progress callback for QR print download that reports total count, each media or cut video, and
 * sized progress.
 */
package com.elsadex.bluetooth

import com.elsadex.bluetooth.models.QRPrintTransferStatus

interface IInstaxQrPrintDownloadCallback<T> : IInstaxServiceProgressCallback<T> {
    fun onImageReceivingStarted(totalImageCount: Int)
    fun onMediaReceived(model: QRPrintTransferStatus)
    fun onCutVideoReceived(model: QRPrintTransferStatus)
    fun onProgressWithSize(progress: Int, size: Int)
}
