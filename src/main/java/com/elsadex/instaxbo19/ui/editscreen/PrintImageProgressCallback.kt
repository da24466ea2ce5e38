/*
 * Receives print-task events from the Bluetooth service and shows them in the activity's progress
 * dialog, doing all UI work through runOnUiThread. onTaskStarted records the start time, keeps the
 * screen on and passes the task to both the shared Ref and the activity. onProgress updates the
 * bar and the percentage text. onCompleted turns the screen flag off, shows either a delayed error
 * or a success alert, and logs analytics. taskStart is only meaningful if onTaskStarted ran before
 * onCompleted.
 */
package com.elsadex.instaxbo19.ui.editscreen

import android.os.Handler
import android.os.Looper
import com.elsadex.bluetooth.IInstaxServiceProgressCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.task.BaseTask
import com.elsadex.bluetooth.task.PrintTask
import com.elsadex.bluetooth.util.ImageQualityMode
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.analytics.PRINTMode
import com.elsadex.instaxbo19.dialog.BaseDialogCallback
import com.elsadex.instaxbo19.dialog.DialogHelper
import com.elsadex.instaxbo19.dialog.ProgressDialog
import com.elsadex.instaxbo19.googleanalytics.GAEventHandler
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.InstaxPreferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID

class PrintImageProgressCallback(
    private val activity: EditScreenActivity,
    private val dialog: ProgressDialog,
    private val currentTask: Ref.ObjectRef<BaseTask>
) : IInstaxServiceProgressCallback<PrintTask> {

    /**
     * Start time in epoch milliseconds, written on the UI thread when the task starts.
     */
    var taskStart: Long = 0

    override fun onTaskStarted(task: PrintTask) {
        activity.runOnUiThread {
            taskStart = System.currentTimeMillis()
            activity.window?.decorView?.keepScreenOn = true
            BTLog.i("Printing task started ")
            dialog.messageText.text = activity.getString(2132017923)
            // Whoever holds the same Ref can reach the running task through it.
            currentTask.element = task
            activity.printTask = task
        }
    }

    override fun onCompleted(status: InstaxServiceStatus, instaxError: ResultCode?) {
        BTLog.e("Print Task completed status ,$status")
        // Dividing by 1000.0 keeps the fraction, so 2500 ms is logged as 2.5 sec.
        BTLog.i("#TIME : Total time taken for print image from device is " + (System.currentTimeMillis() - taskStart) / 1000.0 + " sec")
        activity.runOnUiThread {
            activity.window?.decorView?.keepScreenOn = false
            if (status != InstaxServiceStatus.OK) {
                // Short pauses around dismissing the progress dialog before the error is shown
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    dialog.dismiss()
                    // The error handler runs a further 500 ms after dismissal, so the error
                    // appears about one second after completion.
                    handler.postDelayed({ activity.handleError(status, instaxError) { } }, 500L)
                }, 500L)
            } else {
                // Counts a successful direct print under the same key that the cancel action later
                // checks against the review limit.
                InstaxPreferences.shared.updateCountForReview("direct_print_count")
                dialog.dismiss()
                DialogHelper.createDialogAlert(
                    activity,
                    activity.getString(2132017920),
                    activity.printPreviewDialog,
                    object : BaseDialogCallback {
                        // On cancelling the success alert, it may first ask for an in-app review,
                        // then returns the cropped path to the caller with result -1 (RESULT_OK)
                        // and closes the activity.
                        override fun onDialogCancelAction() {
                            if (Helper.reviewLimitReached("direct_print_count")) {
                                Helper.showInAppReview(activity) { }
                            }
                            activity.intent.putExtra("edited_image_path", activity.croppedImagePath)
                            activity.setResult(-1, activity.intent)
                            activity.finish()
                        }
                    }
                ).show()
            }
            // Logged for both success and failure, with the current slider values and whether 3D
            // LUT mode is on.
            GAEventHandler.logDirectPrintGAControl(
                status,
                instaxError,
                activity.binding.brightnessSeekBar.progress,
                activity.binding.contrastSeekBar.progress,
                activity.binding.saturationSeekBar.progress,
                activity.binding.expansionSeekBar.progress,
                activity.binding.rotationSeekBar.progress,
                activity.currentFilter,
                InstaxPreferences.shared.current3DLutStatus == ImageQualityMode.THREED_LUT_ON.value
            )
            if (status == InstaxServiceStatus.OK) {
                // RICH when the stored 3D LUT status equals THREED_LUT_ON, otherwise NATURAL.
                val printMode = (if (InstaxPreferences.shared.current3DLutStatus == ImageQualityMode.THREED_LUT_ON.value)
                    PRINTMode.RICH else PRINTMode.NATURAL).printMode
                // A fresh random id ties this success event to the print-analytics update that
                // follows.
                val printId = UUID.randomUUID().toString()
                InstaxAnalytics.shared.directPrintSuccess(
                    printMode,
                    Helper.currentDateTime,
                    activity.binding.expansionSeekBar.progress,
                    activity.binding.rotationSeekBar.progress,
                    activity.getCurrentFilter(),
                    activity.binding.brightnessSeekBar.progress,
                    activity.binding.contrastSeekBar.progress,
                    activity.binding.saturationSeekBar.progress,
                    printId
                )
                // The Default dispatcher moves the analytics update off the main thread.
                CoroutineScope(Dispatchers.Default).launch {
                    activity.updatePrintAnalytics(printId)
                }
            }
        }
    }

    override fun onProcessingErrorOccured() {
        activity.runOnUiThread {
            // Dismissed at once; the handler's callback dismisses again only while the activity is
            // not finishing.
            dialog.dismiss()
            activity.handleProcessingError {
                if (!activity.isFinishing) dialog.dismiss()
            }
        }
    }

    override fun onProgress(percent: Int) {
        activity.runOnUiThread {
            // The percent is shown as given, so 42 becomes "42 %".
            dialog.progressBar.progress = percent
            dialog.progressText.text = "$percent %"
        }
    }
}
