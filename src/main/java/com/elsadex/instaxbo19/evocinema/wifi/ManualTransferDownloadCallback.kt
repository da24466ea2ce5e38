/*
 * Collects thumbnails from a manual image download into a caller-owned list and hands that list to
 * ManualTransferCallback when the task ends. onTaskStarted publishes the running task in the
 * static ECWifiServiceClass.manualImageDownloadTask, and onCompleted clears that reference unless
 * the status is OK.
 */
package com.elsadex.instaxbo19.evocinema.wifi

import com.elsadex.instaxbo19.evocinema.data.model.SelectiveTransferListModel
import com.elsadex.wifi.IInstaxManualImageDownloadCallback
import com.elsadex.wifi.enums.InstaxWifiServiceStatus
import com.elsadex.wifi.enums.WifiResultCode
import com.elsadex.wifi.task.ManualImageDownloadTask
import java.util.ArrayList

class ManualTransferDownloadCallback(private val callBack: ECWifiServiceClass.ManualTransferCallback,
                                     private val thumbnails: ArrayList<SelectiveTransferListModel>,
                                     private val service: ECWifiServiceClass
) : IInstaxManualImageDownloadCallback<ManualImageDownloadTask> {

    override fun onTaskStarted(task: ManualImageDownloadTask) {
        // Shared static slot, so a later download's onTaskStarted overwrites this one.
        ECWifiServiceClass.manualImageDownloadTask = task
    }

    override fun onMediaReceived(model: ManualImageDownloadTask.ManualTransferStatus) {
        // Inserting at index 0 keeps the newest first: images A then B give [B, A]. Each byte flag
        // is true only when present and equal to 1; a null bitmap throws here.
        thumbnails.add(0, SelectiveTransferListModel(
                model.bitmap!!,
                model.fileIndex,
                (model.transferStatus != null) && (model.transferStatus == 1.toByte()),
                model.duration,
                model.transferSchedule != null && model.transferSchedule == 1.toByte(),
                model.transferSchedule != null && model.transferSchedule == 1.toByte()
        ))

    }

    override fun onCompleted(status: InstaxWifiServiceStatus, instaxError: WifiResultCode?) {
        // Every branch hands the same list to the caller, so after an error it may hold only some
        // images.
        when (status) {
            InstaxWifiServiceStatus.OK -> callBack.onCompleted(thumbnails)
            InstaxWifiServiceStatus.CANCELLED -> {
                // Only cancellation also closes the task through the service, passing true.
                service.closeManualTransferTask(true)
                ECWifiServiceClass.manualImageDownloadTask = null
                callBack.onCompleted(thumbnails)
            }
            else -> {
                ECWifiServiceClass.manualImageDownloadTask = null
                callBack.onCompleted(thumbnails)
            }
        }
    }

    override fun onProgress(percent: Int) {

    }

    override fun onProcessingErrorOccured() {

    }

    override fun onMediaReceivingStarted(totalImageCount: Int) {
    }
}
