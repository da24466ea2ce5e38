/*
 * QR print transfer events that mirror the automatic download callback, but report
 * QRPrintTransferStatus for cut videos and media, plus size-aware progress.
 */
package com.elsadex.wifi

import com.elsadex.wifi.models.QRPrintTransferStatus

interface IInstaxQrPrintDownloadCallback<T> : IInstaxServiceProgressCallback<T> {

    fun onImageReceivingStarted(totalImageCount: Int)
    fun onCutVideoReceived(model: QRPrintTransferStatus)
    fun onMediaReceived(model: QRPrintTransferStatus)
    fun onProgressWithSize(progress: Int, size: Int)

}
