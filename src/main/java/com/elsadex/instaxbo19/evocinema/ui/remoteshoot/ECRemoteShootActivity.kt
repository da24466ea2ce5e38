/*
 * Runs the remote shooting screen: it streams live view frames from a connected camera, switches
 * between still and cine modes, captures stills with an optional countdown, records clips of up to
 * 15 seconds, and mirrors auto-transfer progress. On open, a forward animation plays, and its
 * status, fed through the view model, decides when the controls appear. The hidden switch starts
 * and stops the live view. Methods such as setInputBytes, updateShootingMode, updateCameraInfo and
 * startRecording are entry points for the live view service; several hop to the main thread. Two
 * pieces of shared state gate the UI: isLiveViewActionDisabled locks the capture controls, and a
 * running countDownTimer marks a recording in progress. Going back stops the stream, plays a
 * reverse animation and then finishes the activity.
 */
package com.elsadex.instaxbo19.evocinema.ui.remoteshoot

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.elsadex.bluetooth.InstaxBo41Service
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.models.InstaxCamera41Info
import com.elsadex.bluetooth.util.FlashOption
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.ShootingMode
import com.elsadex.bluetooth.util.TimerOption
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.analytics.TIMER
import com.elsadex.instaxbo19.databinding.ActivityEcRemoteShootBinding
import com.elsadex.instaxbo19.event.EventBus
import com.elsadex.instaxbo19.event.Events
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.bluetooth.RemoteShootService
import com.elsadex.instaxbo19.evocinema.ui.components.MyCustomViewListener
import com.elsadex.instaxbo19.evocinema.ui.fragments.TransferDetailsBottomSheetFragment
import com.elsadex.instaxbo19.evocinema.utility.CoroutineCountdown
import com.elsadex.instaxbo19.evocinema.utility.ECDialogUtil
import com.elsadex.instaxbo19.evocinema.utility.WebpAnimationHandler
import com.elsadex.instaxbo19.evocinema.wifi.ECWifiServiceClass
import com.elsadex.instaxbo19.util.CameraAnimationStatus
import com.elsadex.instaxbo19.util.ECRemoteShootBatteryStatus
import com.elsadex.instaxbo19.util.ECRemoteShootFilmStatus
import com.elsadex.instaxbo19.util.ECShootingMode
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.WebpAnimationType
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.disable
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.enable
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.enableOrDisableViews
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.enableOrDisableViewsWithAlpha
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.fadeOut
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.hide
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.showWithAlpha
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.Locale
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

@AndroidEntryPoint
class ECRemoteShootActivity : Hilt_ECRemoteShootActivity(), TransferDetailsBottomSheetFragment.TransferDetailsBottomSheetListener {
    val TAG = "ECRemoteShootActivity"
    /**
     * Holds the camera animation status that addObservers watches; each status change drives
     * handleCameraAnimStatus.
     */
    private val viewModel: ECRemoteShootViewModel by viewModels()
    /**
     * Flash and timer start with these defaults; updateTimerFlashSettingUI replaces both with the
     * stored preferences.
     */
    var flash: FlashOption = FlashOption.ON
    var timer: TimerOption = TimerOption.TWO_SECONDS
    /**
     * Read by onPause and handleCameraAnimStatus to decide whether the stream is live and must be
     * stopped or reflected in the switch.
     */
    var isLiveViewRunning = false
    var currentShootingMode: ShootingMode = ShootingMode.STILL
    /**
     * Caps a recording: startRecording counts down 15 × 1000 ms, and formatTime clamps the shown
     * seconds to this value.
     */
    private val MAX_VIDEO_REC_DURATION_SEC = 15
    /**
     * Gate for the capture controls. It starts true, so flash, timer and shutter stay disabled
     * until the switch turns live view on.
     */
    var isLiveViewActionDisabled = true
    /**
     * Exists only during a cine recording. Its running state is the test used everywhere for
     * "recording in progress".
     */
    private var countDownTimer: CoroutineCountdown? = null
    /**
     * Non-null only while the transfer sheet is shown; onDismiss clears it, and
     * startLiveViewOnResetBottomView branches on it.
     */
    var bottomSheetFragment: TransferDetailsBottomSheetFragment? = null
    lateinit var binding: ActivityEcRemoteShootBinding
    private var cameraConnectionStatusDisposable: Disposable? = null
    var isConnectionLost = false
    /**
     * Built once in initCameraDisconnectListener and shown again on each disconnect rather than
     * recreated.
     */
    private var showCameraConnectionLostDialog: Dialog? = null
    /**
     * Replaced by a fresh instance on every startLiveView call, so later stop calls reach only the
     * latest service.
     */
    var remoteShootService: RemoteShootService? = null
    /**
     * True while the controls container is hidden behind a forward or reverse animation. Back
     * presses and transfer resumes skip animation or stream work while it is set.
     */
    var isCameraAnimationOnGoing = false
    /**
     * Set by onPause when it interrupted a live stream, so onResume knows to restart it.
     */
    var isActivityPausedOnLiveViewRunning = false

    companion object {
        /**
         * Opens the screen with the enter/exit scale pair; finish plays the same pair when
         * leaving.
         */
        fun start(context: Activity) {
            context.startActivity(
                Intent(context, ECRemoteShootActivity::class.java),
                ActivityOptions.makeCustomAnimation(context, R.anim.enter_scale, R.anim.exit_scale)
                    .toBundle()
            )
        }
    }
    /**
     * START locks the controls while a transfer runs; END releases them again.
     */
    enum class TransferStatus{
        START ,END
    }
    /**
     * Drives updateUiOnRecording, which swaps the shutter icon and shows or hides the elapsed-time
     * display.
     */
    enum class RecordingStatus{
        START,STOP
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEcRemoteShootBinding.inflate(layoutInflater)
        setContentView(binding.root)

        customiseTopBar(binding.layoutTopBar, R.drawable.back_arrow, R.string.ec_page_title_remote_shoot)
        // Cancels any auto transfer on whichever channel is active, so the screen opens with no
        // transfer running; the transfer strip stays hidden until autoTransferStart shows it.
        disableAutoTransfer()
        binding.autoTransferLayout.gone()
        initCameraDisconnectListener()
        // The first argument is false here, and the shooting state is requested so the mode
        // buttons reflect the camera before the user turns the stream on.
        startLiveView(false, shouldFetchShootingState = true)
        // The controls stay hidden until this animation ends and FORWARD_ANIM_END reveals them.
        startCameraAnimation()
        addObservers()
        setClickListeners()
        // Simulates a tap on the switch and then hides it, so its click handling runs once without
        // the switch being visible.
        binding.layoutSwitch.performClick()
        binding.layoutSwitch.hide()
    }

    override fun onResume() {
        super.onResume()
        // Only an interruption recorded by onPause triggers a restart; a stream the user had
        // switched off stays off.
        if (isActivityPausedOnLiveViewRunning) {
            isActivityPausedOnLiveViewRunning = false
            // Actions are unlocked before updateLiveViewUI so the flash, timer and shutter render
            // enabled.
            isLiveViewActionDisabled = false
            startLiveView(true)  // Restart liveview
            updateLiveViewUI()
            enableOrDisableViewsWithAlpha(
                true,
                binding.cine,
                binding.still,
                binding.layoutSwitch
            )
        }
    }

    override fun onPause() {
        super.onPause()
        if (isLiveViewRunning) {
            // stopVideoRecordingIfInProgress returns true only after it stops an active recording.
            // Otherwise the stream itself is stopped here.
            if (!stopVideoRecordingIfInProgress()) {
                remoteShootService?.stopLiveView()
            }
            isActivityPausedOnLiveViewRunning = true
            isLiveViewActionDisabled = true
            // Hides the countdown GIF so a pending still countdown is not left on screen after
            // returning.
            if (currentShootingMode == ShootingMode.STILL) {
                binding.countDownView.gone()
            }
        }

    }
    public override fun onDestroy() {
        super.onDestroy()
        // Ends the connection event subscription so no later event reaches this destroyed
        // activity's views.
        cameraConnectionStatusDisposable?.dispose()
        // Clears the waiting flag set by checkAndEnableAutoTransfer, so it does not outlive this
        // screen.
        ECBluetoothServiceClass.shared.setWaitingForRemoteTransfer(false)
    }

    var isCaptureButtonClicked = false
    private fun initCameraDisconnectListener() {
        // The dialog is created once and reused. Its action runs the back-button flow, which
        // closes the screen.
        showCameraConnectionLostDialog = ECDialogUtil().showErrorMessageWithErrorCode(
            null,
            InstaxServiceStatus.CONNECTION_LOSE,
            null,
            this
        ) { handleBackButtonClickAction() }

        // Keeps only camera connection events from the shared bus and delivers them on the main
        // thread, because the handlers touch views.
        cameraConnectionStatusDisposable = EventBus.publisher
            .filter { event -> (event is Events.ECCameraConnectionEvent) }
            .map { event -> event as Events.ECCameraConnectionEvent }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { connectionEvent ->
                onCameraConnectionStatusChange(connectionEvent.isConnected)
                // After a reconnect, the shooting mode is fetched again only if live view actions
                // were enabled at that moment.
                if (connectionEvent.isConnected && !isLiveViewActionDisabled) {
                    updateShootingModeOnReconnect(connectionEvent)
                }
            }
    }

    /**
     * State machine for the opening and closing animations. Both start states hide the controls
     * and show the animation view. The forward end reveals the controls, and the reverse end
     * closes the activity.
     */
    fun handleCameraAnimStatus(cameraAnimationStatus: CameraAnimationStatus) {
        when (cameraAnimationStatus) {
            CameraAnimationStatus.FORWARD_ANIM_END -> {
                setViewVisibility(View.VISIBLE)
                if (isCameraConnected()) {
                    // Posted so the switch updates after the visibility change. isCameraConnected
                    // also shows the not-connected alert when the camera is gone.
                    binding.layoutSwitch.post { binding.layoutSwitch.changeToggleState(isLiveViewRunning) }
                }
            }
            CameraAnimationStatus.REVERSE_ANIM_START -> {
                setViewVisibility(View.GONE)
            }
            CameraAnimationStatus.FORWARD_ANIM_STARTED -> {
                setViewVisibility(View.GONE)
            }
            CameraAnimationStatus.REVERSE_ANIM_END -> {
                finish()
            }
            else -> {}
        }
    }
    private fun setClickListeners() {
        binding.apply {
            cine.setSafeOnClickListener {
                activateCineMode(true)
            }
            still.setSafeOnClickListener{
                activateStillMode(true)
            }
            layoutTopBar.ivTopBarStart.setSafeOnClickListener {
                handleBackButtonClickAction()
            }
            // Shutter taps are handled by CaptureButtonClickHandler, which receives this activity
            // to call back into.
            ivRemoteShutterButton.setSafeOnClickListener(action = CaptureButtonClickHandler(this@ECRemoteShootActivity))
            layoutSwitch.setOnSwitchStateChangeListener(object : MyCustomViewListener {
                // Lets the switch consult the connection before changing; a disconnected camera
                // also triggers the alert.
                override fun checkIsCameraConnected(): Boolean {
                    return isCameraConnected()
                }

                override fun onSwitchChangeListener(switchState: Boolean) {
                    Log.d(TAG, "onSwitchChangeListener: is on: $switchState")
                    // Turning on unlocks the actions and requests a fresh initial mode before
                    // starting the stream; turning off locks them first and then stops the stream.
                    if (switchState) {
                        isLiveViewActionDisabled = false
                        shouldFetchInitialShootingMode = true
                        updateLiveViewUI()
                        startLiveView(true)
                    } else {
                        isLiveViewActionDisabled = true
                        updateLiveViewUI()
                        remoteShootService?.stopLiveView()
                    }
                }

            })
            // Flash and timer taps use a 500 ms guard interval so rapid taps do not queue repeated
            // toggles.
            btnFlash.setSafeOnClickListener(500, FlashButtonClickHandler(this@ECRemoteShootActivity))
            btnTimer.setSafeOnClickListener(500, TimerOptionToggleAction(this@ECRemoteShootActivity))
            // The system back gesture takes the same path as the top bar's back arrow.
            onBackPressedDispatcher.addCallback(
                this@ECRemoteShootActivity,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        handleBackButtonClickAction()
                    }
                })
            autoTransferLayout.setSafeOnClickListener {
                handleMoreClick()
            }
        }
    }

    /**
     * The transfer sheet opens only while the camera is connected; the tap is ignored otherwise.
     */
    fun handleMoreClick() {
        if (!ECBluetoothServiceClass.Camera.isConnected) {
            return
        }
        bottomSheetFragment = TransferDetailsBottomSheetFragment.newInstance(true)
        bottomSheetFragment?.show(supportFragmentManager, "MyBottomSheetDialogFragment")
    }

    fun handleBackButtonClickAction() {
        // Actions are locked first so no capture can start while the stream is being stopped.
        isLiveViewActionDisabled = true
        bottomSheetFragment?.dismiss()
        // Either the active recording is stopped, or, if none is running, the live stream is
        // stopped.
        if (!stopVideoRecordingIfInProgress()) {
            remoteShootService?.stopLiveView()
        }
        updateLiveViewUI()
        Log.d("TAG", "handleOnBackPressed: camera anim: $isCameraAnimationOnGoing")
        // During a running animation only the stream is stopped; the reverse animation, whose end
        // finishes the activity, starts only once the controls are visible.
        if (!isCameraAnimationOnGoing) {
            stopCurrentAnimation()
            startReverseAnimation()
        }
    }

    fun resetTimerAndProgress() {
        // Returns the recording display to its empty state: progress 0 and "00:00".
        binding.progressIndicator.progress = 0
        binding.remoteTimer.text = "00:00"
    }
    internal var shouldFetchInitialShootingMode = true

    /**
     * With the default false, the mode came from the camera, as in applyShootingMode, so only the
     * UI changes and nothing is sent back.
     */
    fun activateCineMode(isUserAction: Boolean = false) {
        currentShootingMode =ShootingMode.CINE
        if(isUserAction){
        // The mode field changes before the camera answers. The Cine UI is applied once the
        // service reports the mode set. The non-user path applies the UI directly because the
        // mode came from the camera.
        remoteShootService?.toggleShootingMode(currentShootingMode, CineUiLambda(this))
        }else {
            updateCineUI()
        }
    }
    /**
     * The user path sends the toggle and applies the still UI from the StillUiLambda callback; the
     * non-user path applies it at once.
     */
    fun activateStillMode(isUserAction: Boolean=false) {
        currentShootingMode = ShootingMode.STILL
        if(isUserAction){
        remoteShootService?.toggleShootingMode(currentShootingMode, StillUiLambda(this))} else{
            updateStillUI()
        }
    }

    /**
     * Refreshes the controls for cine and clears any leftover recording time. The backgrounds and
     * text colours given to the cine and still buttons here are swapped in updateStillUI, which
     * marks the selected mode.
     */
    fun updateCineUI() {
        updateLiveViewUI()
        resetTimerAndProgress()
        binding.ivShootingMode.setImageResource(2131231633)
        binding.cine.setBackgroundResource(2131231654)
        binding.cine.setTextColor(ContextCompat.getColor(this, 2131099813))
        binding.still.setTextColor(ContextCompat.getColor(this, 2131099814))
        binding.still.setBackgroundResource(2131231655)
    }

    /**
     * Same swap as updateCineUI but reversed. There is no timer reset because updateLiveViewUI
     * already hides the recording display in still mode.
     */
    fun updateStillUI() {
        binding.apply {
            updateLiveViewUI()
            ivShootingMode.setImageResource(2131231636)
            still.setBackgroundResource(2131231654)
            still.setTextColor(ContextCompat.getColor(this@ECRemoteShootActivity, 2131099813))
            cine.setBackgroundResource(2131231655)
            cine.setTextColor(ContextCompat.getColor(this@ECRemoteShootActivity, 2131099814))
        }
    }

    /**
     * Can arrive off the main thread, so all view work is posted. A missing transfer info passes
     * null as the total count.
     */
    override fun autoTransferStart(imageCount: Int) {
        super.autoTransferStart(imageCount)
        runOnUiThread {
            showTransferringLoader()
            setTransferringText()
            bottomSheetFragment?.setTransferringText(imageCount,ECBluetoothServiceClass.Camera.autoTransferInfo?.totalTransferCount)
            bottomSheetFragment?.showTransferringLoader()
        }
    }
    /**
     * Runs three seconds after completion through restBottom. A null transfer info counts as not
     * in progress. If another transfer began within that delay, the strip stays visible.
     */
    private fun hideAutoTransferLayoutAndResume(isDeviceCancelled: Boolean) {
        binding.apply {
            if (ECBluetoothServiceClass.Camera.autoTransferInfo?.isTransferInProgress != true) {
                autoTransferLayout.fadeOut()
                startLiveViewOnResetBottomView(isDeviceCancelled)
            }
        }
    }

    private fun setTransferringText() {
        runOnUiThread { binding.transferringText.text = getString(R.string.ec_autotransfer_view_transferring) }
    }

    /**
     * Progress goes to both the inline circle and the open sheet; setTransferProgress posts its
     * own update to the main thread.
     */
    override fun autoTransferProgress(progress: Int, time: Long) {
        super.autoTransferProgress(progress, time)
        setTransferProgress(progress)
        bottomSheetFragment?.setProgress(progress, time)
    }

    override fun autoTransferComplete(
        isSuccess: Boolean,
        completedCount: Int,
        totalSize: Int,
        isCancelled: Boolean,
        isDeviceCancelled: Boolean
    ) {
        // The super call runs before any UI change, so the base class has handled completion
        // first.
        super.autoTransferComplete(
            isSuccess,
            completedCount,
            totalSize,
            isCancelled,
            isDeviceCancelled
        )
        runOnUiThread {
            // A cancel from the camera resets the screen to its stopped state and shows an error
            // whose action closes the screen.
            if (isDeviceCancelled) {
                updateUiToDefaultModeOnError()
                runOnUiThread { showAutoTransferCancelError() }
            }
            // The waiting flag is cleared on every completion, whether it succeeded or failed.
            ECBluetoothServiceClass.shared.setWaitingForRemoteTransfer(false)
            setTransferComplete(isSuccess, completedCount.toString(), isDeviceCancelled)
            bottomSheetFragment?.setTransferComplete(
                isSuccess,
                completedCount
            )
            // Progress is reset to 0 so the next transfer's circle starts empty.
            setTransferProgress(0)
        }
    }

    override fun onHighSpeedTransferClicked() {
    }

    override fun onSelectiveTransferClicked() {
    }

    /** Start Auto Transfer */
    fun checkAndEnableAutoTransfer() {
        // Order matters: the controls are locked first, then auto transfer and the waiting flag
        // are enabled. checkForTransferProgress shows the strip at once if a transfer is already
        // running, and only then is the callback registered.
        updateUiOnTransferStatusChange(TransferStatus.START)
        ECBluetoothServiceClass.shared.enableAutoTransfer(true)
        ECBluetoothServiceClass.shared.setWaitingForRemoteTransfer(true)
        checkForTransferProgress()
        registerAutoTransferCallBack()
    }

    override fun onAutoTransferSwitchClicked(
        isChecked: Boolean,
        shouldDisplayTransferCancelDialog: Boolean
    ) {
        // The sheet's toggle stays disabled until handleAutoTransferToggle reports back through
        // the enable or reset lambda, so repeated taps cannot overlap.
        bottomSheetFragment?.toggleTransferButton(isEnabled = false)

        handleAutoTransferToggle(
            isChecked,
            shouldDisplayTransferCancelDialog,
            onComplete = TransferButtonEnableLambda(this),
            onReject = TransferButtonResetLambda(this)
        )
    }

    private fun disableAutoTransfer() {
        // transferOnWifi chooses which service's transfer is cancelled; only one channel is
        // cancelled per call.
        if (ECBluetoothServiceClass.shared.transferOnWifi)
            ECWifiServiceClass.shared.cancelAutoTransfer()
        else
            ECBluetoothServiceClass.shared.cancelAutoTransfer()
    }

    private fun showAutoTransferCancelError() {

        ECDialogUtil().showErrorMessageWithErrorCode(
            getString(R.string.ec_gallery_cancel_transfer_error),
            InstaxServiceStatus.INSTAX_ERROR,
            ResultCode.AUTO_TRANSFER_CANCEL,
            this
        ) { handleBackButtonClickAction() }.show()
    }

    override fun onCancelClicked(onAccept: () -> Unit, onReject: () -> Unit) {
        // The sheet's cancel request is answered with a confirmation dialog that runs onAccept or
        // onReject.
        showAutoTransferCancelDialog(onAccept, onReject)
    }

    override fun onDismiss() {
        // Cleared before the live view check, so later completions take the no-sheet branch in
        // startLiveViewOnResetBottomView.
        bottomSheetFragment = null
        startLiveViewIfBottomSheetDismissedAfterTransfer()
    }

    private fun startLiveViewIfBottomSheetDismissedAfterTransfer() {
        // Case one: the transfer has ended, the strip is gone and actions are still locked, so the
        // controls unlock and the stream restarts. Case two: the actions are unlocked but no
        // stream is running, so the screen falls back to its default stopped state.
        if ((ECBluetoothServiceClass.Camera.autoTransferInfo?.isTransferInProgress != true) && binding.autoTransferLayout.visibility != View.VISIBLE
            && isLiveViewActionDisabled
        ) {
            updateUiOnTransferStatusChange(TransferStatus.END)
            startLiveView(true)
            isLiveViewActionDisabled = false
        } else if (!isLiveViewActionDisabled && !isLiveViewRunning) {
            updateUiToDefaultModeOnError()
        }
    }

    fun captureImage() {
        // Actions stay locked from the tap onward; this method never re-enables them.
        isLiveViewActionDisabled = true
        BTLog.i("Capture request started")
        captureImageAction()
    }

    private fun captureImageAction() {
        // The countdown decision reads the stored preference directly, not the timer field.
        if (InstaxPreferences.shared.ecTimerOption == TimerOption.OFF) {
            // Every capture-related control is disabled before the request, so a second tap or a
            // mode change cannot overlap the capture.
            enableOrDisableViews(
                false,
                binding.btnFlash,
                binding.ivRemoteShutterButton,
                binding.btnTimer,
                binding.still,
                binding.cine,
                binding.layoutSwitch
            )
            remoteShootService?.capturePicture(currentShootingMode)
            playFlickerAnimation()
        } else {
            binding.countDownView.show()
            enableOrDisableViews(
                false,
                binding.btnFlash,
                binding.ivRemoteShutterButton,
                binding.btnTimer,
                binding.still,
                binding.cine,
                binding.layoutSwitch
            )
            // The 10-second or 2-second countdown GIF is chosen from the preference. Caching is
            // disabled, so each countdown loads the GIF fresh and starts from its first frame.
            Glide.with(this).asGif()
                .apply(
                    RequestOptions().fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                )
                .load(
                    if (InstaxPreferences.shared.ecTimerOption == TimerOption.TEN_SECONDS)
                        R.drawable.countdown_10sec else R.drawable.countdown_2sec
                )
                .listener(object : RequestListener<GifDrawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<GifDrawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false leaves failure handling to Glide; the capture request is
                        // sent only from the animation-end callback below.
                        return false
                    }

                    override fun onResourceReady(
                        resource: GifDrawable,
                        model: Any,
                        target: Target<GifDrawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // One loop makes onAnimationEnd fire exactly once, after a single playback
                        // of the countdown.
                        resource?.setLoopCount(1)
                        resource?.registerAnimationCallback(object :
                            Animatable2Compat.AnimationCallback() {
                            override fun onAnimationEnd(drawable: Drawable) {
                                binding.countDownView.gone()
                                // The mode sent is whatever currentShootingMode holds when the
                                // countdown ends, not when it began.
                                remoteShootService?.capturePicture(currentShootingMode)
                                playFlickerAnimation()
                            }
                        })
                        // Returning false lets Glide place the drawable into countDownView itself.
                        return false
                    }


                })
                .into(binding.countDownView)
        }
    }

    /**
     * Shutter flash on the live view: alpha goes 1 → 0.1 over 100 ms. A repeat count of 2 with
     * REVERSE gives three passes (down, up, down), 300 ms in all, starting 1000 ms after the call.
     * Without fillAfter, the view returns to full opacity afterwards.
     */
    fun playFlickerAnimation() {
        val didShutterAnim = AlphaAnimation(1f, 0.1f)
        didShutterAnim.duration = 100
        didShutterAnim.interpolator = LinearInterpolator()
        didShutterAnim.repeatCount = 2
        didShutterAnim.repeatMode = Animation.REVERSE

        didShutterAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }
        })
        binding.ivLiveView.postDelayed({ binding.ivLiveView.startAnimation(didShutterAnim) }, 1000)
    }

    /** Start or stop video recording */
    fun handleVideoRecording() {
        // Flash, timer, mode buttons and switch are locked for both starting and stopping a
        // recording.
        binding.apply {
            btnFlash.disable()
            enableOrDisableViewsWithAlpha(
                false, btnTimer,
            )
            enableOrDisableViews(
                false,
                layoutSwitch,
                still, cine
            )
            // A running countdown means a recording is active, so this tap stops it. Otherwise
            // capturePicture in cine mode is the start request, and the elapsed-time countdown
            // begins only in startRecording.
            if (countDownTimer?.isTimerRunning() == true) {
                remoteShootService?.stopRecording()
                updateUiOnRecording(RecordingStatus.STOP)
            } else {
                remoteShootService?.capturePicture(currentShootingMode)
            }
        }
    }

    /**
     * Handle start and stop recording button visibility
     */
    @SuppressLint("CutPasteId")
    fun updateUiOnRecording(recordingStatus: RecordingStatus) {
        binding.apply {
            // START shows the elapsed-time display and a stop icon on the shutter. STOP restores
            // the cine shutter icon and cancels the countdown, which ends the "recording in
            // progress" state read by stopVideoRecordingIfInProgress.
            when(recordingStatus){
                RecordingStatus.START -> {
                    remoteTimer.show()
                    progressIndicator.show()
                    ivShootingMode.setImageResource(2131231635)
                    ivRemoteShutterButton.setImageResource(R.drawable.round_stop_new)
                }
                RecordingStatus.STOP -> {
                    ivShootingMode.setImageResource(2131231633)
                    ivRemoteShutterButton.setImageResource(R.drawable.round_cine_new)
                    countDownTimer?.cancel()
                    remoteTimer.gone()
                    progressIndicator.gone()
                    resetTimerAndProgress()
                }
                else ->{}
            }
        }
    }

    fun startRecording() {
        binding.apply {
            updateUiOnRecording(RecordingStatus.START)
            ivRemoteShutterButton.disable()
            // 15 × 1000 = 15000 ms, ticking every 10 ms. Elapsed time is total minus remaining:
            // for example, 10630 ms remaining gives 4370 ms elapsed and "00:04". When the
            // countdown finishes, the service is told to stop recording.
            val totalTime = MAX_VIDEO_REC_DURATION_SEC * 1000L
            countDownTimer = CoroutineCountdown(totalTime, 10L, { remainTime ->
                val elapsedTime = totalTime - remainTime
                formatTime(remoteTimer, elapsedTime)
            }) {
                remoteShootService?.stopRecording()
            }
            countDownTimer?.start()
        }
    }

    private fun startCameraAnimation() {
        // The start status is set before the animation begins, so observers hide the controls
        // before the first frame plays.
        viewModel.setCameraAnimationStatus(CameraAnimationStatus.FORWARD_ANIM_STARTED)
        WebpAnimationHandler.startWebpAnimation(
            this, WebpAnimationType.CAMERA_FORWARD_LOADING,
            binding.imgvCameraAnimateForward, true
        ).registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable) {
                viewModel.setCameraAnimationStatus(CameraAnimationStatus.FORWARD_ANIM_END)
            }
        })
    }

    private fun startReverseAnimation() {
        // The end of this animation sets REVERSE_ANIM_END, which finishes the activity through
        // handleCameraAnimStatus.
        viewModel.setCameraAnimationStatus(CameraAnimationStatus.REVERSE_ANIM_START)
        WebpAnimationHandler.startWebpAnimation(
            this, WebpAnimationType.CAMERA_REVERSE_LOADING,
            binding.imgvCameraAnimateForward, true
        ).registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable) {
                viewModel.setCameraAnimationStatus(CameraAnimationStatus.REVERSE_ANIM_END)
            }
        })
    }

    private fun addObservers() {
        // Every animation status change is routed to handleCameraAnimStatus while this activity is
        // the lifecycle owner.
        viewModel.cameraAnimationStatus
            .observe(this) { handleCameraAnimStatus(it) }
    }

    @SuppressLint("RestrictedApi")
    private fun setViewVisibility(visibility: Int) {
        // VISIBLE means no animation is running. The controls container and the animation view
        // always take opposite visibilities.
        isCameraAnimationOnGoing = if (visibility == View.VISIBLE) false else true
        binding.uiContainer.visibility = visibility
        binding.imgvCameraAnimateForward.visibility =
            if (visibility == View.GONE) View.VISIBLE else View.GONE
    }

    private fun stopCurrentAnimation() {
        // Stops the device image only if its drawable is animatable; for any other drawable this
        // does nothing.
        val drawable = binding.remoteDeviceImg.drawable
        if (drawable is Animatable) {
            (drawable as Animatable).stop()
        }
    }

    fun isCameraConnected(): Boolean {
        // Besides answering, a disconnected camera shows the not-connected alert as a side effect
        // on every call.
        ECBluetoothServiceClass.Camera.isConnected.let {
            return when (it) {
                true -> {
                    true
                }
                else -> {
                    showCameraNotConnectedAlert()
                    false
                }
            }
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.enter_scale, R.anim.exit_scale)
    }

    private fun applyCameraInfo(cameraInfo: InstaxCamera41Info) {
        // Charging takes priority: the battery level icon is used only when the camera is not
        // charging.
        if (cameraInfo.isCharging) {
            binding.ivBatteryStatus.setImageResource(R.drawable.charging)
        } else {
            binding.ivBatteryStatus.setImageResource(
                ECRemoteShootBatteryStatus.getDrawable(
                    cameraInfo.batteryLevelInfo
                )
            )
        }
        binding.ivFilmStatus.setImageResource(ECRemoteShootFilmStatus.getDrawable(cameraInfo.numberOfFilms))
    }

    fun updateCameraInfo(cameraInfo: InstaxCamera41Info) {
        // Entry point that may be called from any thread; the view update is posted to the main
        // thread.
        runOnUiThread {
            applyCameraInfo(cameraInfo)
        }
    }

    public fun formatTime(textView: TextView, time: Long) {
        // The minutes always print as 00. Example: 4370 ms gives sec 4 and centiSec 37, so "00:04"
        // is shown. centiSec only feeds the clamp: 15050 ms gives sec 15 and centiSec 5, so the
        // value is capped at 15.
        val sec = time / 1000
        val centiSec = time % 1000 / 10
        val result = String.format(Locale.ENGLISH, "00:%02d", if (sec >= MAX_VIDEO_REC_DURATION_SEC && centiSec > 0) MAX_VIDEO_REC_DURATION_SEC.toLong() else sec)
        textView.text = result
    }

    fun checkForTransferProgress() {
        // A null transfer info or a transfer that is not running leaves the strip unchanged.
        ECBluetoothServiceClass.Camera.autoTransferInfo?.let { info ->
            if (info.isTransferInProgress) {
                autoTransferStart(info.transferringItemCount)
            }
        }
    }

    private fun showCameraDisconnectDialog() {

        // Only the single prebuilt dialog is shown, and never while it is already visible, so
        // repeated disconnect events do not stack dialogs.
        showCameraConnectionLostDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    private fun setTransferComplete(isSuccess: Boolean, text: String, isFromCamera: Boolean) {
        // isFromCamera is passed on as the device-cancelled flag for the delayed strip reset.
        runOnUiThread {
            binding.apply {
                if (isSuccess) {
                    errorIcon.setImageResource(R.drawable.ic_autotransfer_success)
                    progressCircular.hide()
                    errorIcon.show()
                    transferringText.text = getString(R.string.ec_autotransfer_view_completed_success, text)
                    // A successful transfer allows auto transfer again.
                    ECBluetoothServiceClass.shared.allowAutoTransfer(true)
                } else {
                    errorIcon.setImageResource(R.drawable.ic_error)
                    progressCircular.hide()
                    errorIcon.show()
                    // The failure text uses balanceTransferCount from the last transfer info,
                    // which may be null.
                    transferringText.text = getString(
                        R.string.ec_autotransfer_view_completed_error,
                        ECBluetoothServiceClass.shared.lastTransferInfo?.balanceTransferCount
                    )
                }

                // The result stays visible for three seconds before the strip is hidden.
                restBottom(isFromCamera)
            }
        }
    }

    private fun restBottom(isDeviceCancelled: Boolean = false) {
        // Waits 3000 ms on the main looper, then hides the strip and decides whether to resume
        // live view.
        Handler(Looper.getMainLooper()).postDelayed({
            runOnUiThread { hideAutoTransferLayoutAndResume(isDeviceCancelled) }
        }, 3000)
    }

    private fun startLiveViewOnResetBottomView(isDeviceCancelled: Boolean) {
        // With no sheet open, the controls unlock. The stream restarts unless the camera cancelled
        // or an animation is running. With a sheet open, only a camera cancel unlocks the actions;
        // otherwise onDismiss resumes later.
        if (bottomSheetFragment == null) {
            updateUiOnTransferStatusChange(TransferStatus.END)
            if (!isDeviceCancelled && !isCameraAnimationOnGoing)
                startLiveView(true)
            isLiveViewActionDisabled = false
        } else if (isDeviceCancelled) {
            isLiveViewActionDisabled = false
        }
    }

    private fun setTransferProgress(progress: Int) {
        // Posted to the main thread because the transfer progress callbacks can arrive from other
        // threads.
        runOnUiThread { binding.progressCircular.progress = progress }
    }

    private fun showTransferringLoader() {
        // Shows the strip with the spinner and hides the result icon left over from an earlier
        // transfer.
        binding.autoTransferLayout.showWithAlpha()
        binding.errorIcon.gone()
        binding.progressCircular.show()
    }

    internal fun setImageToNull(){
        // Clears the last live view frame so a stopped stream does not leave a stale picture.
        binding.ivLiveView.setImageBitmap(null)
    }

    /**
     * Maps the timer field to analytics values. In cine mode, OFF is always reported, whatever the
     * timer is set to.
     */
    fun getCurrentTimeOption(isStillMode: Boolean): String {
        return if(isStillMode){
            when (timer) {
                TimerOption.OFF -> TIMER.OFF.value
                TimerOption.TWO_SECONDS -> TIMER.SHORT.value
                TimerOption.TEN_SECONDS -> TIMER.LONG.value
            }
        }
        else{
            TIMER.OFF.value
        }
    }

    fun onCameraConnectionStatusChange(isConnected: Boolean){
        // Dialog work is posted to the main thread; a connected event shows nothing.
        runOnUiThread { showDisconnectDialogIfLost(isConnected) }
    }

    private fun showDisconnectDialogIfLost(isConnected: Boolean) {
        if (!isConnected) showCameraDisconnectDialog()
    }

    fun updateTimerFlashSettingUI() {
        // Reads both options from preferences into the fields. Any timer or flash value not listed
        // falls through to the "off" icon.
        timer= InstaxPreferences.shared.ecTimerOption
        flash=InstaxPreferences.shared.ecFlashOption
            val timerImage = when (timer) {
            TimerOption.TEN_SECONDS -> R.drawable.timer_10s_new
            TimerOption.TWO_SECONDS -> R.drawable.timer_2s_new
            else -> R.drawable.timer_off_new
        }
            val flashImage = when (flash) {
            FlashOption.ON -> R.drawable.flash_on_new
            FlashOption.AUTO -> R.drawable.flash_auto_new
            else -> R.drawable.flash_off_new
        }
        binding.btnTimer.setImageResource(timerImage)
        binding.btnFlash.setImageResource(flashImage)
    }

    fun updateShootingMode(shootingMode: ShootingMode) {
        // Entry point for mode reports; the UI update is posted to the main thread.
        runOnUiThread {
            applyShootingMode(shootingMode) // Reflect this state in the UI
        }
    }

    private fun applyShootingMode(shootingMode: ShootingMode) {
        // Uses the non-user activate path, so nothing is sent back to the camera. The mode icon
        // set afterwards replaces the one chosen in updateCineUI or updateStillUI.
        currentShootingMode = shootingMode
        if (shootingMode == ShootingMode.STILL) {
            activateStillMode()
        } else {
            activateCineMode()
        }
        binding.ivShootingMode.setImageResource(
            ECShootingMode.getDrawable(
                shootingMode.value
            )
        )
    }

    fun updateShootingModeOnReconnect(event: Events.ECCameraConnectionEvent){
        // Tries at once, then retries at 1000 ms intervals while the service is loading. The
        // counter is shared by the nested function and stops after 5 delayed attempts. For
        // example, if loading lasts 2.5 s, the attempts at 1 s and 2 s wait, and the one at 3 s
        // starts live view.
        var retryCount = 0
        fun retryShootingModeUpdate() {
            if (retryCount < 5) {
                Handler(Looper.getMainLooper()).postDelayed({
                    retryCount++
                    if (event.isConnected && !InstaxBo41Service.instance.isLoading) {
                        startLiveView(false, shouldFetchShootingState = true)
                    } else {
                        retryShootingModeUpdate()
                    }
                }, 1000)
            }
        }

        if (event.isConnected && !InstaxBo41Service.instance.isLoading) {
            startLiveView(false, shouldFetchShootingState = true)
        } else {
            retryShootingModeUpdate()
        }
    }

    internal fun startLiveView(
        shouldStartLiveView: Boolean,
        shouldFetchShootingState: Boolean = false
    ) {
        // A new service is created on every call, and the old reference is replaced without being
        // stopped here.
        remoteShootService = RemoteShootService()
        remoteShootService?.startLiveView(LiveViewCallBackListener(this), shouldStartLiveView, shouldFetchShootingState)
    }

    /**
     * Handle Enable/Disable and visibility of UI
     */
    fun updateLiveViewUI() {
        binding.apply {
            // In still mode, the recording display is hidden and flash, timer and shutter follow
            // the gate. In cine mode, the timer is always disabled and only flash and shutter
            // follow the gate.
            when (currentShootingMode) {
                ShootingMode.STILL -> {
                    ivRemoteShutterButton.setImageResource(R.drawable.round_still_new)
                    remoteTimer.gone()
                    progressIndicator.gone()
                    if (isLiveViewActionDisabled) {
                        enableOrDisableViewsWithAlpha(
                            false,
                            btnFlash,
                            btnTimer,
                            ivRemoteShutterButton
                        )
                    } else {
                        enableOrDisableViewsWithAlpha(
                            true,
                            btnFlash,
                            btnTimer,
                            ivRemoteShutterButton
                        )
                    }
                }

                ShootingMode.CINE -> {
                    ivRemoteShutterButton.setImageResource(R.drawable.round_cine_new)
                    enableOrDisableViewsWithAlpha(false , binding.btnTimer )
                    if (isLiveViewActionDisabled) {
                        enableOrDisableViewsWithAlpha(
                            false,
                            btnFlash,
                            ivRemoteShutterButton
                        )
                    } else {
                        enableOrDisableViewsWithAlpha(
                            true,
                            btnFlash,
                            ivRemoteShutterButton
                        )
                    }
                }
            }
        }
    }

    //Handle enabling/disabling of UI on transfer start and stop clicked
    private fun updateUiOnTransferStatusChange(transferStatus: TransferStatus) {
        binding.apply {
            when(transferStatus){
                // START dims the switch and shutter, disables the mode, timer and flash buttons
                // without dimming them, and locks actions. END re-enables them and re-enables the
                // timer only in still mode. In cine mode, END clears the recording display and
                // cancels the countdown.
                TransferStatus.START -> {
                    enableOrDisableViewsWithAlpha(false, layoutSwitch, ivRemoteShutterButton)
                    enableOrDisableViews(false, cine, still, btnTimer, btnFlash)
                    isLiveViewActionDisabled = true
                }
                TransferStatus.END ->{
                    enableOrDisableViewsWithAlpha(true,  layoutSwitch, cine, still, ivRemoteShutterButton, btnFlash )
                    isLiveViewActionDisabled = false
                    if(currentShootingMode == ShootingMode.STILL){
                        btnTimer.enable()
                    } else {
                        resetTimerAndProgress()
                        countDownTimer?.cancel()
                    }
                }
            }
        }
    }

    fun updateUiToDefaultModeOnError() {
        binding.apply {
        // Stops the stream and clears the frame. The capture controls are disabled, while the mode
        // buttons and the switch stay usable so the user can start again.
        remoteShootService?.stopLiveView()
        setImageToNull()
            // Brings the switch back in line with the stopped stream.
            layoutSwitch.updateToggleSwitch()
            when(currentShootingMode){
                ShootingMode.STILL -> {
                    enableOrDisableViewsWithAlpha(false, btnFlash, btnTimer, ivRemoteShutterButton)
                    enableOrDisableViewsWithAlpha(true, cine, still, layoutSwitch )
                }
                ShootingMode.CINE -> {
                    binding.ivRemoteShutterButton.setImageResource(R.drawable.round_cine_new)
                    enableOrDisableViewsWithAlpha(false, btnFlash, btnTimer, ivRemoteShutterButton)
                    enableOrDisableViewsWithAlpha(true, cine, still, layoutSwitch )
                    remoteTimer.gone()
                    progressIndicator.gone()
                    countDownTimer?.cancel()
                }
            }
        }
    }

    private fun stopVideoRecordingIfInProgress(): Boolean {
        // True only in cine mode with a running countdown. In that case the && evaluates
        // handleVideoRecording, which takes its stop branch, and run { true } makes the expression
        // true. In every other case nothing is called and false tells the caller to stop the
        // stream itself.
        if (currentShootingMode == ShootingMode.CINE) {
            return countDownTimer?.isTimerRunning() == true && (handleVideoRecording().run { true });
        }
        return false
    }

    fun setInputBytes(bytesArray: ByteArray) {
        val inputStream: InputStream = ByteArrayInputStream(bytesArray)
        // Decodes one frame from the received bytes. If decoding returns null, nothing changes and
        // the previous frame stays on screen.
        val originalImage = BitmapFactory.decodeStream(inputStream)
        originalImage?.let {
            binding.ivLiveView.setImageBitmap(
                Bitmap.createBitmap(originalImage, 0, 0, originalImage.width, originalImage.height, null, true)
            )
        }
    }


}
