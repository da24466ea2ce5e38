/*
 * Runs a remote-camera screen for a connected Instax device. It starts a live-view session through
 * InstaxBo19Service, feeds the streamed MJPEG frames into a LiveView component, and lets the user
 * toggle live view, cycle flash and timer, capture a picture and print it. The callback object
 * given to startLiveView keeps the LiveViewTask it receives, and capture, print, settings and
 * cancel all act on that task. The flags isLiveViewActionDisabled and isLivViewStart block the
 * toggle and capture buttons while a request is pending or before the first frame. When the task
 * ends, onCompleted either runs a pending stopLiveView completion or resets the UI, retrying a
 * concurrent-request status up to MAX_RETRY_COUNT times.
 */
package com.elsadex.instaxbo19.ui.remotemode

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.elsadex.bluetooth.IInstaxLiveViewCallback
import com.elsadex.bluetooth.InstaxBo19Service
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.models.InstaxPrinterInfo
import com.elsadex.bluetooth.task.LiveViewTask
import com.elsadex.bluetooth.util.FlashOption
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.TimerOption
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.InstaxApplication
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.analytics.Function
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.analytics.ScreenNames
import com.elsadex.instaxbo19.analytics.TIMER
import com.elsadex.instaxbo19.analytics.posthog.InstaxPostHogAnalytics
import com.elsadex.instaxbo19.components.LiveView
import com.elsadex.instaxbo19.databinding.FragmentRemoteModeBinding
import com.elsadex.instaxbo19.dialog.BaseDialogCallback
import com.elsadex.instaxbo19.dialog.DialogHelper
import com.elsadex.instaxbo19.dialog.PrintDialogCallback
import com.elsadex.instaxbo19.dialog.ProgressDialog
import com.elsadex.instaxbo19.googleanalytics.CameraRemoteCaptureLabel
import com.elsadex.instaxbo19.ui.BaseFragment
import com.elsadex.instaxbo19.util.BluetoothErrorCodes
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.extensions.GeneralExtensions.toInt

import java.io.IOException
import java.util.Locale

/**
 * Implements PrintDialogCallback so the capture preview dialog's OK and Cancel buttons come back
 * here to print the captured image or resume streaming.
 */
class RemoteModeFragment : BaseFragment(), PrintDialogCallback {
    /**
     * These defaults only last until setTimerFlashSettings replaces both fields with the stored
     * preferences in onCreateView.
     */
    private var flash: FlashOption = FlashOption.AUTO
    private var timer: TimerOption = TimerOption.OFF
    private lateinit var binding: FragmentRemoteModeBinding
    internal var progressDialog: Dialog? = null
    internal var printPreviewDialog: Dialog? = null
    /**
     * Set by stopLiveView while a task is running. onCompleted runs it once, clears it and skips
     * its normal error and retry handling for that completion.
     */
    private var liveViewCompletion: (() -> Unit)? = null
    /**
     * Non-null only between onTaskStarted and onCompleted. While it is null, the toggle button
     * starts a new session instead of cancelling or restarting one.
     */
    internal var liveViewTask: LiveViewTask? = null
    /**
     * Closes when the toggle is pressed or a capture begins. It reopens through onLiveViewRunning,
     * the onCompleted branches, the not-connected path and onDetach, so extra taps are ignored
     * until the device answers.
     */
    private var isLiveViewActionDisabled = false
    /**
     * Turns true on the first live-view frame and false when the task completes or a non-printing
     * invalid response arrives. btnCaptureAction returns early while it is false.
     */
    private var isLivViewStart = false
    internal var liveView: LiveView? = null
    /**
     * Progress dialog for receiving and printing the captured image. startLiveView and
     * onDialogOkAction each replace it with a new ProgressDialog.
     */
    internal var dialog: ProgressDialog? = null
    /**
     * Counts restarts caused by CONCURRENT_REQUEST completions and goes back to 0 when retries run
     * out or another error status arrives.
     */
    private var retryCount = 0

    companion object {
        fun newInstance(): RemoteModeFragment {
            return RemoteModeFragment()
        }

        /**
         * With 3, the first three concurrent-request completions each restart live view. The
         * fourth resets the count and reports the error.
         */
        const val MAX_RETRY_COUNT = 3
    }

    /**
     * liveView is only assigned in onCreateView, so on a first attach the captureTerminated call
     * has no target and does nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val mainActivity = listener
        mainActivity?.updateTitle(getString(R.string.remotemode_title))
        liveView?.captureTerminated()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        InstaxPostHogAnalytics.shared.logPostHogScreenEvent(ScreenNames.REMOTE_MODE_FRAGMENT)

        // The toggle button and its text label both run the same toggle action.
        binding = FragmentRemoteModeBinding.inflate(layoutInflater, container, false)
        binding.btnCapture.setOnClickListener {
            btnCaptureAction()
        }
        binding.btnTimer.setOnClickListener {
            btnTimerAction()
        }
        binding.btnFlash.setOnClickListener {
            btnFlashAction()
        }
        binding.btnLiveViewToggle.setOnClickListener {
            btnliveViewToggleAction()
        }
        binding.txtLiveView.setOnClickListener {
            btnliveViewToggleAction()
        }

        liveView = binding.liveView
        // Starts the screen with flash, capture and timer disabled and the toggle showing off.
        // `view` is still null here because onCreateView has not returned yet.
        updateLiveViewComponents(view, false, false)
        // Restores the saved timer and flash before any session exists, so the first
        // setFlashAndTimer call sends the persisted values.
        setTimerFlashSettings(binding)
        return binding.root
    }

    /**
     * Reopens the toggle gate so a later attach starts with a usable toggle, and closes any open
     * capture preview.
     */
    override fun onDetach() {
        super.onDetach()
        isLiveViewActionDisabled = false
        liveView?.captureTerminated()

        printPreviewDialog?.let {
            if (it.isShowing) {
                printPreviewDialog?.dismiss()
            }
        }
    }

    /**
     * If the task still reports a running stream, the controls are re-enabled and the toggle shows
     * on after the LiveView error state is set.
     */
    override fun onPause() {
        super.onPause()
        liveView?.liveViewError()
        progressDialog?.dismiss()
        if (liveViewTask?.isLiveViewRunning == true) {
            updateLiveViewComponents(view, true, false)
        }
    }

    /**
     * Capture is ignored until a frame has arrived. Passing isCapture=true disables the buttons
     * but leaves the toggle's enabled state and icon unchanged. LiveView gets the timer delay in
     * milliseconds, then invokes CapturePictureAction and ShowProgressAction.
     */
    private fun btnCaptureAction() {
        if (!isLivViewStart) {
            return
        }
        updateLiveViewComponents(view, false, true)
        BTLog.i("Capture request started")
        liveView?.captureClicked(
            timer.timeInMilliSecond,
            CapturePictureAction(this@RemoteModeFragment), ShowProgressAction(this@RemoteModeFragment)
        )
    }

    /**
     * Cycles AUTO → ON → OFF → AUTO. Neither the preference nor the icon changes here; both are
     * set when onCameraSettingsUpdated reports the device's flash value.
     */
    private fun btnFlashAction() {
        flash = when (flash) {
            FlashOption.AUTO -> FlashOption.ON
            FlashOption.ON -> FlashOption.OFF
            FlashOption.OFF -> FlashOption.AUTO
        }
        BTLog.i("Flash value update call started")
        liveViewTask?.setFlashAndTimer(flash, timer)
    }

    /**
     * Cycles OFF → TWO_SECONDS → TEN_SECONDS → OFF. Unlike flash, the new value is saved to
     * preferences right away, and both current values are sent together to the task.
     */
    private fun btnTimerAction() {
        timer = when(timer) {
            TimerOption.OFF -> TimerOption.TWO_SECONDS
            TimerOption.TWO_SECONDS -> TimerOption.TEN_SECONDS
            TimerOption.TEN_SECONDS -> TimerOption.OFF
        }
        BTLog.i("Timer value update call started: $flash , $timer")
        InstaxPreferences.shared.timerOption = timer
        liveViewTask?.setFlashAndTimer(flash, timer)
    }

    /**
     * With a task present, a running stream is cancelled and a stopped one restarted on the same
     * task. Otherwise a new session is requested. The gate set here reopens only through a later
     * callback.
     */
    private fun btnliveViewToggleAction(){
        if (isLiveViewActionDisabled) return
        isLiveViewActionDisabled = true
        liveViewTask?.let {
            if (it.isLiveViewRunning) {
                it.cancel()
                BTLog.i("Live view button $it.isLiveViewRunning")
            } else {
                it.startLiveView()
                BTLog.i("Live view button $it.isLiveViewRunning")
            }
        } ?: startLiveView()
    }

    /**
     * Any timer other than two or ten seconds shows the off icon, and any flash other than AUTO or
     * ON shows the off icon.
     */
    private fun setTimerFlashSettings(binding: FragmentRemoteModeBinding) {
        timer = InstaxPreferences.shared.timerOption
        flash = InstaxPreferences.shared.flashOption

        val timerImage = when (timer) {
            TimerOption.TWO_SECONDS -> R.drawable.ic_camera_timer_on
            TimerOption.TEN_SECONDS -> R.drawable.ic_camera_timer_long
            else -> R.drawable.ic_camera_timer_off
        }

        val flashImage = when (flash) {
            FlashOption.AUTO -> R.drawable.ic_camera_flash_auto
            FlashOption.ON -> R.drawable.ic_camera_flash_on
            else -> R.drawable.ic_camera_flash_off
        }

        binding.btnTimer.setImageResource(timerImage)
        binding.btnFlash.setImageResource(flashImage)
    }

    /**
     * Maps the timer to the analytics TIMER value recorded with each remote shoot.
     */
    val currentTimeOption: String
        get() {
            return when (timer) {
                TimerOption.OFF -> TIMER.OFF.value
                TimerOption.TWO_SECONDS -> TIMER.SHORT.value
                TimerOption.TEN_SECONDS -> TIMER.LONG.value
            }
        }

    /**
     * The preview dialog uses this fragment as its callback. Nothing is shown if the fragment has
     * no context.
     */
    internal fun showImagePreviewDialog(bitmap: Bitmap) {
        context?.let {
            printPreviewDialog = DialogHelper.createPrintDialog(it, this, bitmap, isFromRemoteLiveView = true)
            printPreviewDialog?.let { dialog ->
                dialog.show()
            }
        }
    }

    /**
     * Re-enables the controls and restarts streaming on the existing task, so no new session is
     * requested.
     */
    override fun onDialogCancelAction() {
        activity?.runOnUiThread {
            updateLiveViewComponents(view, true, false)
            liveViewTask?.startLiveView()
            InstaxAnalytics.shared.logLiveViewCaptureEvent(CameraRemoteCaptureLabel.CANCEL)
        }
    }

    /**
     * The new progress dialog starts at 0 and is shown only when a task exists. onProgress
     * advances it and onPrintCompleted dismisses it.
     */
    override fun onDialogOkAction() {
        activity?.runOnUiThread {
            dialog = ProgressDialog(context!!).apply { setProgress(0) }
            dialog?.setMessage(getString(2132017922))
            BTLog.i("Captured image print operation started")
            val task = liveViewTask
            if (task != null) {
                dialog?.show()
                task.printCapturedImage()
            } else {
                dialog?.dismiss()
            }
            InstaxAnalytics.shared.logLiveViewCaptureEvent(CameraRemoteCaptureLabel.PRINT)
        }
    }

    /**
     * The dialog is created before the connection check, so later callbacks always have a
     * ProgressDialog to update.
     */
    private fun startLiveView() {
        dialog = ProgressDialog(context!!)
        if (!InstaxApplication.isConnected) {
            showNotConnectedError(null)
            // No callback will arrive on this path, so the gate has to reopen here.
            isLiveViewActionDisabled = false
            return
        }

        // Keeps the screen on for the session. Only the non-completion branch of onCompleted turns
        // it off again.
        view?.keepScreenOn = true

        // Each callback that touches views posts that work with runOnUiThread, and does nothing if
        // the fragment has no activity.
        InstaxBo19Service.instance.startLiveView(object : IInstaxLiveViewCallback {
            override fun onTaskStarted(task: LiveViewTask) {
                // Storing the task here makes it available to every button action and to
                // stopLiveView.
                this@RemoteModeFragment.liveViewTask = task
                BTLog.i("$task started")
            }

            override fun onLiveViewDataReceived(mjpegData: ByteArray) {
                BTLog.i("onLiveViewDataReceived: " + mjpegData.size)
                activity?.runOnUiThread {
                    try {
                        // Each received frame sets the flag that allows capture. A frame whose
                        // decoding throws IOException is logged and skipped.
                        isLivViewStart = true
                        liveView?.setInputBytes(mjpegData)
                    } catch (e: IOException) {
                        BTLog.e("onLiveViewDataReceived error " + e.localizedMessage)
                        e.printStackTrace()
                    }
                }
            }

            override fun onCapturedImageReceivingStart() {
                BTLog.i("onCapturedImageReceivingStart")
                activity?.runOnUiThread {
                    // Re-enables the toggle and swaps the capture progress dialog for the
                    // receiving dialog, reset to 0.
                    binding.btnLiveViewToggle.isEnabled = true
                    binding.txtLiveView.isEnabled = true
                    progressDialog?.dismiss()
                    dialog?.setProgress(0)
                    dialog?.setMessage(getString(2132017926))
                    dialog?.show()
                }
            }

            override fun onCapturedImageReceived(image: Bitmap?) {
                BTLog.i("Captured image received " + image?.byteCount)
                BTLog.i("Captured image width " + image?.width)
                BTLog.i("Captured image height " + image?.height)
                activity?.runOnUiThread {
                    Thread.sleep(500)
                    dialog?.dismiss()
                    InstaxAnalytics.shared.remoteShoot(
                        flash.name.lowercase(Locale.getDefault()),
                        currentTimeOption
                    )
                    image?.let { bitmap ->
                        val matrix = Matrix()
                        BTLog.i("After receive capture image Checking Modelnumber DM1 or BO19 and rotate 90 degree")
                        // These models deliver the captured image sideways
                        if (InstaxBo19Service.instance.instaxInfo?.modelNumber == "HM1" ||
                            InstaxBo19Service.instance.instaxInfo?.modelNumber == "FI019"
                        ) {
                            matrix.postRotate(90f)
                        }
                        // For the two listed models the 90° matrix swaps the dimensions, so a
                        // 640×480 image becomes 480×640. For other models the identity matrix
                        // gives an unrotated bitmap of the same size.
                        val bmRotated: Bitmap = Bitmap.createBitmap(
                            bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
                        )
                        bmRotated?.let { rotated ->
                            BTLog.i("Captured image bmRotated Width : " + rotated.width)
                            BTLog.i("Captured image bmRotated Height :  " + rotated.height)
                            showImagePreviewDialog(rotated)
                        }
                    } ?: run {
                        // A null image reopens the gate and then runs the toggle action, which
                        // cancels or restarts the current task depending on whether it reports
                        // running.
                        showAlertMessage("Invalid image received")
                        isLiveViewActionDisabled = false
                        btnliveViewToggleAction()
                        InstaxAnalytics.shared.logLiveViewCaptureEvent(
                            CameraRemoteCaptureLabel.FAILED,
                            BluetoothErrorCodes.INVALID_IMAGE_RECEIVED.value
                        )
                    }
                }
            }

            override fun onLiveViewRunning(isStarted: Boolean) {
                BTLog.i("onLiveViewRunning: $isStarted")
                activity?.runOnUiThread {
                    // The three capture buttons and the toggle icon follow the reported running
                    // state, and the gate reopens.
                    updateLiveViewComponents(view, isStarted, false)
                    isLiveViewActionDisabled = false
                }
            }

            override fun onProgress(percent: Int) {
                activity?.runOnUiThread {
                    dialog?.setProgress(percent)
                }
            }

            override fun onPrintCompleted() {
                BTLog.i("Print operation completed")
                // The review counter is incremented on the callback's own thread, before the UI
                // work is posted.
                InstaxPreferences.shared.updateCountForReview("remote_shoot_print_count")
                activity?.runOnUiThread {
                    dialog?.setProgress(0)
                    updateLiveViewComponents(view, true, false)
                    Thread.sleep(300)
                    dialog?.dismiss()
                    // The completion alert is posted 500 ms later and skipped if the fragment has
                    // lost its activity. Closing it offers an in-app review once the print count
                    // reaches the review limit.
                    Handler(Looper.getMainLooper()).postDelayed({
                        val host = activity ?: return@postDelayed
                        DialogHelper.createDialogAlert(
                            host,
                            getString(2132017920),
                            printPreviewDialog,
                            object : BaseDialogCallback {
                                override fun onDialogCancelAction() {
                                    if (Helper.reviewLimitReached("remote_shoot_print_count")) {
                                        activity?.let {
                                            Helper.showInAppReview(it) {}
                                        }
                                    }
                                }
                            }
                        ).show()
                    }, 500)
                }
                // Both print-success analytics events are sent on the callback's thread without
                // waiting for the UI work above.
                InstaxAnalytics.shared.remoteShootPrintSuccess(dateTime = Helper.currentDateTime)
                InstaxAnalytics.shared.logLiveViewPrintEvent(status = InstaxServiceStatus.OK)
            }

            override fun onPrinterInfoReceived(printerInfo: InstaxPrinterInfo) {
                listener?.updateStatusBar(printerInfo)
            }

            override fun onCompleted(
                status: InstaxServiceStatus,
                instaxError: ResultCode?
            )
             {
                BTLog.i("Live Task completed")
                // Clearing the task first means any toggle after this point requests a new
                // session, and capture stays blocked until a new frame arrives.
                liveViewTask = null
                isLivViewStart = false
                // A completion stored by stopLiveView is run and cleared, and the status is not
                // examined for this completion.
                liveViewCompletion?.let { completion ->
                    completion()
                    liveViewCompletion = null
                    isLiveViewActionDisabled = false
                } ?: run {
                    // Without a pending completion the progress dialog closes, the screen-on flag
                    // clears and the controls reset before the status is checked.
                    activity?.runOnUiThread {
                        progressDialog?.dismiss()
                        view?.keepScreenOn = false
                        updateLiveViewComponents(view, false, false)
                        if (status == InstaxServiceStatus.CONCURRENT_REQUEST) {
                            Thread.sleep(500)
                            // Retry while the printer reports a concurrent request
                            if (retryCount < MAX_RETRY_COUNT) {
                                // With retryCount at 0, 1 or 2, the count rises and live view
                                // restarts with the gate held closed. At 3 the next branch resets
                                // the count and reports the error.
                                retryCount += 1
                                isLiveViewActionDisabled = true
                                startLiveView()
                            } else {
                                retryCount = 0
                                printPreviewDialog?.dismiss()
                                dialog?.dismiss()
                                handleError(status, instaxError)
                                stopLiveView {}
                                // The gate reopens one second after the error is shown.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    isLiveViewActionDisabled = false
                                }, 1000)
                                InstaxAnalytics.shared.logLiveViewPrintEvent(status, instaxError)
                            }
                        } else if (status != InstaxServiceStatus.OK && status != InstaxServiceStatus.CANCELLED) {
                            // OK and CANCELLED skip this branch and get only the UI reset above.
                            // Any other status closes the dialogs in turn, marks the LiveView as
                            // errored, reports the error and reopens the gate.
                            retryCount = 0
                            BTLog.e("Live view error occured $status")
                            Thread.sleep(500)
                            dialog?.dismiss()
                            Thread.sleep(500)
                            printPreviewDialog?.dismiss()
                            Thread.sleep(200)
                            liveView?.liveViewError()
                            handleError(status, instaxError)
                            isLiveViewActionDisabled = false
                            InstaxAnalytics.shared.logLiveViewPrintEvent(status, instaxError)
                        }
                    }
                }

            }

            override fun onCameraSettingsUpdated(
                timerOption: TimerOption,
                flashOption: FlashOption
            ) {
                BTLog.i("onCameraSettingsUpdated = $timerOption Flash = $flashOption")
                // Only flash is taken from the device report. The timer icon is drawn from the
                // fragment's own timer field, not from timerOption.
                InstaxPreferences.shared.flashOption = flashOption
                flash = flashOption
                activity?.runOnUiThread {
                    binding.btnTimer.setImageResource(
                        when (timer) {
                            TimerOption.TWO_SECONDS -> R.drawable.ic_camera_timer_on
                            TimerOption.TEN_SECONDS -> R.drawable.ic_camera_timer_long
                            else -> R.drawable.ic_camera_timer_off
                        }
                    )
                    binding.btnFlash.setImageResource(
                        when (flash) {
                            FlashOption.AUTO -> R.drawable.ic_camera_flash_auto
                            FlashOption.ON -> R.drawable.ic_camera_flash_on
                            else -> R.drawable.ic_camera_flash_off
                        }
                    )
                }
            }

            override fun onProcessingErrorOccured() {
            }

            override fun onInvalidResponseReceivedWhileRunning(instaxError: ResultCode?) {
                // A null error is ignored. Otherwise the progress dialog, then the receiving
                // dialog at 500 ms and the preview at 1000 ms close, and at 1500 ms the error is
                // handled, but only if the fragment is still added.
                instaxError?.let {
                    activity?.runOnUiThread {
                        progressDialog?.dismiss()
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({ dialog?.dismiss() }, 500)
                        handler.postDelayed({ printPreviewDialog?.dismiss() }, 1000)
                        handler.postDelayed({
                        if (!isAdded) return@postDelayed
                        if (it == ResultCode.NOW_PRINTING_ERROR) {
                            // A printer that is still printing is handed to handleProcessingError,
                            // whose completion re-enables the controls. Any other code ends
                            // frame-driven capture and reports the error.
                            handleProcessingError(ProcessingCompleteAction(this@RemoteModeFragment))
                        } else {
                            isLivViewStart = false
                            liveView?.liveViewError()
                            handleError(InstaxServiceStatus.INSTAX_ERROR, it)
                            InstaxAnalytics.shared.logPrintFailure(Function.REMOTE_SHOOT, it.value.toString())
                        }
                        }, 1500)
                    }
                }
            }

        })
    }

    /**
     * Enabling turns on flash, capture, timer and the toggle with the on icon. Disabling tells
     * LiveView it stopped and marks its error state. Outside a capture it then re-enables the
     * toggle and label and shows the off icon.
     */
    internal fun updateLiveViewComponents(view: View?, isButtonsEnabled: Boolean, isCapture: Boolean) {
        binding.btnFlash.isEnabled = isButtonsEnabled
        binding.btnCapture.isEnabled = isButtonsEnabled
        binding.btnTimer.isEnabled = isButtonsEnabled
        if (isButtonsEnabled) {
            binding.btnLiveViewToggle.isEnabled = true
            binding.btnLiveViewToggle.setImageResource(R.drawable.ic_toggle_on)
        } else {
            liveView?.liveViewStopped(isCapture.toInt())
            liveView?.liveViewError()

            if (!isCapture) {
                binding.btnLiveViewToggle.isEnabled = true
                binding.txtLiveView.isEnabled = true
                binding.btnLiveViewToggle.setImageResource(R.drawable.ic_toggle_off)
            }
        }
    }

    /**
     * With a running task the completion waits until onCompleted, after cancel. With no task it
     * runs at once.
     */
    fun stopLiveView(completion: () -> Unit) {
        liveViewTask?.let { task ->
            liveViewCompletion = completion
            task.cancel()
        } ?: run {
            completion()
        }
    }

    /**
     * Given to LiveView.captureClicked. It shows progressDialog on the UI thread.
     */
    private class ShowProgressAction constructor(private val fragment: RemoteModeFragment) : () -> Unit {
        override fun invoke() {
            fragment.activity?.runOnUiThread {
                fragment.progressDialog?.show()
            }
        }
    }

    /**
     * Given to LiveView.captureClicked as the capture step. It closes the toggle gate and asks the
     * task to capture, and does nothing if no task exists.
     */
    private class CapturePictureAction constructor(private val fragment: RemoteModeFragment) : () -> Unit {
        override fun invoke() {
            fragment.liveViewTask?.let {
                fragment.isLiveViewActionDisabled = true
                it.capturePicture()
            }
        }
    }

    /**
     * Given to handleProcessingError. It re-enables the controls once the printer's processing
     * state has been handled.
     */
    private class ProcessingCompleteAction constructor(private val fragment: RemoteModeFragment) : () -> Unit {
        override fun invoke() {
            fragment.updateLiveViewComponents(fragment.view, true, false)
        }
    }
}
