/*
 * Follows one image transfer to the device and drives the progress dialog from its events.
 * onTaskStarted records the start time and stores the task in the shared reference, and onProgress
 * updates the bar on the UI thread. onCompleted does one of three things: it starts the print
 * step, schedules a resend of the same bytes while retries remain after a concurrent-request
 * status, or shows the error and logs analytics. The Ref holders belong to the caller, so every
 * write made here is visible to that caller and to later retries.
 */
package com.elsadex.instaxbo19.ui.editscreen

import android.os.Handler
import android.os.Looper
import com.elsadex.bluetooth.IInstaxServiceProgressCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.task.BaseTask
import com.elsadex.bluetooth.task.EncoderHelpers
import com.elsadex.bluetooth.task.SendPrintImageTask
import com.elsadex.bluetooth.util.ImageQualityMode
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.analytics.Function
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.dialog.ProgressDialog
import com.elsadex.instaxbo19.googleanalytics.GAEventHandler
import com.elsadex.instaxbo19.util.InstaxPreferences
import kotlin.jvm.internal.Ref

/**
 * taskStart, currentTask and retryCount are mutable holders, and the same objects are passed on to
 * each resend, so a retry keeps counting down from the same counter.
 */
class SendImageProgressCallback(
    private val taskStart: Ref.LongRef,
    private val dialog: ProgressDialog,
    private val activity: EditScreenActivity,
    private val currentTask: Ref.ObjectRef<BaseTask>,
    private val retryCount: Ref.IntRef,
    private val taskRetryDelay: Long,
    private val byteArray: ByteArray
) : IInstaxServiceProgressCallback<SendPrintImageTask> {

    override fun onTaskStarted(task: SendPrintImageTask) {
        BTLog.i("#TIME : Transfering image task started")
        // Start time that onCompleted reads to report how long the transfer took.
        taskStart.element = System.currentTimeMillis()
        dialog.messageText.text = activity.getString(2132017984)
        // The task is stored both on the activity and in the shared reference, and the reference
        // is what printImage and resends receive.
        activity.sendImageTask = task
        currentTask.element = task
    }

    /**
     * The update goes through runOnUiThread because views must be changed on the UI thread.
     */
    override fun onProgress(percent: Int) {
        activity.runOnUiThread { updateProgress(dialog, percent) }
    }

    override fun onCompleted(status: InstaxServiceStatus, instaxError: ResultCode?) {
        // Elapsed seconds since the time recorded in onTaskStarted, so 2500 ms gives 2.5.
        val endTime = (System.currentTimeMillis() - taskStart.element) / 1000.0
        BTLog.i("Total time taken for send image to device is $endTime sec")
        if (status == InstaxServiceStatus.OK) {
            BTLog.i(EncoderHelpers.concatStatus("Send print image task completed ,", status))
            // On success, the print step starts with the same dialog and task reference, and the
            // message changes to a different string resource.
            EditScreenActivity.printImage(taskRetryDelay, activity, dialog, currentTask)
            activity.runOnUiThread { dialog.messageText.text = activity.getString(2132017922) }
        } else if (status == InstaxServiceStatus.CONCURRENT_REQUEST && retryCount.element >= 0) {
            retryCount.element--
            Handler(Looper.getMainLooper()).postDelayed(
                { runSendImageRetry(byteArray, activity, dialog, currentTask, retryCount, taskRetryDelay) },
                taskRetryDelay
            )
        } else {
            // Any other status, and concurrent requests after the retries run out, end in failure
            // handling on the UI thread.
            activity.runOnUiThread { logDirectPrintFailure(activity, status, dialog, instaxError) }
        }
    }

    /**
     * Processing errors do not touch the retry counter and go straight to showProcessingError on
     * the UI thread.
     */
    override fun onProcessingErrorOccured() {
        activity.runOnUiThread { showProcessingError(dialog, activity) }
    }

    companion object {
        /**
         * Sets both the bar and its text label, so 40 is shown as "40 %".
         */
        fun updateProgress(dialog: ProgressDialog, progress: Int) {
            BTLog.i("Called print image send task progress event")
            dialog.progressBar.progress = progress
            dialog.progressText.text = "$progress %"
        }

        fun showProcessingError(dialog: ProgressDialog, activity: EditScreenActivity) {
            dialog.dismiss()
            // The activity's error handler receives a RestartSendTaskAction built from the same
            // activity and dialog.
            activity.handleProcessingError(RestartSendTaskAction(activity, dialog))
        }

        fun logDirectPrintFailure(
            activity: EditScreenActivity,
            status: InstaxServiceStatus,
            dialog: ProgressDialog,
            error: ResultCode?
        ) {
            // Clears keep-screen-on, and the null-checked calls skip this step if the window or
            // its decor view is null.
            activity.window?.decorView?.keepScreenOn = false
            BTLog.i(EncoderHelpers.concatStatus("Error in send print image task ,", status))
            // Short pauses around dismissing the progress dialog before the error is shown
            val handler = Handler(Looper.getMainLooper())
            // The dismiss runs after 500 ms and the error is shown 500 ms after that, about one
            // second after the failure, with NoOpAction as its callback.
            handler.postDelayed({
                dialog.dismiss()
                handler.postDelayed({ activity.handleError(status, error, NoOpAction) }, 500L)
            }, 500L)
            // With a null error, error?.value is null and toString gives the text "null".
            InstaxAnalytics.shared.logPrintFailure(Function.DIRECT_PRINT, error?.value.toString())
            val binding = activity.binding
            // Records the failure with the current brightness, contrast, saturation, expansion and
            // rotation bar positions, the active filter, and whether the stored 3D LUT setting
            // equals THREED_LUT_ON.
            GAEventHandler.logDirectPrintGAControl(
                status,
                error,
                binding.brightnessSeekBar.progress,
                binding.contrastSeekBar.progress,
                binding.saturationSeekBar.progress,
                binding.expansionSeekBar.progress,
                binding.rotationSeekBar.progress,
                activity.currentFilter,
                InstaxPreferences.shared.current3DLutStatus == ImageQualityMode.THREED_LUT_ON.value
            )
        }

        /**
         * Starts a new send of the same bytes through EditScreenActivity.sendImage, passing on the
         * shared task reference and the counter that has already been decreased.
         */
        fun runSendImageRetry(
            byteArray: ByteArray,
            activity: EditScreenActivity,
            dialog: ProgressDialog,
            currentTask: Ref.ObjectRef<BaseTask>,
            retryCount: Ref.IntRef,
            taskRetryDelay: Long
        ) {
            EditScreenActivity.sendImage(activity, dialog, currentTask, retryCount, taskRetryDelay, byteArray)
        }
    }
}
