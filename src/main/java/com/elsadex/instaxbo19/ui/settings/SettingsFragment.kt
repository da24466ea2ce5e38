/*
 * Shows the settings screen, wires each of its buttons to a dialog, an external page, log export
 * or device switching, and runs the camera firmware update. A firmware update starts in
 * checkForFirmwareUpdate, which compares the camera's revision with the bundled file's hex version
 * and picks a confirm, info or notice dialog. createTxFirmwareData opens the progress dialogs and
 * passes them, with the bundled data, to fwData.prepareData. startFirmwareUpdate waits while the
 * service is busy, then sends the data through updateFirmware and turns each callback into dialog
 * text on the UI thread. A shared Ref.ObjectRef carries the running task to the cancel handlers,
 * and fwUpdateDisposable holds the completion-event subscription until onDestroy.
 */
package com.elsadex.instaxbo19.ui.settings

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import com.elsadex.bluetooth.IInstaxFwUpdateCallback
import com.elsadex.bluetooth.InstaxBo19Service
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.task.FirmwareUpdateCameraTask
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.firmware.FirmwareData
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.bluetooth.util.logger.FileLogger
import com.elsadex.instaxbo19.InstaxApplication
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.analytics.Cause
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.analytics.ScreenNames
import com.elsadex.instaxbo19.analytics.posthog.InstaxPostHogAnalytics
import com.elsadex.instaxbo19.databinding.FragmentSettingsBinding
import com.elsadex.instaxbo19.dialog.DialogHelper
import com.elsadex.instaxbo19.event.EventBus
import com.elsadex.instaxbo19.event.Events
import com.elsadex.instaxbo19.ui.BaseFragment
import com.elsadex.instaxbo19.util.BO19AppConstants
import com.elsadex.instaxbo19.util.ClipboardUtils
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Ref
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

class SettingsFragment : BaseFragment() {
    companion object {
        /**
         * Request code matched in onActivityResult to rerun the permission check before opening
         * device settings; it must differ from EXPORT_LOG_REQUEST (101), or the export branch
         * could never be reached.
         */
        private var BLUETOOTH_REQUEST_CODE = 100
        /**
         * Ends with ", " because it is prefixed directly to log text, giving lines such as
         * "SettingsFragment, run:".
         */
        const val TAG = "SettingsFragment, "
        const val EXPORT_LOG_REQUEST = 101

        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }

    private lateinit var binding: FragmentSettingsBinding

    /**
     * Subscription to FwUpdateCompleteEvent made when the camera reports a successful transfer; it
     * is replaced on each success and disposed in onDestroy, so the completion handler never runs
     * for a destroyed fragment.
     */
    internal var fwUpdateDisposable: Disposable? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        listener?.apply {
            updateTitle(getString(R.string.settings_title))
        }

        // The hosting context must implement SettingsFragmentListener; any other host fails here
        // with a RuntimeException, which makes the later casts of activity to that listener
        // dependable.
        if (context !is SettingsFragmentListener) {
            throw RuntimeException("${context}must implement SettingsFragmentListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Disposing here stops a late FwUpdateCompleteEvent from driving dialogs that belong to
        // this fragment after it is gone.
        fwUpdateDisposable?.dispose()
        fwUpdateDisposable = null
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        InstaxPostHogAnalytics.shared.logPostHogScreenEvent(ScreenNames.SETTINGS_FRAGMENT)
        binding = FragmentSettingsBinding.inflate(layoutInflater, container, false)

        // Region switching is offered only outside the Chinese region.
        if (Helper.isChineseRegion) {
            binding.btnChangeRegion.visibility = View.GONE
        } else {
            binding.btnChangeRegion.visibility = View.VISIBLE
        }

        binding.privacyPolicyButton.setOnClickListener(::showPrivacyPolicy)
        binding.licenceButton.setOnClickListener(::showLicenceDialog)

        binding.faqButton.setOnClickListener(::openFaq)
        binding.usermanualButton.setOnClickListener(::openUserManual)
        binding.btnDeviceSwitch.setSafeOnClickListener {
            InstaxAnalytics.shared.logBtDisconnect(Cause.APP_DISCONNECT)

            // Auto reconnect is turned off before the connection is dropped and the device
            // settings are shown.
            InstaxApplication.btcService.isAutoConnectionEnabled = false
            InstaxApplication.btcService.disconnect()

            (activity as? SettingsFragmentListener)?.showDeviceSettings()
        }

        binding.btnAnalyticsSettings.setOnClickListener(::showAnalyticsSettings)

        // The camera log group starts hidden, but its three buttons are still given listeners
        // below.
        binding.groupCameraLog.gone()
        binding.btnExportDeviceLog.setOnClickListener(::exportDeviceLog)
        binding.btnCameraLogSettings.setOnClickListener(::showCameraLogSettings)
        binding.btnShowCameraLog.setOnClickListener(::openCameraLog)

        binding.btnCheckFirmwareUpdate.setOnClickListener(::checkFirmwareClick)

        binding.btn3DLutSettings.setOnClickListener(::show3dLutSettings)
        binding.btnChangeRegion.setOnClickListener(::showRegionSettings)
        // Long-pressing the version text copies the user ID; the handler returns true, so the long
        // press counts as handled.
        binding.versionNumber.setOnLongClickListener {
            copyIdToClipboard()
        }
        binding.versionNumber.text = "V 2.0.0"

        return binding.root
    }

    private fun checkFirmwareClick(view: View) {
        context?.let {
            // avoidMultipleClick comes from BaseFragment; when it returns false the click is
            // dropped and no firmware check runs.
            if (!avoidMultipleClick()) {
                return@let
            }
            checkForFirmwareUpdate(it)
        }
    }

    private fun checkForFirmwareUpdate(appContext: Context) {
        // Without a connection there is no camera revision to compare, so only the not-connected
        // error is shown.
        if (!InstaxApplication.isConnected) {
            showNotConnectedError(null)
            return
        }
        // A missing revision counts as "0", which is always lower than the bundled version and
        // leads to the update prompt; the revision must be a hex string for toLong(16).
        val currentVersion =
            (InstaxBo19Service.instance.instaxInfo?.fwRevision ?: "0").uppercase(Locale.ROOT)

        // The bundled firmware version is the part after "_" in the firmware file name (hex)
        val localFile = File("Firmware/FW_0109.DAT")
        // For "FW_0109" the split gives "0109", which parses as hex to 265; a camera revision of
        // "0108" (264) is lower and gets the update prompt.
        val latestVersion = localFile.nameWithoutExtension.split("_")[1].uppercase(Locale.ROOT)
        val latestVersionValue = latestVersion.toLong(16)

        val currentVersionValue = currentVersion.toLong(16)

        // IS_DEBUG forces the update prompt even when the camera is already up to date or newer.
        if ((currentVersionValue < latestVersionValue) || BO19AppConstants.IS_DEBUG) {
            InstaxPostHogAnalytics.shared.logPostHogScreenEvent(ScreenNames.FIRMWARE_UPGRADE)
            val msg = "$currentVersion >>> $latestVersion \n${getString(R.string.firmware_warning)}"
            DialogHelper.showAlertDialog(
                appContext,
                FirmwareUpdateConfirmDialog(msg, this, currentVersion, latestVersion, appContext)
            )
        } else if (currentVersionValue > latestVersionValue) {
            // A camera revision above the bundled one gets the info dialog; an equal revision
            // falls through to the notice dialog.
            DialogHelper.showAlertDialog(appContext, FirmwareInfoDialog(this, currentVersion))
        } else {
            DialogHelper.showAlertDialog(appContext, FirmwareNoticeDialog(this))
        }
    }

    private fun exportDeviceLog(view: View) {
        context?.let {
            // Failures building the export intent or starting it are both caught, so the user sees
            // a toast rather than a crash.
            try {
                val intent = FileLogger.exportLogRequestIntent()
                startActivityForResult(intent, EXPORT_LOG_REQUEST)
            } catch (e: Exception) {
                Toast.makeText(it, "No applications are available to perform this operation", Toast.LENGTH_SHORT).show()
                e.printStackTrace()
            }
        }
    }

    private fun openCameraLog(view: View) {
        context?.let {
            // The camera log screen is started from an intent built by CameraLogActivity with the
            // current context.
            val intent = CameraLogActivity.startIntent(it)
            startActivity(intent)
        }
    }

    private fun showCameraLogSettings(view: View) {
        context?.let {
            val dialog = DialogHelper.createCameraLogSettingDialog(it)
            dialog.show()
        }
    }

    private fun showAnalyticsSettings(view: View) {
        context?.let {
            // Analytics settings depend on the region stored in preferences, which is passed
            // through unchanged.
            Helper.handleAnalyticsSettings(it, InstaxPreferences.shared.currentAppRegion)
        }
    }

    private fun showRegionSettings(view: View) {
        context?.let {
            val regionSettingsDialog = DialogHelper.createRegionSettingsDialog(it)
            regionSettingsDialog.show()
        }
    }

    private fun show3dLutSettings(view: View) {
        context?.let {
            val lutSettingsDialog = DialogHelper.create3dLutSettingsDialog(it)
            lutSettingsDialog.show()
        }
    }

    private fun showPrivacyPolicy(view: View) {
        context?.let {
            BTLog.i("Privacy policy button clicked")
            val dialog = DialogHelper.createTermsOfUseDialog(it)
            dialog.show()
        }
    }

    private fun showLicenceDialog(view: View) {
        context?.let {
            BTLog.i("Licence dialog clicked")
            val dialog = DialogHelper.createLicenceDialog(it)
            dialog.show()
        }
    }

    private fun openFaq(view: View) {
        context?.let {
            InstaxAnalytics.shared.logSettingsFaq()
            BTLog.i("FAQ dialog clicked")
            // The FAQ link comes from a string resource, so each locale can point to its own page.
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.settings_faq_url)))
            // When no app can open the link, the ActivityNotFoundException is only printed; the
            // user gets no message.
            try {
                startActivity(i)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    private fun openUserManual(view: View) {
        context?.let {
            InstaxAnalytics.shared.logSettingsManual()
            BTLog.i("User manual dialog clicked")
            // The manual link is read through the attached context and opened the same way as the
            // FAQ, with the same silent handling when no app can open it.
            val url = it.getString(R.string.settings_manual_url)
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            try {
                startActivity(i)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    private fun copyIdToClipboard(): Boolean {
        // The ID is built before the context check, but it is copied only while the fragment is
        // attached.
        val userIDToCopy = getUserIDToCopy()
        context?.let {
            ClipboardUtils.copyTextToClipboard(it, userIDToCopy.toString(), getString(R.string.user_id))
        }
        // Returning true tells Android the long click was consumed, so no ordinary click follows.
        return true
    }

    /**
     * The fixed app and build prefix is joined directly to the stored analytics user ID, with no
     * separator beyond the trailing "_".
     */
    private fun getUserIDToCopy(): StringBuilder {
        return StringBuilder("com.elsadex.instaxBo19_2.0.0(158)_")
            .append(InstaxPreferences.shared.userIdForGA)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // After returning from the Bluetooth request, device settings open only inside the
        // permission-granted callback.
        if (requestCode == BLUETOOTH_REQUEST_CODE) {
            listener?.checkPermissionSettingsGranted {
                (activity as? SettingsFragmentListener)?.showDeviceSettings()
            }
        } else if (requestCode == EXPORT_LOG_REQUEST) {
            // A null data URI, as when the user backs out of the file picker, exports nothing and
            // shows no message.
            val uri = data?.data
            if (uri != null) {
                try {
                    context?.let {
                        // The toast reports the path returned by exportLogsTo; any exception from
                        // it is shown as an error toast with its message.
                        val path = FileLogger.exportLogsTo(uri, it)
                        val toast = Toast.makeText(it, "Log exported: $path", Toast.LENGTH_LONG)
                        toast.show()
                    }
                } catch (e: Exception) {
                    val toast = Toast.makeText(context, "Error exporting log : ${e.message}", Toast.LENGTH_LONG)
                    toast.show()
                }
            }
        }
    }

    /**
     * Contract the host activity must meet (checked in onAttach), adding showDeviceSettings to the
     * base listener.
     */
    interface SettingsFragmentListener : BaseFragment.BaseFragmentListener {
        fun showDeviceSettings()
    }

    /**
     * Sets up the firmware transfer: keeps the screen on, builds the progress and waiting dialogs,
     * shows the progress dialog, and hands everything to the bundled FirmwareData for preparation.
     */
    fun createTxFirmwareData(currentVersion: String, newVersion: String, appContext: Context) {
        // Starts empty and is filled by onTaskStarted; both cancel handlers receive this same
        // holder, so anything they read sees the task once the service has started it.
        val firmwareUpdateCameraTask = Ref.ObjectRef<FirmwareUpdateCameraTask?>()

        // The screen stays on during the transfer; this flag is cleared in this file only on
        // failure and in cancelFirmwareUpdate.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Progress dialog, created with its cancel button turned off; its text is rewritten by
        // each progress callback.
        val dialog = DialogHelper.showFwUpdateDialog(
            appContext,
            isShowCancelButton = false,
            onCancelButtonClick = CancelFirmwareUpdateHandler(firmwareUpdateCameraTask, this)
        )
        // Waiting dialog carrying the caution text and a cancel action; in the code below it is
        // shown only after the estimated upgrade time has passed on success.
        val waitingDialog = DialogHelper.showFwUpdateDialog(
            appContext,
            getString(R.string.com_function_caution) ?: "",
            true,
            CancelFirmwareUpdateAction(firmwareUpdateCameraTask, this)
        )

        val btnDialogCancel = dialog.findViewById<Button>(R.id.btn_cancel)
        // The cancel button stays hidden until the first data-transfer progress report shows it.
        btnDialogCancel.gone()

        val txtTitle = dialog.findViewById<TextView>(R.id.dialog_message)
        val upgradingMessage =
            getString(R.string.firmware_upgrading_version) + " \n " + currentVersion + " >>> " + newVersion

        txtTitle.text = upgradingMessage

        dialog.show()

        // Uses the same bundled file whose name supplied the version compared in
        // checkForFirmwareUpdate.
        val fwData = FirmwareData("Firmware/FW_0109.DAT")
        // The result handler receives every argument startFirmwareUpdate takes except the firmware
        // bytes and the program number.
        val fwWriteData = FirmwareWriteResultHandler(
            fwData,
            this,
            dialog,
            btnDialogCancel,
            txtTitle,
            upgradingMessage,
            appContext,
            waitingDialog,
            currentVersion,
            newVersion,
            firmwareUpdateCameraTask
        )

        fwData.prepareData(appContext, fwWriteData)
    }

    /**
     * Sends firmware bytes to the camera and drives both dialogs from the update callbacks; every
     * UI change is posted with runOnUiThread because the callbacks may arrive on another thread.
     */
    fun startFirmwareUpdate(
        fragment: SettingsFragment,
        dialog: Dialog,
        btnDialogCancel: Button?,
        txtTitle: TextView,
        upgradingMessage: String,
        appContext: Context,
        waitingDialog: Dialog,
        currentVersion: String,
        newVersion: String,
        firmwareUpdateCameraTask: Ref.ObjectRef<FirmwareUpdateCameraTask?>,
        data: ByteArray,
        programNumber: Int
    ) {
        // The connection is checked again on every retry, so a drop while waiting ends the flow
        // through cancelFirmwareUpdate.
        if (!InstaxApplication.isConnected) {
            fragment.activity?.runOnUiThread { cancelFirmwareUpdate(fragment, dialog) }
            return
        }

        // While the service is busy, the same call is re-posted every 100 ms with identical
        // arguments until it is free or the connection drops.
        if (InstaxBo19Service.instance.isLoading) {
            BTLog.i("${TAG}run:isLoading")
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    startFirmwareUpdate(
                        fragment,
                        dialog,
                        btnDialogCancel,
                        txtTitle,
                        upgradingMessage,
                        appContext,
                        waitingDialog,
                        currentVersion,
                        newVersion,
                        firmwareUpdateCameraTask,
                        data,
                        programNumber
                    )
                },
                100
            )
        } else {
            BTLog.i("${TAG}run:")

            // Both values are captured and changed by the callbacks below; they are written and
            // read only inside runnables posted to the UI thread.
            var upgradeEndTime = 0
            var lastDataTransferProgress = 0

            InstaxBo19Service.instance.updateFirmware(
                data,
                programNumber,
                object : IInstaxFwUpdateCallback<FirmwareUpdateCameraTask> {
                    override fun onTaskStarted(task: FirmwareUpdateCameraTask) {
                        BTLog.i("FirmwareUpdateCameraTask started")
                        // Stores the running task in the shared holder so the cancel handlers
                        // built in createTxFirmwareData can reach it.
                        firmwareUpdateCameraTask.element = task
                    }

                    // The endTime reported here in seconds sets how long the estimated progress
                    // runs after the transfer completes.
                    override fun onFirmwareUpdateStarted(endTime: Int, fwProgramNumber: Int) {
                        fragment.activity?.runOnUiThread {
                            BTLog.i("onFirmwareUpdateStarted")
                            upgradeEndTime = endTime
                            // The program number reported by the camera is saved to preferences.
                            InstaxPreferences.shared.fwUpdatedProgramNumber = fwProgramNumber
                        }
                    }

                    override fun onProgress(percent: Int, isDataBackup: Boolean) {
                        fragment.activity?.runOnUiThread {
                            // During backup the cancel button is hidden, and every percentage is
                            // shown as it arrives.
                            if (isDataBackup) {
                                btnDialogCancel?.gone()
                                txtTitle.text = upgradingMessage +
                                        "\n\n " + getString(R.string.firmware_backup_style_progress) +
                                        " $percent" + getString(R.string.percent)
                            } else {
                                // A lower value than the last one is not shown, but it is still
                                // stored, so after 40 then 35 the next 36 is displayed.
                                if (percent >= lastDataTransferProgress) {
                                    txtTitle.text = upgradingMessage +
                                            "\n\n " + getString(R.string.firmware_progress_style_progress) +
                                            " $percent" + getString(R.string.percent)
                                    btnDialogCancel?.show()
                                }

                                lastDataTransferProgress = percent
                            }
                        }
                    }

                    // On OK the estimated countdown starts and the dialogs swap later; on any
                    // other status the flow is torn down and an error is reported.
                    override fun onCompleted(status: InstaxServiceStatus, instaxError: ResultCode?) {
                        BTLog.i("${TAG}run status: $status")
                        fragment.activity?.runOnUiThread {
                            if (status == InstaxServiceStatus.OK) {
                                btnDialogCancel?.gone()

                                // Any earlier subscription is disposed first, so at most one
                                // completion handler is live.
                                fwUpdateDisposable?.dispose()
                                fwUpdateDisposable = EventBus.subscribe<Events.FwUpdateCompleteEvent>()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe {
                                        FirmwareUpdateCompleteHandler(
                                            fragment,
                                            waitingDialog,
                                            appContext,
                                            currentVersion,
                                            newVersion
                                        ).invoke(it)
                                    }

                                // endTime is in seconds; 60 becomes 60000 ms, used both as the
                                // countdown length and as the delay before the dialogs swap.
                                val upgradeEndTimeMs = upgradeEndTime * 1000f

                                // Shows an estimated progress until the camera reports completion
                                object : CountDownTimer((upgradeEndTimeMs).toLong(), 1000) {
                                    /**
                                     * With 60000 ms, numberOfSeconds is 60 and factor is 100 / 60,
                                     * about 1.67 percent per second.
                                     */
                                    var numberOfSeconds: Float = upgradeEndTimeMs / 1000
                                    var factor: Float = (100 / this.numberOfSeconds)

                                    /**
                                     * At the end the text is set to exactly 100 rather than a
                                     * value computed from the last tick.
                                     */
                                    override fun onFinish() {
                                        txtTitle.text = upgradingMessage + "\n\n " +
                                                fragment.getString(R.string.firmware_upgrading_style_progress) +
                                                " " + 100 + fragment.getString(R.string.percent)
                                    }

                                    /**
                                     * With 30000 ms left, instant is 30 and (60 - 30) * 1.67 gives
                                     * 50, so "50" plus the percent sign is shown.
                                     */
                                    override fun onTick(millisUntilFinished: Long) {
                                        val instant = millisUntilFinished / 1000
                                        val sec = (this.numberOfSeconds - instant) * this.factor
                                        txtTitle.text = upgradingMessage + "\n\n " +
                                                fragment.getString(R.string.firmware_upgrading_style_progress) +
                                                " " + sec.toInt() + fragment.getString(R.string.percent)
                                    }
                                }.start()

                                // Fires after the same span as the countdown, replacing the
                                // progress dialog with the waiting dialog.
                                Handler(Looper.getMainLooper()).postDelayed(
                                    {
                                        dialog.dismiss()
                                        waitingDialog.show()
                                    },
                                    upgradeEndTimeMs.toLong()
                                )
                            } else {
                                // Failure clears the status bar, closes the progress dialog and
                                // lets the screen turn off before the error is shown.
                                fragment.listener?.updateStatusBar(null)
                                dialog.dismiss()

                                fragment.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

                                // Low battery gets its own alert; every other failure goes to
                                // handleError with the status and result code.
                                if (instaxError == ResultCode.LOW_POWER_ERROR) {
                                    DialogHelper.showAlertDialog(appContext, LowPowerAlertBuilder);
                                } else {
                                    fragment.handleError(status, instaxError)
                                }
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Ends the flow when the connection is lost before the transfer starts, reporting
     * CONNECTION_LOSE and releasing the keep-screen-on flag.
     */
    private fun cancelFirmwareUpdate(fragment: SettingsFragment, dialog: Dialog) {
        fragment.listener?.updateStatusBar(null)
        dialog.dismiss()
        fragment.handleError(InstaxServiceStatus.CONNECTION_LOSE, null)
        fragment.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
