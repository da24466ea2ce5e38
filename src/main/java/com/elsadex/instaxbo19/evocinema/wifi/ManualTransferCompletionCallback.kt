/*
 * Completion-only listener for a manual image download: the task, media and progress hooks are
 * empty, and on completion it calls setPollingStop(false) on the shared Bluetooth service and then
 * runs the caller's lambda.
 */
package com.elsadex.instaxbo19.evocinema.wifi

import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.wifi.IInstaxManualImageDownloadCallback
import com.elsadex.wifi.enums.InstaxWifiServiceStatus
import com.elsadex.wifi.enums.WifiResultCode
import com.elsadex.wifi.task.ManualImageDownloadTask

class ManualTransferCompletionCallback(private val onCompletion: () -> Unit) : IInstaxManualImageDownloadCallback<ManualImageDownloadTask> {

    override fun onTaskStarted(task: ManualImageDownloadTask) {

    }

    override fun onMediaReceived(model: ManualImageDownloadTask.ManualTransferStatus) {

    }

    override fun onCompleted(status: InstaxWifiServiceStatus, instaxError: WifiResultCode?) {
        // Done for every status, including cancellation and errors, and before onCompletion so the
        // lambda runs after the polling flag is changed.
        ECBluetoothServiceClass.shared.setPollingStop(false)
        onCompletion()
    }
    override fun onProgress(percent: Int) {

    }

    override fun onProcessingErrorOccured() {

    }

    override fun onMediaReceivingStarted(totalImageCount: Int) {
    }
}
