/*
 * Handles the callbacks of an automatic QR-print download from the camera: it saves each received
 * print, and any video cuts that belong to it, to the gallery and database, and reports progress
 * and outcome through the service's callbacks. Cuts must arrive before their media item, because
 * onMediaReceived reads what onCutVideoReceived put in videoFolderName and videoInfo and then
 * resets both. The running counters live in ECBluetoothServiceClass.Camera.autoTransferInfo. The
 * service's isTransferFinished flag decides whether onCompleted takes the success path, which
 * starts the image transfer, or the failure path, which saves history and asks for camera info.
 */
package com.elsadex.instaxbo19.evocinema.bluetooth

import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass.ActionType
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.elsadex.bluetooth.IInstaxQrPrintDownloadCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.models.QRPrintTransferStatus
import com.elsadex.bluetooth.task.AutoQrPrintDownloadTask
import com.elsadex.bluetooth.util.FileType
import com.elsadex.bluetooth.util.PrintingStatus
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.instaxbo19.analytics.AnalyticsHelperClass
import com.elsadex.instaxbo19.analytics.Cause
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.database.entity.evocinema.ECVideoInfo
import com.elsadex.instaxbo19.evocinema.utility.ECCustomDateUtils
import com.elsadex.instaxbo19.evocinema.utility.ECHelper
import com.elsadex.instaxbo19.evocinema.utility.gallery.ECGalleryFileUtil
import com.elsadex.instaxbo19.util.ECGalleryItemType
import com.elsadex.instaxbo19.util.FileSaveUtil
import com.elsadex.instaxbo19.util.InstaxPreferences
import kotlin.jvm.internal.Ref
import java.util.Date

/**
 * The constructor values come in Ref holders, so the resets and reassignments made here (progress
 * set to 0, a fresh video list) are seen by anyone else holding the same Ref.
 */
class AutoQrPrintDownloadCallback(
    private val service: ECBluetoothServiceClass,
    private val progressVal: Ref.IntRef,
    private val videoFolderName: Ref.ObjectRef<String?>,
    private val videoInfo: Ref.ObjectRef<ArrayList<ECVideoInfo>>
) : IInstaxQrPrintDownloadCallback<AutoQrPrintDownloadTask> {

    /**
     * Clears the saved items and flags from any previous run before anything is reported, and
     * stores the task in the companion field that onCompleted later sets back to null.
     */
    override fun onTaskStarted(task: AutoQrPrintDownloadTask) {
        service.transferredGalleryItems.clear()
        service.qrTransferCallback?.onTransferStarted()
        service.isWifiSwitchedFromAutoTransfer = false
        service.isTransferFinished = false
        service.lastTransferInfo?.transferAttempted = true
        service.autoImageTransferCallback?.onTaskStarted()
        ECBluetoothServiceClass.autoQrPrintDownloadTask = task

        // A start time is only recorded when none is set yet (0), so an existing start time
        // survives a restart of the task.
        if (ECBluetoothServiceClass.Camera.autoTransferInfo?.startTime == 0L) {
            ECBluetoothServiceClass.Camera.autoTransferInfo?.startTime = System.currentTimeMillis()
        }
        ECBluetoothServiceClass.Camera.autoTransferInfo?.isTransferInProgress = true

        // With no free internal storage the transfer is cancelled right away, and onStarted is
        // never sent.
        if (!FileSaveUtil.isInternalStorageAvailable()) {
            service.autoTransferCommonCallback?.onStorageFull()
            service.cancelAutoTransfer()
        } else {
            service.autoTransferCommonCallback?.onStarted()
        }
    }

    override fun onCompleted(status: InstaxServiceStatus, instaxError: ResultCode?) {
        // isTransferFinished is true here only once onMediaReceived has seen the last QR item, so
        // this is the normal end of the download.
        if (service.isTransferFinished) {
            // The !! throws if cameraInfo is null. Completion is reported only when video items
            // with a URL were saved and no auto image transfer is pending.
            if (service.transferredGalleryItems.size > 0 && ECBluetoothServiceClass.Camera.cameraInfo?.autoImageTransferCount!! == 0) {
                service.qrTransferCallback?.onTransferCompleted()
            }

            // Success figures are copied into lastTransferInfo only when the camera reported at
            // least one QR print and no images are waiting.
            if (ECBluetoothServiceClass.Camera.cameraInfo?.autoImageTransferCount == 0 && ECBluetoothServiceClass.Camera.cameraInfo?.numOfQRPrintData!! != 0) {
                service.lastTransferInfo?.isSuccess = true
                service.lastTransferInfo?.lastTransferSize =
                    ECBluetoothServiceClass.Camera.autoTransferInfo?.totalSize!!
                service.lastTransferInfo?.lastTransferredCount =
                    ECBluetoothServiceClass.Camera.autoTransferInfo?.totalTransferCount!!

                service.autoImageTransferCallback?.onCompleted(
                    true,
                    ECBluetoothServiceClass.Camera.autoTransferInfo?.totalTransferCount!!,
                    ECBluetoothServiceClass.Camera.autoTransferInfo?.totalSize!!
                )

                service.autoTransferCommonCallback?.onComplete()
            }
            progressVal.element = 0
            ECBluetoothServiceClass.autoQrPrintDownloadTask = null;

            // Image transfer follows the QR download. The QrTransferNotifier is passed only when QR
            // items were saved.
            service.startAutoImageTransfer(if (service.transferredGalleryItems.size > 0) QrTransferNotifier(service) else null)
        } else {
            // Counts the item in flight as not done. For example, with totalTransferCount 5 and
            // transferringItemCount 3, the balance is 5 - (3 - 1) = 3.
            service.lastTransferInfo?.balanceTransferCount =
                (ECBluetoothServiceClass.Camera.autoTransferInfo?.totalTransferCount ?: 0) -
                    ((ECBluetoothServiceClass.Camera.autoTransferInfo?.transferringItemCount ?: 0) - 1)
            service.lastTransferInfo?.isSuccess = false
            // The flag is set so that any later check of isTransferFinished sees this run as over.
            service.isTransferFinished = true

            when (status) {
                InstaxServiceStatus.CONNECTION_LOSE -> {
                    AnalyticsHelperClass.logBtDisconnectEvent(Cause.CONNECTION_LOST)
                    service.autoImageTransferCallback?.onCompleted(false)
                    service.autoTransferCommonCallback?.onError(status, instaxError)
                    service.onConnectionLossOccurred()
                    service.action = ActionType.AUTO_CONNECT
                    service.doAction()

                }
                InstaxServiceStatus.CANCELLED -> {
                    if (!service.isWifiSwitchedFromAutoTransfer) {
                        service.autoImageTransferCallback?.onCompleted(
                            false,
                            0,
                            isCancelled = true
                        )
                        service.autoTransferCommonCallback?.onComplete()
                    }
                }
                else -> {
                    // For other statuses, an error is reported only while a transfer is recorded
                    // as in progress. An OK status that lands here reports nothing.
                    if (ECBluetoothServiceClass.Camera.autoTransferInfo != null && ECBluetoothServiceClass.Camera.autoTransferInfo!!.isTransferInProgress && status != InstaxServiceStatus.OK) {
                        service.autoImageTransferCallback?.onCompleted(
                            false,
                            0,
                            isCancelled = instaxError == ResultCode.AUTO_TRANSFER_CANCEL
                        )
                        service.autoTransferCommonCallback?.onError(
                            status,
                            instaxError
                        )
                    }
                }
            }

            // History is saved after the status handling, so it holds the balance and failure set
            // above.
            InstaxPreferences.shared.saveTransferHistory(service.lastTransferInfo)

            // The camera info request runs 500 ms later on the main thread. By then
            // autoTransferInfo has already been set to null below.
            Handler(Looper.getMainLooper()).postDelayed(
                { requestCameraInfo(service) }, 500
            )

            ECBluetoothServiceClass.Camera.autoTransferInfo = null
            progressVal.element = 0
            ECBluetoothServiceClass.autoQrPrintDownloadTask = null;
        }
    }


    override fun onProgress(percent: Int) {

    }


    override fun onProgressWithSize(progress: Int, size: Int) {
        ECBluetoothServiceClass.Camera.autoTransferInfo?.isTransferInProgress = true

        progressVal.let {
            var progressInMillis: Int =
                ((ECBluetoothServiceClass.Camera.autoTransferInfo?.autoTransferProgress ?: 0) + progress)
            // Progress adds 100 per finished item and is spread over all items. With 4 items, 200
            // already stored and progress 50, the result is 250 / 4 = 62 percent. The !! throws if
            // autoTransferInfo is null.
            var progressPer = progressInMillis / ECBluetoothServiceClass.Camera.autoTransferInfo?.totalTransferCount!!

            //Taking track of the progress and adding progress from the current callback into it only in case when current progress is 100%
            if (progress == 100) {
                ECBluetoothServiceClass.Camera.autoTransferInfo?.autoTransferProgress =
                    ECBluetoothServiceClass.Camera.autoTransferInfo?.autoTransferProgress?.plus(
                        progress
                    ) ?: 0
            }

            ECHelper.calculateTimeBasedOnProgress(
                size,
                progressPer.toInt(),
                service.autoImageTransferCallback
            )
        }
    }

    override fun onCutVideoReceived(model: QRPrintTransferStatus) {
        ECBluetoothServiceClass.Camera.autoTransferInfo?.totalSize =
            ECBluetoothServiceClass.Camera.autoTransferInfo?.totalSize?.plus(
                model.videoSize
            )!!

        // One folder name is made for the first cut and reused for every later cut of the same
        // media item, until onMediaReceived resets it.
        videoFolderName.element = videoFolderName.element ?: ECGalleryFileUtil.generateFileName()

        // Each cut's saved data is appended, so the list holds the cuts in the order they arrived.
        videoInfo.element.add(
            ECGalleryFileUtil.saveTransferredGalleryCutVideoData(
                service.context,
                videoFolderName.element!!,
                model.videoReceived,
                model.zydial,
                model.degree
            )
        )

    }

    override fun onMediaReceived(model: QRPrintTransferStatus) {

        // The finish test runs before the rest of the method. It compares the current item index
        // with the camera's QR print count, so the item that makes them equal marks the transfer
        // finished.
        if (ECBluetoothServiceClass.Camera.autoTransferInfo?.transferringItemCount == ECBluetoothServiceClass.Camera.cameraInfo?.numOfQRPrintData) service.isTransferFinished =
            true

        ECBluetoothServiceClass.Camera.autoTransferInfo?.isTransferInProgress = true

        // The image size is counted only for single-cut items. Multi-cut items add their sizes
        // through onCutVideoReceived.
        if (model.numOfCuts == 1) {
            /*Total size accumulates both image and video sizes of the transferred media*/
            ECBluetoothServiceClass.Camera.autoTransferInfo?.totalSize =
                ECBluetoothServiceClass.Camera.autoTransferInfo?.totalSize?.plus(
                    model.imageSize
                )!!
        }

        if (!FileSaveUtil.isInternalStorageAvailable()) {
            service.autoTransferCommonCallback?.onStorageFull()
            service.cancelAutoTransfer()
        } else {
            // This timestamp is taken once, at the moment the item is saved, and is placed in the
            // gallery item.
            val now = Date()

            // An item counts as VIDEO when any cuts were collected for it. The QR position,
            // colour, URL and pending-upload flag are filled only in that case, and stay null for
            // plain images.
            val event = ECGalleryItem(
                0,
                0,
                if (videoInfo.element.size > 0) {
                    ECGalleryItemType.VIDEO.value
                } else {
                    ECGalleryItemType.IMAGE.value
                },
                model.numOfCuts,
                ECCustomDateUtils.stringToDate(model.dateStamp, "yyyyMMddHHmmss"),
                model.zydial,
                model.degree,
                if (videoInfo.element.size > 0) model.fileName else null,
                videoFolderName.element,
                null,
                qrXPosition = if (videoInfo.element.size > 0) model.qrXPosition else null,
                qrYPosition = if (videoInfo.element.size > 0) model.qrYPosition else null,
                qrColor = if (videoInfo.element.size > 0) model.qrColor.value else null,
                qrUrl = if (videoInfo.element.size > 0) {
                    model.urlAddress
                } else {
                    null
                },
                now,
                null,
                null,
                isQRCodeUploadPending = if (videoInfo.element.size > 0) {
                    true
                } else {
                    null
                },
                videoInfo = videoInfo.element
            )
            // Only video items with a QR URL are kept. Their count drives onTransferCompleted and
            // the QrTransferNotifier passed to startAutoImageTransfer.
            if (videoInfo.element.size > 0 && model.urlAddress.isNotEmpty()) {
                service.transferredGalleryItems.add(event)
            }

            // The bitmap is stored as a printed JPEG. The boolean tells the service whether this
            // item carries video.
            service.insertMediaDataToDataBase(
                FileType.JPEG.value,
                PrintingStatus.PRINTED.value,
                model.bitmap,
                videoInfo.element.size > 0,
                event,
                model.dateStamp
            )
        }
        // The reset also happens when storage was full. A new list is assigned rather than the old
        // one cleared, so the list object handed to the gallery item keeps its cuts.
        videoFolderName.element = null
        videoInfo.element = arrayListOf()
    }

    override fun onProcessingErrorOccured() {

    }

    override fun onImageReceivingStarted(totalImageCount: Int) {
        ECBluetoothServiceClass.Camera.autoTransferInfo?.isTransferInProgress = true
        service.isTransferFinished = false

        // The item index is capped at totalTransferCount. With a total of 3 and an index of 3, the
        // index stays at 3. A missing autoTransferInfo is read as 0 on both sides, so nothing is
        // incremented.
        if ((ECBluetoothServiceClass.Camera.autoTransferInfo?.transferringItemCount ?: 0) < (ECBluetoothServiceClass.Camera.autoTransferInfo?.totalTransferCount ?: 0)) {
            ECBluetoothServiceClass.Camera.autoTransferInfo?.transferringItemCount =
                ECBluetoothServiceClass.Camera.autoTransferInfo?.transferringItemCount!! + 1
        }

        // The 1-based item index is passed on. An exception, including the NullPointerException
        // from !! when autoTransferInfo is null, is logged and not rethrown.
        try {
            service.autoImageTransferCallback?.onImageReceivingStarted(
                ECBluetoothServiceClass.Camera.autoTransferInfo?.transferringItemCount!!
            )
        } catch (error: Exception) {
            Log.e("InstaxBTSDK", "onImageReceivingStarted: $error")
        }
    }

    companion object {
        /**
         * doAction takes no argument, so the request is passed through service.action, which is
         * set just before the call.
         */
        fun requestCameraInfo(service: ECBluetoothServiceClass) {
            service.action = ActionType.CAMERA_INFO
            service.doAction()
        }
    }
}
