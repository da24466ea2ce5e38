/*
 * Runs one print of an image file on the printer through InstaxBo19Service, showing a
 * ProgressDialog throughout and reporting the outcome through onComplete. startPrinting decodes
 * the image and copies it into the temp directory, optionally compresses it, checks its size,
 * reads it into bytes and sends them; only when the send finishes OK does it wait until the
 * service is not loading and start the print task. Both stages share one progress dialog and a
 * currentTask reference, so the dialog's cancel reaches whichever task is running. The fields keep
 * the last task of each kind so a processing error can restart it after a wait. Failures go
 * through endFailedPrint and handleError, which choose between an update prompt, a plain error
 * alert and, on a lost connection, clearing the app's connection state.
 */
package com.elsadex.instaxbo19.util.print

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.elsadex.bluetooth.IInstaxServiceProgressCallback
import com.elsadex.bluetooth.InstaxBo19Service
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.task.BaseTask
import com.elsadex.bluetooth.task.PrintTask
import com.elsadex.bluetooth.task.SendPrintImageTask
import com.elsadex.bluetooth.util.Compressor
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.InstaxApplication
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.analytics.Cause
import com.elsadex.instaxbo19.analytics.Function
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.dialog.BaseDialogCallback
import com.elsadex.instaxbo19.dialog.DialogHelper
import com.elsadex.instaxbo19.dialog.ProgressDialog
import com.elsadex.instaxbo19.googleanalytics.AppEventHandler
import com.elsadex.instaxbo19.util.FileSaveUtil
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.ImageUtil
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.NonFatalErrorCodes
import com.elsadex.instaxbo19.util.StorageManager
import com.elsadex.instaxbo19.util.StringConstants
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Timer
import java.util.TimerTask

/**
 * onComplete gets true only after the user closes the print-complete dialog, and false for
 * failures before the send, a failed send or a failed print.
 */
class PrintingHelper(private val context: Activity, private val  imagePath: String,private val  printPreviewDialog: Dialog?, private val onComplete: (Boolean) -> Unit) {
    /**
     * Set in the send callback's onTaskStarted and kept so restartSendTask can restart the
     * transfer after a processing error.
     */
    private var sendImageTask: SendPrintImageTask? = null
    /**
     * Set on the UI thread in the print callback's onTaskStarted and kept for restartPrintTask.
     */
    private var printTask: PrintTask? = null

    /**
     * Builds a dialog that back press and outside touches cannot close, so it goes away only
     * through its button or a timer; the lambda adds title, message and buttons.
     */
    private fun createAlertDialog(dialogBuilder: (builder: AlertDialog.Builder) -> Unit): AlertDialog {
        val builder = AlertDialog.Builder(context, R.style.YourDialogTheme)
        builder.setCancelable(false)
        dialogBuilder(builder)
        return builder.create()
    }

    /**
     * Same as createAlertDialog but leaves the builder's cancelable default, so the update prompt
     * can be dismissed without updating.
     */
    private fun showAlertDialogUpdation(dialogBuilder: (builder: AlertDialog.Builder) -> Unit): AlertDialog {
        val builder = AlertDialog.Builder(context, R.style.YourDialogTheme)
        dialogBuilder(builder)
        return builder.create()
    }

    /**
     * Defaults the label to the localized OK string; the click passes only the button index to
     * handleClick.
     */
    private fun AlertDialog.Builder.positiveButton(
        text: String = context.getString(R.string.ok),
        handleClick: (Int) -> Unit = {}) {
        setPositiveButton(text) { dialog,which -> handleClick(which) }
    }

    // The click always opens the store page; handleClick is not used
    private fun AlertDialog.Builder.updateButton(
        text: String = context.getString(R.string.update).replace("\"", context.getString(R.string.app_name)),
        handleClick: (Int) -> Unit = {}) {
        // The label replaces each double-quote character of the update string with the app name.
        setPositiveButton(text) { dialog,which ->
            val intent =
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)
                )
            // Opens the app's own listing through a market: URI built from the package name.
            context.startActivity(intent)
        }
    }

    /**
     * Short pauses around dismissing the progress dialog before the error is shown; the caller is
     * told at once that the print failed.
     */
    private fun endFailedPrint(dialog: ProgressDialog, status: InstaxServiceStatus, instaxError: ResultCode?) {
        // Both delays run on the main looper, so the dismiss and the error dialog happen on the UI
        // thread about 500 ms and 1000 ms after the call.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            dialog.dismiss()
            handler.postDelayed({ handleError(status, instaxError) {} }, 500L)
        }, 500L)
        onComplete(false)
    }

    /**
     * Does nothing for OK and for CANCELLED, so a user cancel ends silently. APP_UPDATE_REQUIRED
     * logs a non-fatal event and shows the cancelable update prompt; every other status shows a
     * non-cancelable alert whose OK button runs completion.
     */
    internal fun handleError(
        status: InstaxServiceStatus, instaxError: ResultCode?, completion: () -> Unit,
    ) {
        if (status != InstaxServiceStatus.OK) {
            if (status == InstaxServiceStatus.CANCELLED) {
                return
            }
            if (status == InstaxServiceStatus.APP_UPDATE_REQUIRED) {

                // Logs the status and its errorCode as a non-fatal event before the prompt is
                // shown.
                when (status) {
                    InstaxServiceStatus.INSTAX_ERROR -> if (instaxError != ResultCode.NOW_PRINTING_ERROR) {
                        AppEventHandler.logNonFatalEvent(instaxError?.value ?: 0, "$instaxError")
                    }
                    else -> AppEventHandler.logNonFatalEvent(status.errorCode, "$status")
                }

                BTLog.e("App update required compare with client device information and device information ${status}")
                showAlertDialogUpdation {
                    it.setTitle(it.context.getString(R.string.update_available))
                    it.setMessage(it.context.getString(R.string.please_update).replace("\"", it.context.getString(R.string.app_name)))
                    it.updateButton(handleClick = { completion() })
                }.show()
            } else {
                BTLog.e("Connection error $status")
                val dialog = createAlertDialog {
                    it.setTitle(R.string.app_name)
                    it.setMessage(StringConstants.getErrorString(it.context, status, instaxError))
                    it.positiveButton(handleClick = { completion() })
                }
                dialog.show()
                // A lost connection also marks the app as disconnected, forgets the device and
                // logs the disconnect cause.
                if (status == InstaxServiceStatus.CONNECTION_LOSE) {
                    BTLog.e("Connection error $status")
                    InstaxApplication.isConnected = false
                    InstaxApplication.connectedDevice = null
                    val cause = Cause.CONNECTION_LOST
                    InstaxAnalytics.shared.logBtDisconnect(cause)

                    // Five seconds after the alert appears it is dismissed and completion runs,
                    // both from the Timer's own background thread.
                    val timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            // Cancelling the timer from inside its own task ends its thread after
                            // this single run.
                            timer.cancel()
                            dialog.dismiss()
                            completion()
                        }
                    }, 5000)
                }
            }
        }
    }

    /**
     * Shows a message-only alert with no buttons, then waits for the printer and calls completion
     * from the Timer thread, which is why callers wrap their restart in runOnUiThread.
     */
    internal fun handleProcessingError(completion: () -> Unit) {
        var dialog: AlertDialog? = null
        // The dialog is skipped when the activity is finishing or destroyed, but the timer still
        // runs, so completion is called either way.
        if (!context.isFinishing && !context.isDestroyed) {
            dialog = createAlertDialog {
                it.setMessage(StringConstants.getErrorString(it.context, InstaxServiceStatus.INSTAX_ERROR, ResultCode.NOW_PRINTING_ERROR))
                it.setCancelable(false)
            }
            dialog.show()
        }
        // printWaitTime seconds plus three seconds, in milliseconds: a wait time of 10 gives 10 *
        // 1000 + 3000 = 13000 ms.
        val delay = InstaxApplication.printWaitTime * 1000 + 3000L

        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                dialog?.dismiss()
                completion()
            }
        }, delay)
    }

    /**
     * Every failure before the first send dismisses the progress dialog and calls
     * onComplete(false); after that, results arrive through the service callbacks.
     */
    fun startPrinting(enableCompression: Boolean = false) {
        val progressDialog = ProgressDialog(context)
        // Points at the running send or print task, so one cancel listener serves both stages.
        var currentTask: BaseTask? = null

        progressDialog.setCancelListner {
            currentTask?.cancel()
        }

        // runOnUiThread runs the block at once when already on the UI thread, otherwise posts it.
        context.runOnUiThread {
            progressDialog.show()
        }

        val taskRetryDelay: Long = 300
        // Shared budget for CONCURRENT_REQUEST retries of the send stage.
        var retryCount = 10

        // Waits for the service to stop loading by re-posting itself every taskRetryDelay ms on
        // the main looper, then starts the print task with a callback that drives the same dialog.
        fun startPrintingPrintImage(taskRetryDelay: Long, dialog: ProgressDialog) {
            if (InstaxBo19Service.instance.isLoading) {
                Handler(Looper.getMainLooper()).postDelayed({
                    startPrintingPrintImage(taskRetryDelay, dialog)
                }, taskRetryDelay)
            } else {
                val instaxServiceProgressCallback = object : IInstaxServiceProgressCallback<PrintTask>{
                    // Set on the UI thread when the task starts and read in onCompleted to log the
                    // print duration.
                    var taskStart = 0L

                    override fun onTaskStarted(task: PrintTask) {
                        context.runOnUiThread {
                            taskStart = System.currentTimeMillis()
                            // Keeps the screen on while printing; onCompleted turns it off for
                            // both outcomes.
                            context.window?.decorView?.keepScreenOn = true
                            BTLog.i("Printing task started ")
                            dialog.messageText.text = context.getString(R.string.printing)
                            currentTask = task
                            printTask = task
                        }
                    }

                    override fun onProgress(percent: Int) {
                        context.runOnUiThread {
                            dialog.progressBar.progress = percent
                            dialog.progressText.text = "$percent %"
                        }
                    }

                    override fun onProcessingErrorOccured() {
                        context.runOnUiThread {
                            dialog.dismiss()
                            handleProcessingError {
                                // After the wait in handleProcessingError, the same print task is
                                // restarted and the dismissed dialog is shown again.
                                context.runOnUiThread { restartPrintTask(dialog) }
                            }
                        }
                    }

                    override fun onCompleted(status: InstaxServiceStatus, instaxError: ResultCode?) {
                        val timeStamp = System.currentTimeMillis()
                        val diff = timeStamp - taskStart
                        // Integer milliseconds divided by 1000.0 gives seconds with a fraction, so
                        // 2500 ms logs 2.5.
                        val totalSec = diff/1000.0
                        BTLog.e("Print Task completed status ,$status")
                        BTLog.i("#TIME : Total time taken for print image from device is $totalSec sec")
                        context.runOnUiThread {
                            context.window?.decorView?.keepScreenOn = false
                            // On failure handleError gets an empty completion, and onComplete is
                            // called with false directly.
                            if (status != InstaxServiceStatus.OK) {
                                endFailedPrint(dialog, status, instaxError)
                            } else {
                                // Counts successful direct prints under the same key that
                                // reviewLimitReached checks below.
                                InstaxPreferences.shared.updateCountForReview("direct_print_count")
                                dialog.progressText.text = "100 %"
                                Thread.sleep(500)
                                dialog.dismiss()

                                // This local dialog shadows the progress dialog parameter;
                                // onComplete(true) is sent only when the user closes it, after an
                                // optional review prompt.
                                val dialog = DialogHelper.createDialogAlert(context, context.getString(R.string.AlertPrintComplete), printPreviewDialog, object : BaseDialogCallback {
                                    override fun onDialogCancelAction() {
                                        if (Helper.reviewLimitReached("direct_print_count")) {
                                            Helper.showInAppReview(context) {}
                                        }
                                        onComplete(true)
                                    }
                                })
                                dialog.show()
                            }
                        }
                    }
                }

                InstaxBo19Service.instance.startPrint(instaxServiceProgressCallback)
            }

        }

        // Decodes the source file and writes the bitmap to a temp file named temp_image_print; a
        // null bitmap ends the flow without logging a non-fatal event.
        val bitmap = ImageUtil.getBitmapApplyingExifOrientation(File(imagePath))
        if (bitmap != null) {
            val saveImage = FileSaveUtil.saveImageToStorage(bitmap, StorageManager.tempDirectory(context), "temp_image_print").path
            if (saveImage != null) {
                var finalImagePath = saveImage

                if (enableCompression) {
                    // The compressed file's returned path replaces the temp copy, and the size
                    // check below runs on that result.
                    // A failed compression returns null and ends the flow like a failed temp copy.
                    finalImagePath = Compressor.compressImage(finalImagePath, 60, StorageManager.tempDirectory(context), 600, 800) ?: run {
                        onComplete(false)
                        progressDialog.dismiss()
                        return
                    }
                }

                // An image this check rejects gets the unsupported-size dialog instead of being
                // sent.
                val isImageSupported = Helper.isPrintImageSizeSupportedByCamera(finalImagePath, context)

                if (isImageSupported) {
                    val file = File(finalImagePath)
                    // The file is read into one array sized to its length, and that same array is
                    // sent on every attempt, retries included.
                    val size = file.length().toInt()
                    val bytes = ByteArray(size)
                    // Width and height logged are the decoded bitmap's, taken before any
                    // compression.
                    BTLog.i("PrintImage Width: ${bitmap.width}")
                    BTLog.i("PrintImage Height: ${bitmap.height}")
                    BTLog.i("PrintImage Size: ${file.length()}")
                    BTLog.i("size :$size")
                    BTLog.i("bytes :$bytes")

                    try {
                        val buf = BufferedInputStream(FileInputStream(file))
                        buf.read(bytes, 0, bytes.size)
                        buf.close()

                        // Each call, including each retry, reads the current print option again
                        // and turns keepScreenOn back on.
                        fun startPrintingSendImage(taskRetryDelay: Long) {
                            context.window?.decorView?.keepScreenOn = true
                            val instaxPrintOption = Helper.currentPrintOption
                            var taskStart  = 0L
                            InstaxBo19Service.instance.sendPrintImage(bytes, instaxPrintOption, object :IInstaxServiceProgressCallback<SendPrintImageTask>{
                                override fun onTaskStarted(task: SendPrintImageTask) {
                                    BTLog.i("#TIME : Transfering image task started")
                                    val timestamp = System.currentTimeMillis()
                                    taskStart = timestamp
                                    progressDialog.messageText.text = context.getString(R.string.sending)
                                    // Recorded for restartSendTask and for the progress dialog's
                                    // cancel listener.
                                    sendImageTask = task
                                    currentTask = sendImageTask
                                }

                                override fun onProgress(percent: Int) {
                                    context.runOnUiThread {
                                        BTLog.i("Called print image send task progress event")
                                        progressDialog.progressBar.progress = percent
                                        progressDialog.progressText.text = "$percent %"
                                    }
                                }

                                override fun onProcessingErrorOccured() {
                                    context.runOnUiThread {
                                        progressDialog.dismiss()
                                        handleProcessingError {
                                            context.runOnUiThread { restartSendTask(progressDialog) }
                                        }
                                    }
                                }

                                override fun onCompleted(status: InstaxServiceStatus, instaxError: ResultCode?) {
                                    val timeStamp = System.currentTimeMillis()
                                    val diff = timeStamp - taskStart
                                    val totalSec = diff/1000.0
                                    BTLog.i("Total time taken for send image to device is $totalSec sec")
                                    // A good send hands off to the print stage; the message change
                                    // is posted only after that stage has been started.
                                    if (status == InstaxServiceStatus.OK) {
                                        BTLog.i("Send print image task completed ,$status")
                                        startPrintingPrintImage(taskRetryDelay, progressDialog)
                                        context.runOnUiThread {
                                            progressDialog.messageText.text = context.getString(R.string.print_processing)
                                        }

                                    } else if (status == InstaxServiceStatus.CONCURRENT_REQUEST && retryCount >=0) {
                                        // Each CONCURRENT_REQUEST reply uses one retry and resends
                                        // after taskRetryDelay ms; because the check is retryCount
                                        // >= 0, counts 10 down to 0 all pass, giving up to 11
                                        // resends before the failure branch.
                                        retryCount --
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            startPrintingSendImage(taskRetryDelay)
                                        }, taskRetryDelay)

                                    } else {
                                        context.runOnUiThread {
                                            context.window?.decorView?.keepScreenOn = false
                                            BTLog.i("Error in send print image task ,$status")
                                            endFailedPrint(progressDialog, status, instaxError)
                                            // With no error code, instaxError?.value.toString()
                                            // logs the text null.
                                            InstaxAnalytics.shared.logPrintFailure(Function.IMAGE_TRANSFER, instaxError?.value.toString())
                                        }
                                    }
                                }
                            }
                            )
                        }
                        // First send attempt; later attempts come only from the retry branch.
                        startPrintingSendImage(taskRetryDelay)
                    } catch (e: FileNotFoundException) {
                        // A missing file ends the print before any send and is logged with its own
                        // non-fatal code, separate from other read errors below.
                        e.printStackTrace()
                        onComplete(false)
                        progressDialog.dismiss()
                        AppEventHandler.logNonFatalEvent(NonFatalErrorCodes.PRINT_FILE_NOT_FOUND_EXCEPTION.value, e.message.toString())
                    } catch (e: IOException) {
                        e.printStackTrace()
                        onComplete(false)
                        progressDialog.dismiss()
                        AppEventHandler.logNonFatalEvent(NonFatalErrorCodes.PRINT_IO_EXCEPTION.value, e.message.toString())
                    }
                } else {
                    context.runOnUiThread {
                        DialogHelper.showUnsupportedPrintImageSizeDialog(context)
                        onComplete(false)
                        progressDialog.dismiss()
                    }
                }

            } else {
                // A bitmap that could not be saved as a temp file ends the flow and is logged as a
                // non-fatal error.
                onComplete(false)
                progressDialog.dismiss()
                AppEventHandler.logNonFatalEvent(NonFatalErrorCodes.PRINT_IMAGE_SAVING_TO_TEMP_FOLDER_FAILED.value, "Couldn't get the temp saved image path for printing")
            }
        } else {
            onComplete(false)
            progressDialog.dismiss()
        }
    }

    /**
     * Restarts the last print task, or only shows the dialog again if no print task has started;
     * runs after the processing-error wait.
     */
    private fun restartPrintTask(dialog: ProgressDialog) {
        printTask?.restartTask()
        dialog.show()
    }

    /**
     * Restarts the last send task, or only shows the dialog again if no send task has started;
     * runs after the processing-error wait.
     */
    private fun restartSendTask(dialog: ProgressDialog) {
        sendImageTask?.restartTask()
        dialog.show()
    }

}
