/*
 * Receives the remote shoot service's live view callbacks and passes them on to
 * ECRemoteShootActivity. Each callback with a body first checks that the activity is not finishing
 * or destroyed. Most callbacks then hand the work to a private companion helper through
 * runOnUiThread, so views are changed on the main thread. onCameraInfoUpdated and
 * onShootingModeReceived instead call the activity directly on the calling thread. State is shared
 * through activity fields such as isLiveViewRunning, isCaptureButtonClicked and
 * shouldFetchInitialShootingMode. The live view stop path reads and resets these fields before it
 * restarts the live view or hands off to auto transfer.
 */
package com.elsadex.instaxbo19.evocinema.ui.remoteshoot

import android.util.Log
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.models.InstaxCamera41Info
import com.elsadex.bluetooth.util.FlashOption
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.ShootingMode
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.analytics.ShootingModes
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.bluetooth.RemoteShootService
import com.elsadex.instaxbo19.evocinema.utility.ECDialogUtil
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.extensions.ViewExtensions
import java.io.IOException
import java.util.Locale

/**
 * Handles the live view callbacks of the remote shoot service.
 */
class LiveViewCallBackListener(private val activity: ECRemoteShootActivity) :
    RemoteShootService.InstaxBluetoothLiveViewCallBack {

    /**
     * The helpers take the activity as a parameter instead of reading the listener's field, so
     * they depend only on what each callback passes in.
     */
    companion object {
        /**
         * Applies a flash option reported by the camera: it stores the option in preferences,
         * copies it to activity.flash, re-enables the capture controls and refreshes the timer and
         * flash UI. AUTO while in CINE mode returns early, so the stored preference, the field and
         * the UI all keep the previous option.
         */
        private fun applyCameraFlashSettings(
            flash: FlashOption,
            activity: ECRemoteShootActivity
        ) {
            // In video mode, make sure that the flash setting is not changed to AUTO
            if (flash == FlashOption.AUTO && activity.currentShootingMode == ShootingMode.CINE) {
                return
            }

            // save the flash option locally and change the flash setting camera UI
            InstaxPreferences.shared.ecFlashOption = flash
            activity.flash = flash
            ViewExtensions.enableOrDisableViews(
                true,
                activity.binding.btnFlash,
                activity.binding.ivRemoteShutterButton,
                activity.binding.btnTimer,
                activity.binding.still,
                activity.binding.cine,
                activity.binding.layoutSwitch
            )
            activity.updateTimerFlashSettingUI()
        }

        /**
         * Decides what follows a live view stop. CAMERA_BUSY only shows an alert and leaves
         * polling, the capture flag and the image as they are. Any other result, including null,
         * calls setPollingStop(false). Then it either continues a pending capture or clears the
         * image.
         */
        private fun handleLiveViewStop(result: ResultCode?, activity: ECRemoteShootActivity) {
            if (result == ResultCode.CAMERA_BUSY) { // camera is busy: show an alert dialog
                ECDialogUtil().showCustomDialog(
                    activity,
                    message = activity.getString(R.string.ec_change_auth_key_state),
                    positiveText = activity.getString(R.string.ec_ok),
                    positiveCallback = {}
                ).show()
            } else {
                ECBluetoothServiceClass.shared.setPollingStop(false)
                if (activity.isCaptureButtonClicked && activity.isActivityPausedOnLiveViewRunning.not()) {
                    // The flag is cleared here so that a later stop not caused by a capture falls
                    // through to setImageToNull.
                    activity.isCaptureButtonClicked = false
                    // if auto transfer is enabled in the camera then check and enable auto transfer
                    // else start live view again
                    if (InstaxPreferences.shared.isAutoTransferEnabledInCamera) {
                        activity.checkAndEnableAutoTransfer()
                    } else {
                        activity.isLiveViewActionDisabled = false
                        activity.updateLiveViewUI()
                        activity.resetTimerAndProgress()
                        ViewExtensions.enableOrDisableViewsWithAlpha(
                            true,
                            activity.binding.layoutSwitch,
                            activity.binding.cine,
                            activity.binding.still
                        )
                        // Cleared before startLiveView(true), so from now on
                        // onShootingModeReceived ignores mode reports unless auto transfer is
                        // enabled in the camera.
                        activity.shouldFetchInitialShootingMode = false
                        activity.startLiveView(true)
                    }

                    // The analytics event below is sent in both branches, after auto transfer or
                    // the live view restart has been started.
                    val isInStillMode = activity.currentShootingMode == ShootingMode.STILL

                    // log event for capture photo button press
                    val isInStillModeEvent =
                        if (isInStillMode) ShootingModes.PHOTO.value else ShootingModes.VIDEO.value
                    // For example, FlashOption.AUTO yields "auto"; Locale.ROOT keeps the
                    // lowercasing independent of the device language.
                    val iRemoteShootShootFlashZoneIsOn: String =
                        activity.flash.name.lowercase(Locale.ROOT)
                    val value: String = activity.getCurrentTimeOption(isInStillMode)
                    InstaxAnalytics.shared.remoteShootShoot(
                        isInStillModeEvent, iRemoteShootShootFlashZoneIsOn, value
                    )
                } else {
                    // Reached when no capture is pending or when the activity was paused while the
                    // live view was running.
                    activity.setImageToNull()
                }
            }
        }

        /**
         * To handle the completed operation result
         */
        private fun handleCompleted(
            status: InstaxServiceStatus,
            instaxError: ResultCode?,
            activity: ECRemoteShootActivity
        ) {
            // OK does nothing. CONNECTION_LOSE skips the dialog but still resets the UI. Any other
            // status shows an error dialog whose OK button runs BackButtonActionLambda.
            if (status != InstaxServiceStatus.OK) {
                if (status != InstaxServiceStatus.CONNECTION_LOSE) {
                    // once we get an error, show dialog indicating the same
                    ECDialogUtil().showErrorMessageWithErrorCode(
                        null,
                        status,
                        instaxError,
                        activity,
                        okCallBack = BackButtonActionLambda(activity)
                    )
                        .show()
                }

                // Runs right after the dialog is shown, not after it is dismissed, for every
                // non-OK status.
                activity.updateUiToDefaultModeOnError()
            }
        }

        /**
         * To handle the live view data in byte array
         */
        private fun handleLiveViewData(
            activity: ECRemoteShootActivity,
            liveViewData: ByteArray
        ) {
            // The running flag is set before setInputBytes, so it stays true even if decoding
            // throws. Only IOException is caught; any other exception is not handled here.
            try {
                activity.isLiveViewRunning = true
                activity.setInputBytes(liveViewData)
            } catch (error: IOException) {
                BTLog.e("onLiveViewDataReceived error " + error.localizedMessage)
                error.printStackTrace()
            }
        }

        /**
         * To handle recording started operation
         */
        private fun handleRecordingStarted(activity: ECRemoteShootActivity) {
            activity.startRecording()
        }

    }

    override fun onCameraSettingsUpdated(flash: FlashOption) {

        // As in the other callbacks, nothing is applied once the activity is finishing or
        // destroyed.
        if (activity.isFinishing || activity.isDestroyed) return

        activity.runOnUiThread {
            applyCameraFlashSettings(flash, activity)
        }
    }

    override fun onCameraInfoUpdated(camera41Info: InstaxCamera41Info) {
        if (activity.isFinishing || activity.isDestroyed) return
        // Unlike most callbacks, this runs on the service's calling thread and is not posted to
        // the UI thread.
        activity.updateCameraInfo(camera41Info)
    }

    override fun onCaptureCompleted() {}

    override fun onCompleted(
        status: InstaxServiceStatus,
        instaxError: ResultCode?,
    ) {
        // Logged before the guard, so this line appears even when the activity is closing.
        Log.d(activity.TAG, "onCompleted: ")
        if (activity.isFinishing || activity.isDestroyed) return
        activity.runOnUiThread { handleCompleted(status, instaxError, activity) }
    }

    /**
     * Only logs; in this class, error dialogs come from the onCompleted path.
     */
    override fun onError(instaxError: ResultCode?) {
        if (activity.isFinishing || activity.isDestroyed) return
        Log.d(activity.TAG, "onError: ")
    }

    override fun onLiveViewDataReceived(mjpegData: ByteArray) {
        if (activity.isFinishing || activity.isDestroyed) return
        Log.d(activity.TAG, "onLiveViewDataReceived: ")
        BTLog.i("onLiveViewDataReceived: " + mjpegData.size)
        // The byte array is handed to the UI thread as it is, and each frame marks the live view
        // as running again.
        activity.runOnUiThread { handleLiveViewData(activity, mjpegData) }
    }

    override fun onLiveViewShootAngleChangeError() {
        // Currently ignoring this error
    }

    override fun onLiveViewStop(resultCode: ResultCode?) {
        // Set before the guard and before the UI-thread hand-off, so the flag reads false at once,
        // even while the activity is closing.
        activity.isLiveViewRunning = false
        if (activity.isFinishing || activity.isDestroyed) return
        activity.runOnUiThread { handleLiveViewStop(resultCode, activity) }
    }

    override fun onRecordingStarted() {
        if (activity.isFinishing || activity.isDestroyed) return
        activity.runOnUiThread { handleRecordingStarted(activity) }
    }

    override fun onShootingModeSettingCompleted() {
    }

    override fun onShootingModeReceived(shootingMode: ShootingMode) {
        // update only while the activity is alive and either auto transfer is enabled
        // in the camera or the initial shooting mode is being fetched
        if (!activity.isFinishing && !activity.isDestroyed &&
            (InstaxPreferences.shared.isAutoTransferEnabledInCamera || activity.shouldFetchInitialShootingMode)
        ) {
            // Runs on the calling thread; when shouldFetchInitialShootingMode is false and auto
            // transfer is off, reported modes are dropped.
            activity.updateShootingMode(shootingMode)
        }
    }
}
