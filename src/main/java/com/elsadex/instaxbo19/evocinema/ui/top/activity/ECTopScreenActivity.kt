/*
 * Acts as the home screen for a connected camera. It mirrors connection, battery and film state
 * from the Bluetooth service into the layout, and feeds auto-transfer start, progress and
 * completion into the view model and the transfer-details bottom sheet. It also opens a system
 * picker whose image or video result goes to direct print or video preview, and prompts once for
 * firmware or app updates. Three event-bus subscriptions are made in onCreate and disposed in
 * onDestroy. viewModel.fileTransferState tracks the picker round trip so onResume knows when to
 * re-register the transfer callbacks.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.activity

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.ArraySet
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.ActivityEcTopScreenBinding
import com.elsadex.instaxbo19.event.EventBus
import com.elsadex.instaxbo19.event.Events
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.data.local.AutoTransferStatus
import com.elsadex.instaxbo19.evocinema.data.model.SelectiveTransferListModel
import com.elsadex.instaxbo19.evocinema.ui.directprint.ECDirectPrintActivity
import com.elsadex.instaxbo19.evocinema.ui.directprint.video.ECVideoPreviewActivity
import com.elsadex.instaxbo19.evocinema.ui.era.activity.ERAActivity
import com.elsadex.instaxbo19.evocinema.ui.fragments.TransferDetailsBottomSheetFragment
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.ECGalleryNewActivity
import com.elsadex.instaxbo19.evocinema.ui.remoteshoot.ECRemoteShootActivity
import com.elsadex.instaxbo19.evocinema.ui.selectivetransfer.SelectiveTransferFragment
import com.elsadex.instaxbo19.evocinema.ui.selectivetransfer.listener.SelectiveTransferListener
import com.elsadex.instaxbo19.evocinema.ui.settings.ECSettingsScreenActivity
import com.elsadex.instaxbo19.evocinema.ui.settings.firmware.CustomFirmwareDialog
import com.elsadex.instaxbo19.evocinema.ui.settings.firmware.OnClickListener
import com.elsadex.instaxbo19.evocinema.utility.ECCustomProgressDialog
import com.elsadex.instaxbo19.evocinema.utility.ECHelper
import com.elsadex.instaxbo19.evocinema.utility.VideoUtils
import com.elsadex.instaxbo19.evocinema.utility.WebpAnimationHandler
import com.elsadex.instaxbo19.evocinema.utility.remoteconfig.RemoteConfigUtil
import com.elsadex.instaxbo19.evocinema.wifi.ECWifiServiceClass
import com.elsadex.instaxbo19.share.ShareActivity
import com.elsadex.instaxbo19.util.BO19AppConstants
import com.elsadex.instaxbo19.util.BatteryStatus
import com.elsadex.instaxbo19.util.ECFirmwareAppUpdateStatus
import com.elsadex.instaxbo19.util.ECUpdateType
import com.elsadex.instaxbo19.util.FileSaveUtil
import com.elsadex.instaxbo19.util.FileTransferState
import com.elsadex.instaxbo19.util.GalleryClickEvent
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.ProgressDialogType
import com.elsadex.instaxbo19.util.ScreenType
import com.elsadex.instaxbo19.util.StartupScreen
import com.elsadex.instaxbo19.util.WebpAnimationType
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.setCompoundDrawableStart
import com.elsadex.instaxbo19.util.print.ExifData
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.io.nameWithoutExtension
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

/**
 * Also acts as the listener for both transfer bottom sheets and the remote-config force-update
 * check, so those sheets call back into the handlers below.
 */
@AndroidEntryPoint
class ECTopScreenActivity : Hilt_ECTopScreenActivity(),
    TransferDetailsBottomSheetFragment.TransferDetailsBottomSheetListener,
    SelectiveTransferListener, RemoteConfigUtil.ForceUpdateCallback {

    lateinit var binding: ActivityEcTopScreenBinding

    /**
     * Used when direct print or video preview is opened from a picked file: whatever result comes
     * back, the picker opens again, so the user loops between picking and previewing. It refers to
     * galleryResultLauncher, which is declared later; that works because the lambda only runs
     * after construction.
     */
    private val topActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            selectImage(galleryResultLauncher)
        }
    /**
     * Forwarded unchanged to direct print; it stays null unless something else in the program
     * assigns it.
     */
    internal var exifData: ExifData? = null
    private var selectiveTransferBottomSheetFragment: SelectiveTransferFragment? = null
    /**
     * Set once a shared file has been opened; the back handler then uses finishAndRemoveTask
     * instead of finishAffinity.
     */
    private var isSharedFromGallery = false
    private var fwOrAppUpdateDisposable: Disposable? = null
    private var cameraDetailsDisposable: Disposable? = null
    private var cameraConnectionStatusDisposable: Disposable? = null
    /**
     * Reset to null in onDismiss, so any transfer callback that arrives while no sheet is showing
     * hits a null reference and does nothing.
     */
    internal var bottomSheetFragment: TransferDetailsBottomSheetFragment? = null
    internal val viewModel by viewModels<ECTopScreenViewModel>()
    /**
     * Read by autoTransferCompleteUi to choose the screen to open after a transfer cancelled for
     * redirecting: remote shoot when true, ERA when false.
     */
    internal var isFromRemoteShootBtnClick = false
    internal var progressDialog: ECCustomProgressDialog? = null
    private var isTransferCancelledByUser = false

    private fun addObservers() {
        viewModel.galleryClickEvent.observe(this, ::handleGalleryClickEvent)
    }

    /**
     * Null and any other event fall through to the empty branch, so an unset LiveData value is
     * ignored.
     */
    private fun handleGalleryClickEvent(clickEvent: GalleryClickEvent?) {
        when (clickEvent) {
            GalleryClickEvent.MORE_CLICKED -> handleMoreClick()
            GalleryClickEvent.VIEW_ALL_CLICKED -> ECGalleryNewActivity.startActivity(this)
            GalleryClickEvent.WIFI_CLICKED ->
                handleWifiIconClick()

            else -> {}
        }
    }

    /**
     * Toggles the transport: on Wi-Fi it goes back to BLE, otherwise it switches to Wi-Fi with an
     * empty completion. It does nothing while the camera is disconnected.
     */
    private fun handleWifiIconClick() {
        if (!ECBluetoothServiceClass.Camera.isConnected) return
        if (ECBluetoothServiceClass.shared.transferOnWifi)
            switchToBLE() else switchToWifi { }
    }

    /**
     * A new sheet is created on each click and stored so the transfer callbacks can update it
     * until onDismiss clears it.
     */
    private fun handleMoreClick() {
        if (!ECBluetoothServiceClass.Camera.isConnected) return
        bottomSheetFragment = TransferDetailsBottomSheetFragment()
        bottomSheetFragment?.show(supportFragmentManager, "MyBottomSheetDialogFragment")
    }

    /**
     * Consumes the static share payload once. A resized image takes precedence over a video, and
     * the payload is cleared afterwards so a later onCreate does not open it again.
     */
    private fun handleSharedFileInfo() {
        val sharedFileInfo = ShareActivity.sharedFileInfo
        val evoCinemaInfo = sharedFileInfo?.evoCinemaInfo ?: return
        if (evoCinemaInfo.resizedImageUri != null) {
            val imageUri = evoCinemaInfo.resizedImageUri!!
            // Passing true removes the result launcher, so returning from direct print does not
            // reopen the picker for a shared file.
            gotoDirectPrint(imageUri, true)
        } else if (evoCinemaInfo.videoUri != null) {
            val videoUri = evoCinemaInfo.videoUri!!
            gotoVideoPreview(videoUri, true)
        }
        // Set whenever evoCinemaInfo exists, even when it carries neither URI.
        isSharedFromGallery = true
        ShareActivity.sharedFileInfo = null
    }

    /**
     * The overlay stays visible while showTopWalkthrough is true; tapping it sets the value to
     * false, and the observer then hides it.
     */
    private fun handleTopScreenWalkthrough() {
        binding.backgroundTransparentOverlay.setSafeOnClickListener {
            viewModel.setShowTopWalkthrough(false)
        }
        viewModel.showTopWalkthrough.observe(this) {
            binding.backgroundTransparentOverlay.isVisible = it ?: false
        }
    }

    private fun isQRCodeUploadPending() {
        lifecycleScope.launch {
            // The collection lasts for the lifetime of lifecycleScope and ends when the activity
            // is destroyed.
            // The menu button shows a badge while QR uploads or unread notifications are pending.
            QrUploadCountCollector(this@ECTopScreenActivity).invoke()
        }
    }

    /**
     * Handles the picker result. A result with no data URI (for example, the user backed out)
     * changes nothing, so fileTransferState stays PickerReOpened and onResume then moves it to
     * PickerClosed.
     */
    internal val galleryResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val data = result.data
        data?.data?.let { uri ->
            viewModel.fileTransferState = FileTransferState.MediaSelected
            val mimeType = contentResolver.getType(uri)
            // The type is matched by substring, so "image/jpeg" takes the first branch and
            // "video/mp4" the second. A null or other type only sets the state, and no screen
            // opens.
            when {
                mimeType?.contains("image") == true -> {
                    progressDialog =
                        ECCustomProgressDialog(this, ProgressDialogType.LOADING, "")
                    progressDialog?.show()

                    // The picked image is resized off the main thread; the resize callbacks
                    // dismiss the dialog and open direct print, or report an invalid image.
                    lifecycleScope.launch(Dispatchers.IO) {
                        ResizeImageTask(this@ECTopScreenActivity, uri)()
                    }
                }

                mimeType?.contains("video") == true -> {
                    // The duration check runs on the calling thread before the preview opens; a
                    // failing video only shows the invalid-video dialog.
                    val isVideoVerified =
                        VideoUtils.isVideoDurationValid(this@ECTopScreenActivity, uri)
                    if (isVideoVerified)
                        gotoVideoPreview(uri, null)
                    else
                        ECHelper.showInvalidVideoDialog(this@ECTopScreenActivity)
                }
            }
        }
    }


    /**
     * isShared is nullable; only true drops the launcher, while null or false keeps the
     * picker-reopen loop.
     */
    internal fun gotoDirectPrint(imageUri: Uri, isShared: Boolean?) {
        ECDirectPrintActivity.start(
            this,
            imageUri.toString(),
            actLauncher = if (isShared == true) null else topActivityResultLauncher,
            exifData = exifData
        )
    }

    /**
     * Same launcher rule as gotoDirectPrint, but no EXIF data is passed for videos.
     */
    private fun gotoVideoPreview(videoUri: Uri, isShared: Boolean?) {
        ECVideoPreviewActivity.start(
            this,
            videoUri.toString(),
            topActivityResultLauncher = if (isShared == true) null else topActivityResultLauncher
        )
    }

    /**
     * Sets PickerReOpened before launching so that a cancelled picker can be detected in onResume.
     */
    internal fun selectImage(activityResultLauncher: ActivityResultLauncher<Intent>) {
        viewModel.fileTransferState = FileTransferState.PickerReOpened
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        // The generic type plus EXTRA_MIME_TYPES lets the picker offer both images and videos in
        // one request.
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        activityResultLauncher.launch(intent)
    }

    private fun setClickListeners() {
        // Both need a connected camera and offer to cancel a running auto transfer first; the
        // flag remembers which screen to open once the transfer is cancelled.
        binding.llCameraTouchView.setSafeOnClickListener {
            EraLaunchClickHandler(this).invoke(it)
        }
        binding.remoteShootBtn.setSafeOnClickListener {
            RemoteShootStartHandler(this).invoke(it)
        }
        binding.bleConnection.setSafeOnClickListener {
            // The button only reacts while disconnected, where it shows the not-connected alert.
            if (!ECBluetoothServiceClass.Camera.isConnected) showCameraNotConnectedAlert()
        }
        binding.menuButton.setSafeOnClickListener {
            ECSettingsScreenActivity.startActivity(this, false)
        }
        binding.directPrintBtn.setSafeOnClickListener {
            selectImage(galleryResultLauncher)
        }

        // remoteShootBtn, bleConnection, menuButton and directPrintBtn get the pressed-state
        // property; llCameraTouchView is not in the list.
        setPressedStatePropertyFor(
            binding.remoteShootBtn,
            binding.bleConnection,
            binding.menuButton,
            binding.directPrintBtn
        )
        // The callback is always enabled, so back never pops to an earlier activity. A shared
        // launch removes the task, and a normal launch finishes every activity in the affinity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isSharedFromGallery) {
                    finishAndRemoveTask()
                } else {
                    finishAffinity()
                }
            }
        })
    }

    /**
     * Runs on the UI thread because it may be called from Bluetooth threads. A disconnect resets
     * battery and film to a dash with disabled icons and marks Wi-Fi as off in the view model.
     */
    internal fun onCameraConnectionStatusChange(status: Boolean) {
        runOnUiThread {
            changeConnectionStatus(status)
            if (!status) {
                binding.batteryStatus.text = getString(R.string.dash)
                binding.filmStatus.text = getString(R.string.dash)

                binding.batteryStatus.setCompoundDrawableStart(R.drawable.ic_battery_disabled)
                binding.filmStatus.setCompoundDrawableStart(R.drawable.ic_battery_level_dark_40)
                viewModel.setWifiState(false)
            }
        }
    }

    /**
     * Nothing changes until cameraInfo is present. Film is shown as remaining out of 10: for
     * example, filmRemain 2 gives "2/10" with the red icon, and 3 gives the dark one.
     */
    internal fun updateCameraInfo() {
        runOnUiThread {
            val camera = ECBluetoothServiceClass.Camera
            if (camera.cameraInfo != null) {
                binding.batteryStatus.text =
                    "${camera.cameraInfo?.batteryCapacity}%"
                camera.deviceInfo?.let {
                    binding.filmStatus.text = "${it.filmRemain}/10"

                    if (it.filmRemain <= 2)
                        binding.filmStatus.setCompoundDrawableStart(R.drawable.ic_battery_level_red_40)
                    else
                        binding.filmStatus.setCompoundDrawableStart(R.drawable.ic_battery_level_dark_40)
                }
                val batteryLevelInfo = camera.cameraInfo?.batteryLevelInfo!!
                // A null isCharging counts as not charging, so the icon then comes from the
                // battery level for the top screen.
                if (camera.cameraInfo?.isCharging != null && camera.cameraInfo?.isCharging!!)
                    binding.batteryStatus.setCompoundDrawableStart(R.drawable.ic_battery_charging)
                else
                    binding.batteryStatus.setCompoundDrawableStart(
                        BatteryStatus.getDrawable(
                            batteryLevelInfo, ScreenType.TOP_SCREEN
                        )
                    )
            }
        }
    }

    /**
     * The connected branch replaces the static inactive camera image with the active WebP
     * animation, and the disconnected branch restores the static image.
     */
    private fun changeConnectionStatus(connected: Boolean) {
        if (!connected) {
            binding.imgCameraConnectionStatus.setImageResource(R.drawable.ic_camera_disabled)
            binding.imgBleConnectionStatus.setImageResource(R.drawable.ic_ble_disabled)
            binding.imgPhoneConnectionStatus.setImageResource(R.drawable.ic_phone_disabled)
            binding.bleConnection.setBackgroundResource(R.drawable.ic_ble_not_connected)
            binding.ivCameraFull.setImageResource(R.drawable.ic_camera_inactive)
        } else {
            binding.imgCameraConnectionStatus.setImageResource(R.drawable.ic_camera_connected)
            binding.imgBleConnectionStatus.setImageResource(R.drawable.ic_ble_connected)
            binding.imgPhoneConnectionStatus.setImageResource(R.drawable.ic_phone_connected)
            binding.bleConnection.setBackgroundResource(R.drawable.bg_ble_connected)
            WebpAnimationHandler.startWebpAnimation(
                this@ECTopScreenActivity,
                WebpAnimationType.TOP_IMAGE_CAMERA_ACTIVE,
                binding.ivCameraFull,
                false
            )
        }
    }

    /**
     * The base class is called first, then the Wi-Fi service's selective flag is cleared whatever
     * the outcome, so the next transfer starts out as automatic.
     */
    override fun autoTransferComplete(
        isSuccess: Boolean, completedCount: Int, totalSize: Int,
        isCancelled: Boolean, isDeviceCancelled: Boolean
    ) {
        super.autoTransferComplete(
            isSuccess,
            completedCount,
            totalSize,
            isCancelled,
            isDeviceCancelled
        )
        ECWifiServiceClass.shared.isSelectiveTransfer = false
        // A failed transfer is reported as Cancelled with an empty message, even when isCancelled
        // is false.
        if (isSuccess) {
            runOnUiThread {
                viewModel.setAutoTransferStatus(
                    AutoTransferStatus.Completed(
                        isSuccess,
                        completedCount,
                        totalSize
                    )
                )
            }
        } else {
            runOnUiThread {
                viewModel.setAutoTransferStatus(AutoTransferStatus.Cancelled(""))
                // The network loader on the selective sheet is hidden only while a Wi-Fi
                // connection is active.
                if (ECWifiServiceClass.shared.isWifiConnectionActive)
                    selectiveTransferBottomSheetFragment?.showNetworkLoader(false, true)
            }
        }
        runOnUiThread {
            autoTransferCompleteUi(isSuccess, completedCount, isCancelled)
        }

    }

    /**
     * When isCancelled is true and the Bluetooth service's redirecting flag is set, the screen the
     * user asked for opens. onResume later re-enables auto transfer and clears that flag.
     */
    private fun autoTransferCompleteUi(isSuccess: Boolean, completedCount: Int, isCancelled: Boolean) {
        bottomSheetFragment?.setTransferComplete(isSuccess, completedCount)
        if (isCancelled && ECBluetoothServiceClass.shared.isTransferCancelledForRedirecting) {
            if (isFromRemoteShootBtnClick)
                ECRemoteShootActivity.start(this)
            else
                ERAActivity.start(this)
        }
    }

    /**
     * Updates both the view model status and the bottom sheet. The sheet shows the item count
     * against the camera's total transfer count, which may be null.
     */
    override fun autoTransferStart(imageCount: Int) {
        super.autoTransferStart(imageCount)
        runOnUiThread {
            viewModel.setAutoTransferStatus(AutoTransferStatus.Started(imageCount))
        }
        runOnUiThread {
            bottomSheetFragment?.showTransferringLoader()
            bottomSheetFragment?.setTransferringText(
                imageCount,
                ECBluetoothServiceClass.Camera.autoTransferInfo?.totalTransferCount
            )
        }

    }

    override fun autoTransferMediaReceived() {
        super.autoTransferMediaReceived()
    }

    /**
     * Progress goes to the view model as a status and to the sheet with its time value; the sheet
     * update is skipped when no sheet is open.
     */
    override fun autoTransferProgress(progress: Int, time: Long) {
        super.autoTransferProgress(progress, time)
        runOnUiThread {
            viewModel.setAutoTransferStatus(AutoTransferStatus.Progress(progress))
        }
        runOnUiThread {
            bottomSheetFragment?.setProgress(progress, time)
        }
    }

    /**
     * Called after re-registering the transfer callbacks to bring the UI in line with the camera's
     * current state, whether or not a transfer is running.
     */
    internal fun checkForTransferProgress() {
        val transferInfo = ECBluetoothServiceClass.Camera.autoTransferInfo
        // check if its transferring and set progress
        if (transferInfo?.isTransferInProgress == true) {
            // Replays the start event with the current item count so the UI matches a transfer
            // already in progress.
            autoTransferStart(transferInfo.transferringItemCount)
        } else {
            runOnUiThread {
                viewModel.setAutoTransferStatus(AutoTransferStatus.Idle(true))
            }
        }
    }

    /**
     * Marshals onto the UI thread because the event bus may publish from any thread.
     */
    internal fun firmwareOrAppVersionUpdate(updateType: ECUpdateType, version: String) {
        runOnUiThread {
            firmwareOrAppVersionUpdateUi(updateType, version)
        }
    }

    private fun firmwareOrAppVersionUpdateUi(updateType: ECUpdateType, version: String) {
        // Only the DEFAULT status lets a prompt through, so each update dialog shows at most once
        // until another part of the program resets the status.
        if (ECBluetoothServiceClass.cameraAppFWUpdateStatus != ECFirmwareAppUpdateStatus.DEFAULT)
            return
        when (updateType) {
            ECUpdateType.APP -> {
                // The status is set before the dialog is shown, so a second event arriving while
                // it is open is ignored. The app prompt is never forced here.
                ECBluetoothServiceClass.cameraAppFWUpdateStatus =
                    ECFirmwareAppUpdateStatus.POPUP_ONCE_DISPLAYED
                ECHelper.showCustomDialogForAppUpdate(
                    false, this@ECTopScreenActivity
                ) { }
            }

            ECUpdateType.FIRMWARE -> {
                if (ECBluetoothServiceClass.Camera.isConnected) {
                    // Drops the first character of each version and prefixes "0". For example,
                    // version "x123" gives "0123", and the file name gives "FW_0101", then "0101",
                    // then "101", then "0101", so the title reads "0123 >>> 0101".
                    val updateTitle =
                        "0" + version.uppercase().substring(1) + " >>> " + "0" +
                            File("EC_Firmware/FW_0101.DAT")
                                .nameWithoutExtension
                                .split("_")[1]
                                .uppercase()
                                .substring(1)
                    ECBluetoothServiceClass.cameraAppFWUpdateStatus =
                        ECFirmwareAppUpdateStatus.POPUP_ONCE_DISPLAYED
                    CustomFirmwareDialog(this@ECTopScreenActivity,
                        updateTitle,
                        object : OnClickListener {
                            // The connection is checked again on the OK button because the camera
                            // may have dropped while the dialog was open. Either button marks the
                            // check as completed.
                            override fun onButtonOneAction() {
                                if (ECBluetoothServiceClass.Camera.isConnected) {
                                    ECSettingsScreenActivity.startActivity(
                                        this@ECTopScreenActivity,
                                        true
                                    )
                                } else {
                                    showCameraNotConnectedAlert()
                                }
                                ECBluetoothServiceClass.cameraAppFWUpdateStatus =
                                    ECFirmwareAppUpdateStatus.FIRMWARE_CHECK_COMPLETED
                            }

                            override fun onButtonTwoAction() {
                                ECBluetoothServiceClass.cameraAppFWUpdateStatus =
                                    ECFirmwareAppUpdateStatus.FIRMWARE_CHECK_COMPLETED
                            }
                        },
                        getString(R.string.ok),
                        getString(R.string.cancel),
                        getString(R.string.add_note_from_firmware_update_received_screen)
                    ).show()
                } else
                    showCameraNotConnectedAlert()
            }
        }
    }

    override fun onAutoTransferSwitchClicked(
        isChecked: Boolean,
        shouldDisplayTransferCancelDialog: Boolean,
    ) {
        // The button is disabled while the toggle is handled, and re-enabled on either outcome.
        bottomSheetFragment?.toggleTransferButton(false)

        handleAutoTransferToggle(
            isChecked,
            shouldDisplayTransferCancelDialog,
            onComplete = { bottomSheetFragment?.toggleTransferButton(true) },
            onReject = { bottomSheetFragment?.toggleTransferButton(true) }
        )
    }

    override fun onCancelClicked(onAccept: () -> Unit, onReject: () -> Unit) {
        showAutoTransferCancelDialog(onAccept, onReject)
    }


    /**
     * The binding has to be inflated before setClickListeners and the walkthrough code, which both
     * read it. A camera that is already verified is shown as connected straight away instead of
     * waiting for the next event.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Wi-Fi service is initialised here and its state receiver is unregistered in
        // onDestroy, so these two calls form a pair.
        ECWifiServiceClass.shared.initWifiService(this)
        binding = ActivityEcTopScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setClickListeners()
        addObservers()
        isQRCodeUploadPending()
        if (ECBluetoothServiceClass.Camera.isVerified) {
            updateCameraInfo()
            onCameraConnectionStatusChange(true)
        }

        // Each subscription filters the shared publisher down to one event type and delivers it on
        // the main thread. The three disposables are released in onDestroy.
        cameraConnectionStatusDisposable =
            EventBus.publisher.filter { it is Events.ECCameraConnectionEvent }
                .map { it as Events.ECCameraConnectionEvent }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onCameraConnectionStatusChange(it.isConnected) }

        cameraDetailsDisposable =
            EventBus.publisher.filter { it is Events.ECCameraInfoUpdateEvent }
                .map { it as Events.ECCameraInfoUpdateEvent }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { updateCameraInfo() }

        fwOrAppUpdateDisposable =
            EventBus.publisher.filter { it is Events.FwAppUpdateCheckEvent }
                .map { it as Events.FwAppUpdateCheckEvent }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { firmwareOrAppVersionUpdate(it.updateType, it.version) }

        // The walkthrough is shown only when the stored startup screen comes before TOP. TOP is
        // then saved, so the walkthrough appears on first arrival only.
        if (StartupScreen.current < StartupScreen.TOP) {
            viewModel.setShowTopWalkthrough(true)
            handleTopScreenWalkthrough()
        } else
            viewModel.setShowTopWalkthrough(false)
        InstaxPreferences.shared.currentStartupScreen = StartupScreen.TOP
        // Runs after the UI is set up so that a shared file opens on top of a ready screen.
        handleSharedFileInfo()
        // The remote-config update check is skipped in debug builds and when
        // Helper.isChineseRegion is true.
        if (BO19AppConstants.IS_DEBUG || Helper.isChineseRegion)
            return
        RemoteConfigUtil(this).checkForAppUpdate(this)
    }

    /**
     * Dismissing the progress dialog keeps its window from outliving the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        cameraConnectionStatusDisposable?.dispose()
        cameraDetailsDisposable?.dispose()
        fwOrAppUpdateDisposable?.dispose()
        progressDialog?.dismiss()
        ECWifiServiceClass.shared.unregisterWifiStateReceiver()
    }

    /**
     * Called when the transfer-details sheet closes: the Wi-Fi state is refreshed and the sheet
     * reference is dropped.
     */
    override fun onDismiss() {
        viewModel.setWifiState(ECWifiServiceClass.shared.isWifiConnectionActive)
        bottomSheetFragment = null
    }

    /**
     * Same toggle as the Wi-Fi icon, but a successful switch to Wi-Fi also closes the sheet.
     * Unlike the icon, it does not check the connection first.
     */
    override fun onHighSpeedTransferClicked() {
        if (ECBluetoothServiceClass.shared.transferOnWifi)
            switchToBLE() else switchToWifi { bottomSheetFragment?.dismiss() }
    }

    /**
     * isOnTopScreen is true only between onResume and onPause, so other parts of the program can
     * tell whether this screen is in front.
     */
    override fun onPause() {
        ECBluetoothServiceClass.isOnTopScreen = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        ECBluetoothServiceClass.isOnTopScreen = true
        // Returning from a cancelled picker moves the state from PickerReOpened to PickerClosed. A
        // later resume in PickerClosed re-registers the transfer callbacks. MediaSelected and
        // other states do nothing.
        when (viewModel.fileTransferState) {
            FileTransferState.PickerReOpened -> viewModel.fileTransferState = FileTransferState.PickerClosed
            FileTransferState.PickerClosed -> updateWifiStateAndRegisterTransferCallbacks()
            else -> {}
        }
        // After a redirect caused by a cancelled transfer, auto transfer is re-enabled and the
        // flag is cleared, so it happens only once.
        if (ECBluetoothServiceClass.shared.isTransferCancelledForRedirecting) {
            ECBluetoothServiceClass.shared.enableAutoTransfer(true)
            updateWifiStateAndRegisterTransferCallbacks()
            ECBluetoothServiceClass.shared.isTransferCancelledForRedirecting = false
        }
    }

    /**
     * Auto transfer is allowed only when the selective sheet is absent or hidden, so an open
     * selective selection is not overtaken. Afterwards the Wi-Fi state and transfer progress are
     * synced and the callbacks are registered.
     */
    private fun updateWifiStateAndRegisterTransferCallbacks() {
        if (selectiveTransferBottomSheetFragment == null || selectiveTransferBottomSheetFragment?.isVisible == false)
            ECBluetoothServiceClass.shared.allowAutoTransfer(true)
        viewModel.setWifiState(ECWifiServiceClass.shared.isWifiConnectionActive)
        checkForTransferProgress()
        registerAutoTransferCallBack()
    }

    /**
     * Requires a connected camera, then free internal storage, then Wi-Fi enabled on the phone.
     * Each failed step shows its own alert, and the last one offers a way to open the Wi-Fi
     * settings.
     */
    override fun onSelectiveTransferClicked() {
        if (ECBluetoothServiceClass.Camera.isConnected) {
            if (!FileSaveUtil.isInternalStorageAvailable())
                showDeviceStorageFullAlert()
            else {
                val isWifiOn = ECWifiServiceClass.shared.isWifiEnabled(this)
                if (isWifiOn) {
                    selectiveTransferBottomSheetFragment = SelectiveTransferFragment()
                    selectiveTransferBottomSheetFragment?.show(
                        supportFragmentManager,
                        "selectiveTransferBottomSheetFragment"
                    )
                } else
                    showWifiEnableInfoPopup(OpenWifiSettingsAction(this))
            }
        } else {
            showCameraNotConnectedAlert()
        }
    }

    /**
     * The chosen items go to the Wi-Fi service for a manual transfer, along with a setup action
     * bound to this activity.
     */
    override fun onSelectiveTransferConfirm(selectedList: ArraySet<SelectiveTransferListModel>) {
        ECWifiServiceClass.shared.startManualTransfer(selectedList, AutoTransferSetupAction(this))
    }

    override fun onSelectiveTransferDismissed(isUserClosed: Boolean) {
        runOnUiThread {
            onSelectiveTransferDismissedUi(isUserClosed)
        }
    }

    /**
     * A dismissal the user did not initiate also closes the transfer-details sheet. In both cases
     * the Wi-Fi callback is re-registered and the Wi-Fi state is refreshed.
     */
    private fun onSelectiveTransferDismissedUi(isClosed: Boolean) {
        if (!isClosed) {
            bottomSheetFragment?.dismiss()
        }
        registerWifiConnectionCallBack()
        viewModel.setWifiState(ECWifiServiceClass.shared.isWifiConnectionActive)
    }

    /**
     * The sheet is told to refresh its mode on connect and on disconnect alike.
     */
    override fun onWifiConnected() {
        super.onWifiConnected()
        runOnUiThread {
            viewModel.setWifiState(true)
            bottomSheetFragment?.setWifiMode()
        }
    }

    override fun onWifiDisconnected() {
        super.onWifiDisconnected()
        runOnUiThread {
            viewModel.setWifiState(false)
            bottomSheetFragment?.setWifiMode()
        }
    }

    /**
     * The completion handler finishes every activity in the affinity.
     */
    override fun showAppUpdateAvailableAlert(isForceUpdateRequired: Boolean) {
        ECHelper.showCustomDialogForAppUpdate(
            isForceUpdateRequired, this@ECTopScreenActivity
        ) { finishAffinity() }
    }

    companion object {
        /**
         * Any extras on pendingIntent are copied onto the launch intent, and the screen opens with
         * a fade-in/fade-out animation.
         */
        fun start(context: Context, pendingIntent: Intent? = null) {
            val intent = Intent(context, ECTopScreenActivity::class.java)
            pendingIntent?.let {
                intent.putExtras(it)
            }
            context.startActivity(
                intent,
                ActivityOptions.makeCustomAnimation(context, R.anim.fade_in, R.anim.fade_out)
                    .toBundle()
            )
        }
    }

}
