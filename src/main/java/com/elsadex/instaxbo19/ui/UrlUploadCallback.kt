/*
 * Reacts to the events of a URL upload task that delivers print-gallery images and sounds. Most
 * callbacks hand off to companion functions through runOnUiThread. onSoundCheckiReceived instead
 * checks the file, logs analytics and inserts the gallery row on the thread that delivers it.
 * Shared Ref cells carry state between events: the task, an image counter, the start time used for
 * timing, and an imageReceiving flag that switches the progress bar between the reported percent
 * and full. onCompleted clears the screen-on flag and the receiving dialog before the completion
 * runs.
 */
package com.elsadex.instaxbo19.ui

import android.widget.ProgressBar
import com.elsadex.bluetooth.IInstaxUrlUploadCallback
import com.elsadex.bluetooth.InstaxBo19Service
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.models.SoundChekiInfo
import com.elsadex.bluetooth.task.URLUploadTask
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.PrintGalleryEntity
import com.elsadex.instaxbo19.dialog.DialogHelper
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.MenuItem
import com.elsadex.instaxbo19.util.extensions.DateExtensions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date
import java.util.UUID
import kotlin.jvm.internal.Ref

internal class UrlUploadCallback(
    private val activity: MainActivity,
    private val urlUploadTask: Ref.ObjectRef<URLUploadTask?>,
    private val imageCount: Ref.IntRef,
    private val taskStart: Ref.LongRef,
    private val imageReceiving: Ref.BooleanRef,
    private val progress: ProgressBar?,
    private val completion: () -> Unit,
) : IInstaxUrlUploadCallback {

    companion object {
        /**
         * The restart lambda gets the Ref cell rather than the task, so it sees whichever task is
         * stored when it runs.
         */
        fun relayProcessingError(activity: MainActivity, urlUploadTask: Ref.ObjectRef<URLUploadTask?>) {
            activity.handleProcessingError(RestartUploadLambda(urlUploadTask))
        }

        /**
         * A failed status counts as an error only when image receiving has started. In that case
         * the counter and flag are reset, and handleError receives the completion wrapped in
         * InvokeDelegateLambda instead of it being called here. Otherwise the completion is called
         * directly, for example after an OK status. A failure before any image started also takes
         * that direct path and is not reported.
         */
        fun relayCompleted(
            activity: MainActivity,
            status: InstaxServiceStatus,
            imageCount: Ref.IntRef,
            code: ResultCode?,
            completion: () -> Unit
        ) {
            // Cleared in both branches, undoing what relayImageReceivingStarted set.
            activity.binding.mainLayout.keepScreenOn = false
            activity.isUploadRunning = false
            DialogHelper.safeDismissDialog(
                activity.printGalleryImageReceivingDialog
            )
            if (status != InstaxServiceStatus.OK && activity.isImageReceivingStarted) {
                imageCount.element = 0
                activity.isImageReceivingStarted = false
                activity.handleError(
                    status,
                    code,
                    InvokeDelegateLambda(completion)
                )
            } else {
                if (activity.isImageReceivingStarted) {
                    // The review prompt is considered only when images arrived during this run.
                    // Its key matches the counter that onSoundCheckiReceived increments.
                    if (Helper.reviewLimitReached("transferred_image_count")) {
                        Helper.showInAppReview(
                            activity,
                            NoOpReviewCallback
                        )
                    }
                }
                activity.isImageReceivingStarted = false
                completion()
            }
        }

        /**
         * Finishes one received item: the progress bar is forced full, dialogs are closed, and the
         * gallery is refreshed and shown. After a 500 ms pause the task is told to continue.
         */
        fun relaySoundCheckiReceived(
            progress: ProgressBar?,
            activity: MainActivity,
            urlUploadTask: Ref.ObjectRef<URLUploadTask?>
        ) {
            progress?.setProgress(100)
            DialogHelper.safeDismissDialog(activity.printGalleryImageReceivingDialog)
            DialogHelper.dismissActiveDialogs()
            activity.refreshPrintGallery()
            activity.onMenuSelected(MenuItem.PRINT_GALLERY)
            Thread.sleep(500)
            urlUploadTask.element?.soundChekiUploadCompletedContinueTask()
        }

        fun relayImageReceivingStarted(
            imageCount: Ref.IntRef,
            activity: MainActivity,
            imageReceiving: Ref.BooleanRef
        ) {
            // Counts images within one task. onTaskStarted resets it to 0, and so does a failed
            // completion after receiving started.
            imageCount.element = imageCount.element + 1
            activity.isImageReceivingStarted = true
            activity.binding.mainLayout.keepScreenOn = true
            val printGalleryDialog = activity.printGalleryImageReceivingDialog
            // Prevents a second show across several images, and any show on a finishing activity.
            if (!printGalleryDialog.isShowing && !activity.isFinishing) {
                activity.printGalleryImageReceivingDialog.show()
            }
            imageReceiving.element = true
            BTLog.i("image started to receive")
        }

        /**
         * While an image is arriving the bar shows the reported percent. When the flag is false,
         * as during audio or before any image, it shows 100. For example, a percent of 40 shows 40
         * for an image and 100 for audio.
         */
        fun relayProgress(imageReceiving: Ref.BooleanRef, percent: Int, progress: ProgressBar?) {
            val it: Number
            if (imageReceiving.element) {
                it = percent
            } else {
                it = 100f
            }
            progress?.setProgress(it.toInt())
        }

        fun relayAudioReceivingStarted(imageReceiving: Ref.BooleanRef) {
            imageReceiving.element = false
            BTLog.i("audio start to receive")
        }
    }

    override fun onTaskStarted(task: URLUploadTask) {
        // Resets per-task state. onCompleted reads taskStart to log the duration.
        imageCount.element = 0
        taskStart.element = System.currentTimeMillis()
        urlUploadTask.element = task
        BTLog.i("Check Url Upload task started")
    }

    override fun onAudioReceivingStarted() {
        this.activity.runOnUiThread { relayAudioReceivingStarted(imageReceiving) }
    }

    override fun onSoundCheckiReceived(soundChekiInfo: SoundChekiInfo) {
        // This handler does not switch threads, so this pause and the work below run on whichever
        // thread delivers the callback.
        Thread.sleep(1000)
        BTLog.i("Print Gallery data received $soundChekiInfo")
        // Cleared so that later progress events show 100 until the next image starts.
        this.imageReceiving.element = false
        InstaxPreferences.shared.updateCountForReview("transferred_image_count")
        if (soundChekiInfo.image.exists()) {
            // One id links the analytics event, the background analysis and the gallery row.
            val sessionId = UUID.randomUUID().toString()
            InstaxAnalytics.shared.logImageTransferReceive(sessionId)
            // The analysis runs in a detached coroutine on Dispatchers.Default and is not awaited,
            // so the insert proceeds at once.
            CoroutineScope(Dispatchers.Default).launch {
                imageAnalysisCoroutine(soundChekiInfo, activity, sessionId)
            }
            val printGallery = PrintGalleryEntity(
                sessionId,
                with(DateExtensions) { Date().toUTCStringTimeStamp() },
                soundChekiInfo.image.absolutePath,
                InstaxBo19Service.Companion.instance.instaxInfo?.deviceId,
                InstaxBo19Service.Companion.instance.instaxInfo?.fwRevision
            )
            // Each path ends by telling the task to continue. On success this happens through
            // relaySoundCheckiReceived on the UI thread. On a failed insert or a missing file it
            // happens directly after a 500 ms pause.
            try {
                InstaxDatabaseClient.shared.insertPrintGalleryData(printGallery)
                activity.runOnUiThread {
                    relaySoundCheckiReceived(
                        progress,
                        activity,
                        this.urlUploadTask
                    )
                }
                return
            } catch (e: Exception) {
                e.printStackTrace()
                DialogHelper.safeDismissDialog(activity.printGalleryImageReceivingDialog)
                BTLog.w("PrintGallery insertion failed: ${e.message}")
                Thread.sleep(500)
                urlUploadTask.element?.soundChekiUploadCompletedContinueTask()
                return
            }
        } else {
            BTLog.i("Invalid Print Gallery Image received")
            DialogHelper.safeDismissDialog(activity.printGalleryImageReceivingDialog)
            Thread.sleep(500)
            urlUploadTask.element?.soundChekiUploadCompletedContinueTask()
        }
    }

    override fun onProgress(percent: Int) {
        BTLog.i("PrintGallery onProgress $percent")
        this.activity.runOnUiThread {
            relayProgress(
                this.imageReceiving,
                percent,
                this.progress
            )
        }
    }

    override fun onCompleted(status: InstaxServiceStatus, instaxError: ResultCode?) {
        // Elapsed milliseconds are divided by 1000. For example, a start 12500 ms earlier logs
        // 12.5 sec.
        val taskTime = ((System.currentTimeMillis() - this.taskStart.element).toDouble()) / 1000.0
        BTLog.i("#TIME : Total time taken for printed image transfer image is $taskTime sec")
        this.activity.runOnUiThread {
            relayCompleted(
                this.activity,
                status,
                this.imageCount,
                instaxError,
                this.completion
            )
        }
    }

    override fun onProcessingErrorOccured() {
        this.activity.runOnUiThread { relayProcessingError(this.activity, this.urlUploadTask) }
    }

    override fun onImageReceivingStarted() {
        BTLog.i("PrintGallery onImageReceivingStarted")
        this.activity.runOnUiThread {
            relayImageReceivingStarted(
                this.imageCount,
                this.activity,
                this.imageReceiving
            )
        }
    }
}
