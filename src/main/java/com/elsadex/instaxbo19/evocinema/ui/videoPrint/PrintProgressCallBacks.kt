/*
 * Receives progress and result events for a video print sent over Bluetooth and turns them into UI
 * work on the activity. Most events post a VideoPrintRunnable or ActionRunnable to the UI thread,
 * while progress goes straight to the activity's progress dialog. A successful print is saved
 * either as a QR video record or as plain print history, and can count toward an in-app review
 * prompt. On errors and completions, the service's redirect flag and the print status decide
 * whether automatic transfer is switched back on. The companion holds UI-thread helpers that show,
 * update and clear the progress dialog and show error dialogs.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import android.util.Log
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.task.SendPrintImageTask
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.instaxbo19.analytics.Function
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.data.model.Content
import com.elsadex.instaxbo19.evocinema.ui.remoteshoot.ActionRunnable
import com.elsadex.instaxbo19.evocinema.utility.ECDialogUtil
import com.elsadex.instaxbo19.evocinema.utility.ECHelper
import com.elsadex.instaxbo19.evocinema.utility.PrintUtil
import com.elsadex.instaxbo19.util.DataSource
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.InstaxPreferences

internal class PrintProgressCallBacks(
    private val activity: ECVideoPrintActivity,
    private val qrData: Content?
) : ECBluetoothServiceClass.VideoPrintInfoProgressCallback {
    override fun onError() {
        // A transfer cancelled to let this print through resumes, as after a completion.
        if (ECBluetoothServiceClass.shared.isTransferCancelledForRedirecting) {
            ECBluetoothServiceClass.shared.enableAutoTransfer(true)
            ECBluetoothServiceClass.shared.isTransferCancelledForRedirecting = false
        }
        // The flag reset above runs even for a closing activity; only the UI update is skipped
        // when the activity is finishing or destroyed.
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.runOnUiThread(VideoPrintRunnable(activity, 3))
        }
    }

    override fun onPrintingImageStarted() {
        activity.runOnUiThread(VideoPrintRunnable(activity, 7))
    }

    override fun onProgress(percent: Int) {
        // Takes a percentage and does nothing while no progress dialog exists yet.
        activity.progress?.updateProgressBar(percent)
    }

    /**
     * All of this work is skipped when the activity is finishing or destroyed, including the
     * auto-transfer reset at the end.
     */
    override fun onCompleted(status: InstaxServiceStatus, instaxError: ResultCode?, byteArray: ByteArray, isQrPrint: Boolean) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            if (status == InstaxServiceStatus.OK) {
                if (isQrPrint) {
                    // With no gallery item the QR record is not saved, but the success runnable
                    // below still posts.
                    activity.galleryItem?.let { item ->
                        PrintUtil.savePrintedVideoQRToDB(
                            byteArray,
                            item,
                            qrData,
                            PrintSavedVideoListener(activity, item)
                        )
                    }
                } else {
                    // Plain prints pass the gallery item through to the history save even when it
                    // is null.
                    PrintUtil.savePrintHistoryToDB(
                        byteArray,
                        activity.galleryItem,
                        PrintSuccessAnalyticsHandler(activity),
                    )
                }
                activity.runOnUiThread(VideoPrintRunnable(activity, 4))
                activity.galleryItem?.let {
                    val dataSource = it.dataSource
                    // The remote-shoot print counter rises only for items whose data source
                    // matches the remote-transfer value. The review prompt appears once ECHelper
                    // reports that counter's limit reached.
                    if (dataSource != null && dataSource == DataSource.REMOTE_DATA_TRANSFER.value) {
                        InstaxPreferences.shared.updateCountForReview("ec_remote_shoot_print_count")
                        if (ECHelper.reviewLimitReachedForEvoCinema("ec_remote_shoot_print_count")) {
                            Helper.showInAppReview(activity, EmptyAction)
                        }
                    }
                }
            } else if (status == InstaxServiceStatus.CANCELLED) {
                activity.runOnUiThread(VideoPrintRunnable(activity, 5))
            } else {
                // Analytics falls back to UNKNOWN when no result code came back, while
                // ActionRunnable receives the original, possibly null, code.
                val error = instaxError ?: ResultCode.UNKNOWN
                activity.runOnUiThread(ActionRunnable(activity, 4, status, instaxError))
                InstaxAnalytics.shared.logPrintFailure(Function.GALLERY, error.value.toString())
            }
            // Auto transfer resumes after every successful print, and after any outcome when it
            // was paused for this print. A cancel or failure without the flag leaves auto transfer
            // unchanged.
            if (ECBluetoothServiceClass.shared.isTransferCancelledForRedirecting || status == InstaxServiceStatus.OK) {
                ECBluetoothServiceClass.shared.enableAutoTransfer(true)
                ECBluetoothServiceClass.shared.isTransferCancelledForRedirecting = false
            }
        }
    }

    override fun onSendImageStarted(task: SendPrintImageTask) {
        // The running send task is stored on the activity before the UI update is posted.
        activity.sendPrintImageTask = task
        activity.runOnUiThread(VideoPrintRunnable(activity, 6))
    }

    override fun onUrlAddressReceived(urlAddress: String) {
        Log.d("BTSDK", "onUrlAddressReceived: $urlAddress")
        // The QR link arrives on its own and is kept on the gallery item if one is set.
        activity.galleryItem?.qrUrl = urlAddress
    }

    companion object {
        @JvmStatic
        fun runPrintingImageStarted(activity: ECVideoPrintActivity) {
            // Once printing itself starts, the cancel button is hidden and the bar restarts from
            // zero under new text.
            activity.progress?.hideCancelButton()
            activity.progress?.updateProgressBar(0)
            activity.progress?.changeMainText(activity.getString(2132017397))
        }

        @JvmStatic
        fun runSendImageStarted(activity: ECVideoPrintActivity) {
            // The progress dialog is created and shown only on the first call; later calls reuse
            // the existing one.
            if (activity.progress == null) {
                activity.progress = activity.createProgressObject()
                activity.progress!!.show()
            }
        }

        @JvmStatic
        fun runErrorDialog(activity: ECVideoPrintActivity) {
            if (activity.progress != null) {
                activity.progress?.dismiss()
            }
            // Clearing the reference lets the next send create a fresh dialog instead of touching
            // a dismissed one.
            activity.progress = null
            // This always shows an invalid-response error with an unknown code, whatever caused
            // the failure.
            ECDialogUtil().showErrorMessageWithErrorCode(null, InstaxServiceStatus.INVALID_RESPONSE, ResultCode.UNKNOWN, activity).show()
            if (ECBluetoothServiceClass.shared.isTransferCancelledForRedirecting) {
                ECBluetoothServiceClass.shared.enableAutoTransfer(true)
                ECBluetoothServiceClass.shared.isTransferCancelledForRedirecting = false
            }
        }

        @JvmStatic
        fun runCompletedErrorDialog(
            activity: ECVideoPrintActivity,
            status: InstaxServiceStatus,
            transferError: ResultCode?,
        ) {
            if (activity.progress != null) {
                activity.progress?.dismiss()
            }
            activity.progress = null
            // The last argument is true only when the status is CONNECTION_LOSE.
            ECDialogUtil().showErrorMessageWithErrorCode(
                null,
                status,
                transferError,
                activity,
                status == InstaxServiceStatus.CONNECTION_LOSE
            ).show()
        }

        @JvmStatic
        fun dismissProgressOnCompleted(activity: ECVideoPrintActivity) {
            if (activity.progress != null) {
                activity.progress?.dismiss()
            }
            activity.progress = null
        }

        @JvmStatic
        fun dismissProgressOnCancelled(activity: ECVideoPrintActivity) {
            if (activity.progress != null) {
                activity.progress?.dismiss()
            }
            activity.progress = null
        }
    }
}
