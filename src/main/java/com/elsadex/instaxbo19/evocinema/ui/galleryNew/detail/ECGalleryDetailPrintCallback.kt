/*
 * Reports the progress of a gallery print task to the detail activity's progress dialog and closes
 * the dialog when the task ends. Each callback stops once the activity is finishing or destroyed,
 * so no dialog is touched on a closing screen. onCompleted and onProcessingErrorOccured still
 * clear the service's isPollingStopped flag before that check. On success, auto transfer is turned
 * back on and print logs are written; on failure, an error dialog is shown and the failure is sent
 * to analytics.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import com.elsadex.bluetooth.IInstaxServicePrintProgressCallbacks
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.task.ECPrintTask
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.analytics.DeletedItemType
import com.elsadex.instaxbo19.analytics.Function
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.utility.ECDialogUtil

class ECGalleryDetailPrintCallback(
    private val activity: ECGalleryDetailActivity
) : IInstaxServicePrintProgressCallbacks<ECPrintTask> {
    override fun onTaskStarted(task: ECPrintTask) {
        if (activity.isFinishing || activity.isDestroyed) return
        BTLog.i("ECBluetoothServiceClass, printing starts")
        activity.progress?.updateProgressBar(0)
        activity.progress?.changeMainText(activity.getString(2132017397))
    }

    override fun onUrlAddressReceived(currentUrlNum: Int, totalUrlNum: Int, urlAddress: String) {
    }

    override fun onProgress(percent: Int) {
        if (activity.isFinishing || activity.isDestroyed) return
        // Posting with runOnUiThread keeps the view update on the main thread, whichever thread
        // delivers the progress.
        activity.runOnUiThread {
            activity.progress?.updateProgressBar(percent)
        }
    }

    override fun onCompleted(status: InstaxServiceStatus, instaxError: ResultCode?) {
        // isPollingStopped is reset before the finishing check, so polling resumes even when the screen
        // is already closing.
        ECBluetoothServiceClass.shared.isPollingStopped = false
        if (activity.isFinishing || activity.isDestroyed) return
        if (status == InstaxServiceStatus.OK) {
            // Auto transfer is turned back on only on success, and only while the activity is
            // alive, because the finishing check returns earlier.
            ECBluetoothServiceClass.shared.enableAutoTransfer(true)
            activity.runOnUiThread {
                activity.progress?.dismiss()
                // Setting progress to null makes any later progress?. call do nothing, so a late
                // callback cannot touch a dismissed dialog.
                activity.progress = null
            }
            activity.handlePrintImageLog()
            activity.handleRePrintSuccessLog(DeletedItemType.SIMPLE_PRINT.value)
        } else {
            // A null error code is logged to analytics as UNKNOWN, while the dialog still receives
            // the original instaxError, which may be null.
            val error = instaxError ?: ResultCode.UNKNOWN
            activity.runOnUiThread {
                activity.progress?.dismiss()
                activity.progress = null
                ECDialogUtil().showErrorMessageWithErrorCode(null, status, instaxError, activity).show()
            }
            InstaxAnalytics.shared.logPrintFailure(Function.GALLERY, error.value.toString())
        }
    }

    override fun onProcessingErrorOccured() {
        ECBluetoothServiceClass.shared.isPollingStopped = false
        if (activity.isFinishing || activity.isDestroyed) return
        activity.runOnUiThread {
            activity.progress?.dismiss()
            activity.progress = null
        }
    }
}
