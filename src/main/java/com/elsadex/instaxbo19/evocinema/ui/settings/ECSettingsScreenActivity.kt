/*
 * Shows the settings screen for a Bluetooth-connected camera: the camera's name, battery, film
 * count and firmware version, plus menu entries that hand off to action objects, log export and
 * the auto transfer switch. onCreate wires the listeners, fills the camera panel when the camera
 * is verified, and subscribes on the main thread to EventBus events for connection changes, info
 * updates and firmware completion. onDestroy disposes all five subscription fields and unregisters
 * the local broadcast receiver. Camera state is read each time from the shared
 * ECBluetoothServiceClass.Camera object rather than copied into this class.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.elsadex.bluetooth.InstaxBo41Service
import com.elsadex.bluetooth.util.ImageQualityMode
import com.elsadex.bluetooth.util.logger.FileLogger
import com.elsadex.instaxbo19.BuildConfig
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.databinding.ActivityEcSettingsScreenBinding
import com.elsadex.instaxbo19.event.EventBus
import com.elsadex.instaxbo19.event.Events
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.ui.base.ECBaseActivity
import com.elsadex.instaxbo19.evocinema.ui.startup.ECBluetoothGuidanceActivity
import com.elsadex.instaxbo19.evocinema.ui.settings.firmware.FirmwareUpdateHandler
import com.elsadex.instaxbo19.util.AppRegion
import com.elsadex.instaxbo19.util.BatteryStatus
import com.elsadex.instaxbo19.util.ClipboardUtils
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.ScreenType
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.setCompoundDrawableStart
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import com.elsadex.wifi.utils.logger.WIFIFileLogger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

class ECSettingsScreenActivity : ECBaseActivity() {

    /**
     * Inflated on first access; setContentView in onCreate is that first use, so every later view
     * lookup works on the same view tree.
     */
    internal val binding by lazy { ActivityEcSettingsScreenBinding.inflate(layoutInflater) }
    private var cameraConnectionStatusDisposable: Disposable? = null
    private var cameraDetailsDisposable: Disposable? = null
    /**
     * Passed to FirmwareUpdateHandler as a property reference rather than a value, so the handler
     * can replace the subscription and onDestroy disposes whichever one is current.
     */
    internal var fwUpdateDisposable: Disposable? = null
    private var fwVersionDisposable: Disposable? = null
    /**
     * Replaced each time the auto transfer switch changes; the old subscription is disposed first
     * so only one cancellation listener is live at a time.
     */
    internal var autoTransferCancelDisposable: Disposable? = null


    companion object {
        private const val INTENT_START_AUTO_FW_UPDATE = "start_auto_fw_update"

        /**
         * The extra is always written, so a plain call sends an explicit false; onCreate acts on
         * it only when the camera is already verified.
         */
        fun startActivity(context: Context, startAutoFWUpdate: Boolean = false) {
            val intent = Intent(context, ECSettingsScreenActivity::class.java)
            intent.putExtra(INTENT_START_AUTO_FW_UPDATE, startAutoFWUpdate)
            context.startActivity(intent)
        }
    }

    /**
     * Closes this screen when the settings close broadcast arrives
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only the action this receiver is registered for reaches it, so any other action
            // falls through and is ignored.
            when (intent.action) {
                "SETTINGS_SCREEN_BROADCAST_RECEIVER_NAME" -> {
                    finish()
                }
            }
        }
    }

    /**
     * Listen for the local broadcast that closes this screen
     */
    private fun registerBroadcastReceiver() {
        // Because it goes through LocalBroadcastManager, only broadcasts sent inside this app's
        // process reach the receiver; the matching unregister is in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
            IntentFilter("SETTINGS_SCREEN_BROADCAST_RECEIVER_NAME"))
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires. The document picker returns a Uri, and the export runs only on
     * RESULT_OK with non-null data; otherwise nothing happens.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.let { intent ->
                    intent.data?.let {
                        try {
                            // isWifiLog was set by whichever export method launched the picker, so
                            // it decides whether the Bluetooth or the Wi-Fi logger writes into the
                            // chosen Uri.
                            val resultValue = if (isWifiLog) {
                                WIFIFileLogger.exportLogsTo(it, this)
                            } else {
                                FileLogger.exportLogsTo(it, this)
                            }
                            Toast.makeText(
                                this,
                                "Log exported: $resultValue",
                                Toast.LENGTH_LONG
                            ).show()
                        } catch (e: Exception) {
                            // Any export failure is reported to the user as a toast with the
                            // exception message instead of ending the activity.
                            Toast.makeText(
                                this,
                                "Error exporting log : ${e.message}",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        customiseTopBar(binding.layoutTopBar, R.drawable.ic_back_arrow, R.string.ec_series_settings)

        // Listeners are attached before any state is applied, so the switch listener is already in
        // place when later code sets values programmatically.
        setButtonClicks()

        val camera = ECBluetoothServiceClass.Camera
        // Greys out and disables auto transfer until a connection is known;
        // onCameraConnectionStatusChange re-enables it on connect.
        updateAutoTransferUI(camera.isConnected)
        binding.appVersionName.text = "V 2.0.0 (158)"

        // Update camera information
        if (camera.isVerified) {
            updateCameraInfo()

            // An automatic firmware update runs only when both the extra is true and the camera is
            // verified.
            if (intent.getBooleanExtra(INTENT_START_AUTO_FW_UPDATE, false)) {
                startAutoFirmwareUpdate()
            }
        }

        // Subscribe to EventBus application events to observe camera connection status and updates
        cameraConnectionStatusDisposable = EventBus.publisher
            .ofType(Events.ECCameraConnectionEvent::class.java)
            .map { it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // observeOn already delivers on the main thread, and runOnUiThread then runs the
                // block at once instead of queuing it.
                onCameraConnectionStatusChange(it.isConnected)
            }

        cameraDetailsDisposable = EventBus.publisher
            .ofType(Events.ECCameraInfoUpdateEvent::class.java)
            .map { it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The event payload is not read; updateCameraInfo re-reads every value from the
                // shared camera object.
                updateCameraInfo()
            }

        fwVersionDisposable = EventBus.publisher
            .ofType(Events.ECFwUpdateCompleteEvent::class.java)
            .map { it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Refreshes the version subtitle once a firmware update finishes, because the
                // revision has changed on the device.
                setCurrentFWVersion()
            }



        // Must run after the listeners are set, since it only toggles the visibility of menu rows
        // that already have click handlers.
        updateSettingsForChina()

        // Hide the log export options in production builds
        if (BuildConfig.isProduction) {
            binding.btnExportBTDeviceLog.gone()
            binding.btnExportWifiDeviceLog.gone()
        }
        registerBroadcastReceiver()

        // Starts a coroutine and returns at once, so the badge count loads after onCreate has
        // finished.
        updateUnreadBadge()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each disposable may still be null if its subscription never started; the safe call skips
        // those.
        cameraConnectionStatusDisposable?.dispose()
        cameraDetailsDisposable?.dispose()
        fwUpdateDisposable?.dispose()
        fwVersionDisposable?.dispose()
        autoTransferCancelDisposable?.dispose()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Re-applies values read from preferences each time the screen returns to the foreground,
        // so settings changed while it was paused are shown.
        updateUiOnSettingsChange()
        setCurrentFWVersion()
    }

    /**
     * When no camera is connected the subtitle is hidden. When a camera is connected but no
     * revision is known, the subtitle keeps its previous state. For example, a revision "1.0a" is
     * shown as "V 1.0A".
     */
    fun setCurrentFWVersion() {
        with(binding) {
            if (!ECBluetoothServiceClass.Camera.isConnected) {
                cameraUpgradeSubtitle.gone()
            } else {
                InstaxBo41Service.instance.instaxInfo?.fwRevision?.let {
                    cameraUpgradeSubtitle.show()
                    cameraUpgradeSubtitle.text = "V ${it.uppercase()}"
                }
            }
        }
    }

    /**
     * On disconnect, the battery, film and name fields get placeholder text and start drawables.
     * On connect, the icons are shown and the drawables cleared, but the values themselves are
     * only refilled by updateCameraInfo when the info event arrives.
     */
    fun onCameraConnectionStatusChange(connected: Boolean) {
        runOnUiThread {
            if (!connected) {
                // Show placeholders while no camera is connected
                binding.batteryPercentageText.text = getString(2132017571)
                binding.menuBatteryIcon.gone()
                binding.batteryPercentageText.setCompoundDrawableStart(2131231511)
                binding.filmCountText.text = getString(2132017571)
                binding.menuFilmIcon.gone()
                binding.filmCountText.setCompoundDrawableStart(2131231514)
                binding.cameraName.text = getString(2132017571)
            } else {
                with(binding) {
                    menuFilmIcon.show()
                    menuBatteryIcon.show()
                    batteryPercentageText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    filmCountText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
                updateAutoTransferUI(true)
            }
        }
    }

    /**
     * Nothing changes until cameraInfo is present. The device ID has "FI041" replaced, so
     * "FI041-07" becomes "INSTAX-07". Film is shown out of a fixed 10: filmRemain 2 gives "2/10"
     * and takes the low-film branch, while 3 gives "3/10" and the normal icon.
     */
    fun updateCameraInfo() {
        runOnUiThread {
            val camera = ECBluetoothServiceClass.Camera
            if (camera.cameraInfo != null) {
                binding.cameraName.text = camera.instaxInfo?.deviceId?.replace("FI041", "INSTAX")
                binding.batteryPercentageText.text = "${camera.cameraInfo?.batteryCapacity}%"
                camera.deviceInfo?.let { deviceInfo ->
                    binding.filmCountText.text = "${deviceInfo.filmRemain}/10"
                    // Warn icon when little film is left
                    if (deviceInfo.filmRemain <= 2) {
                        binding.menuFilmIcon.setImageResource(2131231513)
                    } else {
                        binding.menuFilmIcon.setImageResource(2131231514)
                    }
                }
                val batteryLevel = camera.cameraInfo?.batteryLevelInfo!!
                // The charging icon takes priority; the level-based drawable from BatteryStatus is
                // used only when the camera is not charging.
                if (camera.cameraInfo?.isCharging == true) {
                    binding.menuBatteryIcon.setImageResource(2131231510)
                } else {
                    binding.menuBatteryIcon.setImageResource(
                        BatteryStatus.getDrawable(batteryLevel, ScreenType.SETTING_SCREEN)
                    )
                }
            }
        }
    }

    private fun updateSettingsForChina() {
        with(binding) {
            // Outside the Chinese region nothing changes, so the layout's default visibility for
            // these three rows stands.
            if (Helper.isChineseRegion) {
                dividerChangePassword.show()
                changePassword.show()
                usageAreaSettingsMenu.gone()
            }
        }
    }

    private fun updateUiOnSettingsChange() {
        with(binding) {
            // Update Auto transfer switch
            switchAutoTransfer.isChecked = InstaxPreferences.shared.isAutoTransferEnabledInCamera
            printQualitySubtitle.text =
                if (InstaxPreferences.shared.current3DLutStatus == ImageQualityMode.THREED_LUT_ON.value) {
                    getString(R.string.keyword_quality_1)
                } else {
                    getString(
                        R.string.keyword_quality_2
                    )
                }
            usageAreaSubtitle.text = getString(
                AppRegion.getRegionStringId(
                    InstaxPreferences.shared.currentAppRegion
                )
            )
            usageAreaPrivacyPolicySubtext.text =
                if (InstaxPreferences.shared.isAnalyticsEnabled) getString(
                    R.string.on
                ) else getString(R.string.off)

            // Update Auto transfer switch
            updateAutoTransferUI(ECBluetoothServiceClass.Camera.isConnected)
        }
    }

    private fun setButtonClicks() {
        with(binding) {

            ossMenu.setSafeOnClickListener(action = OpenOssSettingsAction(this@ECSettingsScreenActivity))
            notificationLayout.setSafeOnClickListener(action = OpenNotificationsClickListener(this@ECSettingsScreenActivity))

            // Privacy Policy
            privacyPolicyMenu.setSafeOnClickListener(action = OpenPrivacyPolicyClickListener(this@ECSettingsScreenActivity))

            // FAQ
            faqMenu.setOnClickListener {
                InstaxAnalytics.shared.logSettingsFaq()
                val helpIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.HELP_LINK_FAQ))
                )
                try {
                    startActivity(helpIntent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }

            howToUseMenu.setSafeOnClickListener(action = SettingsHelpLinkClick(this@ECSettingsScreenActivity))

            // Usage Area
            usageAreaSettingsMenu.setSafeOnClickListener(action = {
                if (Helper.isChineseRegion) {
                    // The row is already hidden by updateSettingsForChina in that region; this
                    // guard also keeps a tap from opening region selection.
                    return@setSafeOnClickListener
                }
                RegionSelectionClick(this@ECSettingsScreenActivity).invoke(it) }
            )

            // 3D LUT
            LUTMenu.setSafeOnClickListener(action = {
                startActivity(
                    Intent(
                        this@ECSettingsScreenActivity,
                        ECPrintImageQualityActivity::class.java
                    )
                ) }
            )

            // Term of use
            llTermsOfUse.setSafeOnClickListener(action = TermsOfUseClick(this@ECSettingsScreenActivity))
            // Returning true from copyIdToClipboard consumes the long press, so no ordinary click
            // follows it.
            appVersionName.setOnLongClickListener {
                copyIdToClipboard()
            }

            // Backup and restore
            restoreData.setSafeOnClickListener(action = {
                if (!ECBluetoothServiceClass.Camera.isConnected) {
                    showCameraNotConnectedAlert()
                } else {
                    OpenBackupAndRestoreAction(this@ECSettingsScreenActivity).invoke(it)
                }
            })

            appModeSwitch.setSafeOnClickListener(action = OpenAppModeSelectionAction(this@ECSettingsScreenActivity))
            changePassword.setSafeOnClickListener(action = ChangePasswordDialogAction(this@ECSettingsScreenActivity)) ///changePassword
            printDownloadSettings.setSafeOnClickListener(action = ChangeDownloadSettingsDialogAction(this@ECSettingsScreenActivity)) ///printDownloadSettings

            btnExportBTDeviceLog.setSafeOnClickListener(action = { exportBTLogFiles() })
            btnExportWifiDeviceLog.setSafeOnClickListener(action = { exportWifiLogFiles() })

            // The early return stops feedback loops. When updateUiOnSettingsChange sets isChecked
            // to the stored value, no toggle is sent to the camera.
            switchAutoTransfer.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked == InstaxPreferences.shared.isAutoTransferEnabledInCamera) return@setOnCheckedChangeListener

                autoTransferCancelDisposable?.dispose()
                // Subscribing before the toggle starts means a cancellation during the toggle
                // re-enables the switch through updateAutoTransferUI.
                autoTransferCancelDisposable =
                    EventBus.publisher
                        .ofType(Events.ECTransferCancelledEvent::class.java)
                        .map { it }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Re-enabling Auto Transfer Switch
                            updateAutoTransferUI(true)
                        }

                // Disable auto transfer switch until the toggle has finished
                switchAutoTransfer.isEnabled = false
                // The switch stays disabled until one of the callbacks runs. On completion it is
                // re-enabled on the UI thread; on rejection it is re-enabled only if the camera is
                // still connected.
                handleAutoTransferToggle(
                    isChecked = isChecked,
                    isFromSettings = true,
                    onComplete = {
                        runOnUiThread {
                            // Re-enabling Auto Transfer Switch
                            switchAutoTransfer.isEnabled = true

                            // update text
                            updateAutoTransferUI(ECBluetoothServiceClass.Camera.isConnected)
                        }
                    },
                    onReject = {
                        // Re-enabling Auto Transfer Switch
                        switchAutoTransfer.isEnabled =
                            ECBluetoothServiceClass.Camera.isConnected
                    })
            } // Switch Auto Transfer
            llDeviceUpgrademenu.setSafeOnClickListener(action = { try {
                // An unverified camera goes to the Bluetooth guidance screen with clear-top and
                // clear-task flags; a verified one goes on to the firmware check. Any exception is
                // only printed.
                if (!ECBluetoothServiceClass.Camera.isVerified) {
                    val intent = Intent(
                        this@ECSettingsScreenActivity,
                        ECBluetoothGuidanceActivity::class.java
                    ).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }
                    startActivity(intent)
                } else checkForFirmwareUpdate()
            } catch (e: Exception) {
                println("Error = $e")
            } }) // Firmware update

        }
    }

    /**
     * Checks isConnected, while the menu tap has already checked isVerified, so both must hold
     * before FirmwareUpdateHandler starts.
     */
    internal fun checkForFirmwareUpdate() {
        if (ECBluetoothServiceClass.Camera.isConnected) {
            // The handler keeps its data subscription in fwUpdateDisposable; the version subtitle is
            // refreshed by the update-complete event.
            FirmwareUpdateHandler(this, this::fwUpdateDisposable, ServiceStatusCallback).start()
        } else {
            showCameraNotConnectedAlert()
        }
    }

    private fun startAutoFirmwareUpdate() {
        // Posting to the main looper defers the update until after onCreate returns; it runs 100
        // ms later with start(true) and a no-op status callback.
        Handler(Looper.getMainLooper()).postDelayed({
            FirmwareUpdateHandler(this, this::fwUpdateDisposable, InstaxServiceStatusNoOpCallback).start(true)
        }, 100L)
    }

    internal fun exportBTLogFiles() {

        try {
            // Set before launching, because the shared result callback reads it to pick the
            // Bluetooth logger.
            isWifiLog = false
            val intent = FileLogger.exportLogRequestIntent()
            // launch can throw when no app handles the request intent; the catch turns that into a
            // short toast.
            resultLauncher.launch(intent)
        } catch (e: Exception) {
            Toast.makeText(
                this@ECSettingsScreenActivity,
                "No applications are available to perform this operation",
                Toast.LENGTH_SHORT
            ).show()
            e.printStackTrace()
        }
    }

    /**
     * Shared by both export methods and the result callback; whichever export ran last decides
     * which logger handles the returned Uri.
     */
    private var isWifiLog = false

    internal fun exportWifiLogFiles() {
        try {
            // Must be true before launch so the result callback exports the Wi-Fi logs to the
            // chosen Uri.
            isWifiLog = true
            val intent = WIFIFileLogger.exportLogRequestIntent()
            resultLauncher.launch(intent)
        } catch (e: Exception) {
            Toast.makeText(
                this@ECSettingsScreenActivity,
                "No applications are available to perform this operation",
                Toast.LENGTH_SHORT
            ).show()
            e.printStackTrace()
        }
    }

    /**
     * Copies the app identifier plus the analytics user ID; returning true tells the long-click
     * listener the event was handled.
     */
    private fun copyIdToClipboard(): Boolean {
        val userIDToCopy = userIDToCopy
        ClipboardUtils.copyTextToClipboard(
            this@ECSettingsScreenActivity,
            userIDToCopy.toString(),
            getString(R.string.emailed_body_id_copied)
        )
        return true
    }

    /**
     * Rebuilt on every read, so it always carries the user ID currently stored in preferences
     * after the fixed prefix.
     */
    private val userIDToCopy: StringBuilder
        get() = StringBuilder("com.elsadex.instaxBo19_2.0.0(158)_").append(InstaxPreferences.shared.userIdForGA)

    fun handleNewsViewsLog() {
        // Runs in lifecycleScope, so the logging coroutine is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch {
            ECNotificationCountLogger().log()
        }
    }

    private fun updateUnreadBadge() {
        // Load the unread count on the IO dispatcher
        lifecycleScope.launch(Dispatchers.IO) {
            val pendingCountObserver = PendingCountObserver(this@ECSettingsScreenActivity)
            pendingCountObserver.invoke()
        }
    }

    /**
     * A single flag drives both the look and the enabled state. For example, false gives alpha 0.5
     * on both views and a disabled switch, while true gives full opacity and enables it.
     */
    internal fun updateAutoTransferUI(isConnected: Boolean) {
        binding.autoTransferLayout.alpha = if (isConnected) 1F else 0.5F
        binding.switchAutoTransfer.alpha = if (isConnected) 1F else 0.5F
        binding.switchAutoTransfer.isEnabled = isConnected
    }
}
