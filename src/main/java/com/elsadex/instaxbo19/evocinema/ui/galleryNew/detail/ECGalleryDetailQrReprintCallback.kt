/*
 * Drives the progress dialog for a QR reprint sent through the Bluetooth service and restores the
 * service's state afterwards. Success closes the dialog and writes print logs tagged QR_PRINT. Any
 * failure except CANCELLED closes the dialog and shows an error, and a cancellation leaves the
 * dialog as it is. Auto transfer is turned back on, and isTransferCancelledForRedirecting cleared,
 * either on success or when the transfer had been cancelled for redirecting.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.task.SendPrintImageTask
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.analytics.DeletedItemType
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.utility.ECDialogUtil

class ECGalleryDetailQrReprintCallback(
    private val activity: ECGalleryDetailActivity
) : ECBluetoothServiceClass.VideoPrintInfoProgressCallback {
    override fun onPrintingImageStarted() {
        if (activity.isFinishing || activity.isDestroyed) return
        BTLog.i("ECBluetoothServiceClass, printing starts")
        activity.progress?.updateProgressBar(0)
        activity.progress?.changeMainText(activity.getString(2132017397))
    }

    override fun onUrlAddressReceived(urlAddress: String) {
    }

    override fun onProgress(percent: Int) {
        activity.progress?.updateProgressBar(percent)
    }

    override fun onSendImageStarted(task: SendPrintImageTask) {
        // The start of the image send is passed to the activity together with its
        // SendPrintImageTask.
        activity.handleTaskStarted(task)
    }

    override fun onCompleted(
        status: InstaxServiceStatus,
        instaxError: ResultCode?,
        byteData: ByteArray,
        isQrPrint: Boolean
    ) {
        // isPollingStopped is reset even when the activity is finishing, so polling is never left
        // stopped.
        ECBluetoothServiceClass.shared.isPollingStopped = false
        if (activity.isFinishing || activity.isDestroyed) return
        when {
            status == InstaxServiceStatus.OK -> {
                activity.runOnUiThread {
                    activity.progress?.dismiss()
                    activity.progress = null
                }
                activity.handlePrintImageLog()
                activity.handleRePrintSuccessLog(DeletedItemType.QR_PRINT.value)
            }
            // CANCELLED matches neither branch, so the progress dialog is neither dismissed nor
            // replaced by an error for it.
            status != InstaxServiceStatus.CANCELLED -> {
                activity.runOnUiThread {
                    activity.progress?.dismiss()
                    activity.progress = null
                    // The trailing flag is true only when the status is CONNECTION_LOSE.
                    ECDialogUtil().showErrorMessageWithErrorCode(
                        null,
                        status,
                        instaxError,
                        activity,
                        status == InstaxServiceStatus.CONNECTION_LOSE
                    ).show()
                }
            }
        }
        // This runs for every status while the activity is alive. For example, CANCELLED with the
        // redirect flag false leaves auto transfer off, while OK always turns it back on.
        if (ECBluetoothServiceClass.shared.isTransferCancelledForRedirecting || status == InstaxServiceStatus.OK) {
            ECBluetoothServiceClass.shared.enableAutoTransfer(true)
            ECBluetoothServiceClass.shared.isTransferCancelledForRedirecting = false
        }
    }

    override fun onError() {
        ECBluetoothServiceClass.shared.isPollingStopped = false
        if (activity.isFinishing || activity.isDestroyed) return

        activity.runOnUiThread {
            activity.progress?.dismiss()
            activity.progress = null
            // On error, the redirect flag alone decides whether auto transfer is restored; this
            // check runs on the UI thread after the dialog closes.
            if (ECBluetoothServiceClass.shared.isTransferCancelledForRedirecting) {
                ECBluetoothServiceClass.shared.enableAutoTransfer(true)
                ECBluetoothServiceClass.shared.isTransferCancelledForRedirecting = false
            }
        }
    }
}
