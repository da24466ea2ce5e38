/*
 * Turns the camera's auto-transfer callbacks into shared transfer state, saved gallery entries and
 * UI callbacks. Cut-video pieces collect in the shared videoFolderName and videoInfo refs until
 * onMediaReceived builds one gallery item from them and resets both. Counts, sizes and progress
 * are kept on Camera.autoTransferInfo, and service.isTransferFinished decides whether onCompleted
 * reports success or failure. onCompleted saves the history, clears the shared state and schedules
 * a camera-info refresh, so callbacks arriving after it find autoTransferInfo null.
 */
package com.elsadex.instaxbo19.evocinema.bluetooth

import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass.ActionType
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.elsadex.bluetooth.IInstaxAutoImageDownloadCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.task.AutoImageDownloadTask
import com.elsadex.bluetooth.util.PrintingStatus
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.instaxbo19.analytics.AnalyticsHelperClass
import com.elsadex.instaxbo19.analytics.Cause
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.database.entity.evocinema.ECVideoInfo
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass.Camera
import com.elsadex.instaxbo19.evocinema.utility.ECCustomDateUtils
import com.elsadex.instaxbo19.evocinema.utility.ECHelper
import com.elsadex.instaxbo19.evocinema.utility.gallery.ECGalleryFileUtil
import com.elsadex.instaxbo19.util.FileSaveUtil
import com.elsadex.instaxbo19.util.InstaxPreferences
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * The Ref holders are changed in place, so the code that passed them in sees the same folder name,
 * video list and progress value as this listener.
 */
class AutoImageTransferListener(
    private val service: ECBluetoothServiceClass,
    private val videoFolderName: Ref.ObjectRef<String?>,
    private val videoInfo: Ref.ObjectRef<ArrayList<ECVideoInfo>>,
    private val onCompletedAction: (() -> Unit)?,
    private val progressVal: Ref.IntRef
) : IInstaxAutoImageDownloadCallback<AutoImageDownloadTask> {
    override fun onProgress(percent: Int) {
    }

    /**
     * The task is stored statically and the transfer is marked in progress before anything else,
     * so onCompleted still clears them if the storage check below cancels the transfer.
     */
    override fun onTaskStarted(task: AutoImageDownloadTask) {
        ECBluetoothServiceClass.autoImageDownloadTask = task
        service.isWifiSwitchedFromAutoTransfer = false
        service.lastTransferInfo?.transferAttempted = true
        service.autoImageTransferCallback?.onTaskStarted()
        Camera.autoTransferInfo?.isTransferInProgress = true
        // startTime is set only while it is still 0, so a task started again within the same
        // transfer keeps the first start time.
        if (Camera.autoTransferInfo?.startTime == 0L) {
            Camera.autoTransferInfo?.startTime = System.currentTimeMillis()
        }
        if (!FileSaveUtil.isInternalStorageAvailable()) {
            service.autoTransferCommonCallback?.onStorageFull()
            service.cancelAutoTransfer()
            // Resetting the flag makes the following onCompleted take the failure branch.
            service.isTransferFinished = false
        } else {
            service.autoTransferCommonCallback?.onStarted()
        }
    }

    override fun onCompleted(status: InstaxServiceStatus, instaxError: ResultCode?) {
        if (service.isTransferFinished) {
            service.lastTransferInfo.isSuccess = true
            // These !! throw if autoTransferInfo was already cleared when a finished transfer
            // completes.
            service.lastTransferInfo.lastTransferSize = Camera.autoTransferInfo?.totalSize!!
            service.lastTransferInfo.lastTransferredCount =
                Camera.autoTransferInfo?.totalTransferCount!!
            service.autoImageTransferCallback?.onCompleted(
                true,
                Camera.autoTransferInfo?.totalTransferCount!!,
                Camera.autoTransferInfo?.totalSize!!
            )
            service.autoTransferCommonCallback?.onComplete()
        } else {
            // The item in flight counts as not transferred, e.g. total 10 with
            // transferringItemCount 4 gives a balance of 10 - 3 = 7.
            service.lastTransferInfo.balanceTransferCount =
                (Camera.autoTransferInfo?.totalTransferCount ?: 0) - ((Camera.autoTransferInfo?.transferringItemCount ?: 0) - 1)
            service.lastTransferInfo.isSuccess = false
            service.isTransferFinished = true

            when (status) {
                InstaxServiceStatus.CONNECTION_LOSE -> {
                    AnalyticsHelperClass.logBtDisconnectEvent(Cause.CONNECTION_LOST)
                    service.autoImageTransferCallback?.onCompleted(false, 0)
                    service.autoTransferCommonCallback?.onError(status, instaxError)
                    service.onConnectionLossOccurred()
                    // After a lost connection the service is switched to AUTO_CONNECT and run
                    // straight away.
                    service.action = ActionType.AUTO_CONNECT
                    service.doAction()
                }

                InstaxServiceStatus.CANCELLED -> {
                    // A cancel caused by a Wi-Fi switch sends no completion callback here; the
                    // flag is reset to false at each task start.
                    if (!service.isWifiSwitchedFromAutoTransfer) {
                        service.autoImageTransferCallback?.onCompleted(
                            false, 0, 0, true
                        )
                        service.autoTransferCommonCallback?.onComplete()
                        Camera.autoTransferInfo = null
                    }
                }

                else -> {
                    // Failure is reported only for a transfer still marked in progress with a
                    // non-OK status. The last argument tells whether the error was
                    // AUTO_TRANSFER_CANCEL.
                    if (Camera.autoTransferInfo?.isTransferInProgress == true && status != InstaxServiceStatus.OK) {
                        service.autoImageTransferCallback?.onCompleted(
                            false, 0, 0, false, instaxError == ResultCode.AUTO_TRANSFER_CANCEL
                        )
                        service.autoTransferCommonCallback?.onError(status, instaxError)
                    }
                }
            }
        }

        onCompletedAction?.invoke()

        InstaxPreferences.shared.saveTransferHistory(service.lastTransferInfo)

        // Refresh the camera info once the transfer has wound down
        Handler(Looper.getMainLooper()).postDelayed({
            service.action = ActionType.CAMERA_INFO
            service.doAction()
        }, 500)
        // These resets run at once, while the CAMERA_INFO action above runs 500 ms later on the
        // main thread.
        Camera.autoTransferInfo = null
        progressVal.element = 0
        ECBluetoothServiceClass.autoImageDownloadTask = null
        service.allowAutoTransfer(false)
    }

    override fun onImageReceivingStarted(totalImageCount: Int) {
        Camera.autoTransferInfo?.isTransferInProgress = true
        service.isTransferFinished = false
        // The count is capped at the total, e.g. with a total of 3 a count of 3 stays 3 on a
        // further start event.
        if ((Camera.autoTransferInfo?.transferringItemCount ?: 0) < (Camera.autoTransferInfo?.totalTransferCount ?: 0)) {
            Camera.autoTransferInfo?.transferringItemCount =
                Camera.autoTransferInfo?.transferringItemCount!! + 1
        }
        // The !! throws when autoTransferInfo is null, and the catch only logs it.
        try {
            service.autoImageTransferCallback?.onImageReceivingStarted(Camera.autoTransferInfo?.transferringItemCount!!)
        } catch (e: Exception) {
            Log.e("InstaxBTSDK", "onImageReceivingStarted: $e")
        }
    }

    override fun onProcessingErrorOccured() {
    }

    override fun onCutVideoReceived(model: AutoImageDownloadTask.AutoTransferStatus) {
        Camera.autoTransferInfo?.apply {
            totalSize += model.pictureSize
        }
        // A folder name is generated for the first cut and reused for the following cuts until
        // onMediaReceived clears it.
        videoFolderName.element = videoFolderName.element ?: ECGalleryFileUtil.generateFileName()
        val gallery = ECGalleryFileUtil.saveTransferredGalleryCutVideoData(
            service.context,
            videoFolderName.element!!,
            model.fileStream,
            model.zydial,
            model.degree
        )
        videoInfo.element.add(gallery)
    }

    override fun onMediaReceived(model: AutoImageDownloadTask.AutoTransferStatus) {
        // All items are in when the running count equals both camera counts added, e.g. 5 images
        // plus 2 QR print items is done at item 7.
        val allReceived = Camera.autoTransferInfo?.transferringItemCount ==
                (Camera.cameraInfo?.autoImageTransferCount ?: 0) +
                (Camera.cameraInfo?.numOfQRPrintData ?: 0)

        Camera.autoTransferInfo?.apply {
            if (allReceived) {
                service.isTransferFinished = true
            }
        }

        Camera.autoTransferInfo?.isTransferInProgress = true

        // Only single-cut media add their size here, because onCutVideoReceived already adds the
        // size of each cut.
        if (model.numOfCuts == 1) Camera.autoTransferInfo?.apply {
            totalSize += model.pictureSize
        }

        if (!FileSaveUtil.isInternalStorageAvailable()) {
            service.autoTransferCommonCallback?.onStorageFull()
            service.cancelAutoTransfer()
        } else {
            val currentDate = Date()
            val media = ECGalleryItem(
                noOfCuts = model.numOfCuts,
                shootingDate = ECCustomDateUtils.stringToDate(model.dateStamp, "yyyyMMddHHmmss"),
                zydial = model.zydial!!,
                degree = model.degree!!,
                uid = videoFolderName.element,
                insertDate = currentDate,
                videoInfo = videoInfo.element
            )
            service.insertMediaDataToDataBase(
                fileType = model.fileType!!,
                printingStatus = PrintingStatus.NOT_PRINTED.value,
                bitmap = model.bitmap,
                ecGalleryItem = media,
                shootingDateTime = model.dateStamp,
            )
        }
        // The reset also runs after a storage-full cancel, so the collected cuts are dropped
        // either way.
        videoFolderName.element = null
        videoInfo.element = ArrayList()
    }

    override fun onProgressWithSize(progress: Int, size: Int) {
        Camera.autoTransferInfo?.isTransferInProgress = true
        // Integer average over all items, e.g. 50% of the third of 4 items with 200 already banked
        // gives (50 + 200) / 4 = 62.
        val calculatedProgress =
            (progress + (Camera.autoTransferInfo?.autoTransferProgress
                ?: 0)) / Camera.autoTransferInfo?.totalTransferCount!!
        // A finished item adds its 100 only after the calculation, so at 100 the example above
        // gives (100 + 200) / 4 = 75.
        if (progress == 100) Camera.autoTransferInfo?.apply {
            autoTransferProgress += progress
        }
        ECHelper.calculateTimeBasedOnProgress(
            size, calculatedProgress, service.autoImageTransferCallback
        )
    }
}
