/*
 * Provides a shared base for the app's screens that tracks the Bluetooth connection, checks
 * runtime permissions and GPS before features run, and shows guidance, error, update and settings
 * dialogs. Each resume re-registers the in-app message listener, and each start restarts the app
 * from the splash screen if the stored system language no longer matches the current locale.
 * Bluetooth listener callbacks write the connected device into application-wide fields and
 * preferences, which handleError and onDisabled later read or clear. Dialogs are built through
 * createAlertDialog and the builder extension helpers, and several flows call a completion
 * callback only after a dialog is answered or a timer fires.
 */
package com.elsadex.instaxbo19.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.elsadex.bluetooth.BTConnectionError
import com.elsadex.bluetooth.BTDataService
import com.elsadex.bluetooth.IBtcConnectionServiceListener
import com.elsadex.bluetooth.InstaxBo19Service
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.models.InstaxInfo
import com.elsadex.bluetooth.task.EncoderHelpers
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.InstaxApplication
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.analytics.CameraColor
import com.elsadex.instaxbo19.analytics.Cause
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.analytics.ScreenNames
import com.elsadex.instaxbo19.analytics.posthog.InstaxPostHogAnalytics
import com.elsadex.instaxbo19.dialog.DialogHelper
import com.elsadex.instaxbo19.evocinema.ui.inappmessage.InAppMessageHandler
import com.elsadex.instaxbo19.googleanalytics.AppEventHandler
import com.elsadex.instaxbo19.util.BluetoothErrorCodes
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.MenuItem
import com.elsadex.instaxbo19.util.StartupScreen

import java.util.ArrayList
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Subclasses inherit every listener callback; several are empty here, so a subclass overrides only
 * the ones it needs.
 */
public abstract class BaseActivity : AppCompatActivity(), IBtcConnectionServiceListener {

    /**
     * Holds the elapsedRealtime of the last accepted click; at 0 the first click passes unless the
     * device booted less than timeDelay ms ago.
     */
    private var lastClicked: Long = 0
    /**
     * Set before a guidance dialog is built and cleared on dismiss or when no tutorial applies, so
     * checkAndShowTutorial never stacks two dialogs.
     */
    public var isGuidanceDialogShowing = false
    /**
     * Cleared by both the Settings button and the dismiss listener, so
     * showPermissionSettingsDialog can show again once the previous dialog is gone.
     */
    private var isPermissionSettingsDialogShowing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the listener is re-initialized each time the activity returns,
        // with suppression read from StartupScreen at that moment.
        initFireBaseMessageListener()
    }

    /**
     * This method initializes firebase message listener.
     */
    private fun initFireBaseMessageListener(){
        InAppMessageHandler.shared.initializeInAppMessageListener(this, StartupScreen.shouldSuppressInAppMessages())
    }


    /**
     * This will avoid multiple consecutive clicks.
     */
    fun avoidMultipleClick(timeDelay: Int): Boolean {
        // Uses the monotonic clock, so wall-clock changes cannot shift the window. Example: delay
        // 1000, last accepted click at 5000, click at 5600 returns false and keeps 5000, click at
        // 6100 returns true and stores 6100; rejected clicks do not extend the window.
        if (SystemClock.elapsedRealtime() - lastClicked < timeDelay) {
            return false
        }
        lastClicked = SystemClock.elapsedRealtime()
        return true
    }

    /**
     * Shows at most one tutorial, chosen by menu item and its preference flag, and hands
     * completion to that dialog's dismiss action; when a dialog is already up or no tutorial
     * applies, completion runs at once.
     */
    fun checkAndShowTutorial(menuItem: MenuItem, completion: () -> Unit) {
        if (isGuidanceDialogShowing) {
            // if guidance dialog is already showing
            completion()
        } else {
            // Set before the 200 ms delay, so a second call during that gap sees the flag and runs
            // its completion immediately instead of queuing another dialog.
            isGuidanceDialogShowing = true
            var dialog: Dialog? = null
            // Each branch also needs its own preference flag; a matching item whose flag is off
            // falls through to the final else.
            if (menuItem == MenuItem.PRINT_GALLERY && InstaxPreferences.shared.showPrintGalleryTutorial) {
                dialog = DialogHelper.createPopUpDialog(this,
                    getString(R.string.print_gallery_img_title),
                    getString(R.string.print_gallery_img_desc),
                    R.drawable.illust_printer,
                    DismissPrintGalleryTutorial(this, completion))
                InstaxPostHogAnalytics.shared.logPostHogScreenEvent(ScreenNames.GUIDANCE_DIALOG)
                // The show is posted to the main looper and runs 200 ms later rather than
                // immediately.
                Handler(Looper.getMainLooper()).postDelayed({ dialog?.show() }, 200L)
            } else if (menuItem == MenuItem.REMOTE_MODE && InstaxPreferences.shared.showLiveViewTutorial) {
                dialog = DialogHelper.createPopUpDialog(this,
                    getString(R.string.remote_mode_img_title),
                    getString(R.string.remote_mode_img_desc),
                    R.drawable.illust_camera,
                    DismissLiveViewTutorial(this, completion)
                )
                InstaxPostHogAnalytics.shared.logPostHogScreenEvent(ScreenNames.GUIDANCE_DIALOG)
                Handler(Looper.getMainLooper()).postDelayed({ dialog?.show() }, 200L)
            } else if (menuItem == MenuItem.SMART_PRINT && InstaxPreferences.shared.showPrintTutorial) {
                dialog = DialogHelper.createPopUpDialog(this,
                    getString(R.string.print_img_title),
                    getString(R.string.print_img_desc),
                    R.drawable.illust_picture,
                    DismissPrintTutorial(this, completion))
                InstaxPostHogAnalytics.shared.logPostHogScreenEvent(ScreenNames.GUIDANCE_DIALOG)
                Handler(Looper.getMainLooper()).postDelayed({ dialog!!.show() }, 200L)
            } else {
                // No tutorial applies, so the flag is reset at once and the caller continues
                // without waiting.
                isGuidanceDialogShowing = false
                completion()
            }

            // Attached before the posted show runs, so the listener is in place when the dialog
            // appears; when dialog is null this does nothing.
            dialog?.setOnDismissListener { isGuidanceDialogShowing = false }
        }
    }

    /**
     * This method checks the required permissions and the GPS state.
     * If nothing is missing, the completion is invoked.
     */
    fun checkPermissionGranted(fromDynamicLink: Boolean = false, completion: () -> Unit) {
        // A missing permission sends the user to the settings dialog, and completion is not called
        // on that path.
        val notGrantedPermissions = checkSelfPermissions()
        val locationManger =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isGpsEnabled = locationManger.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // Notification permission is not required to continue
        notGrantedPermissions.remove(android.Manifest.permission.POST_NOTIFICATIONS)
        // Permissions are checked before GPS, so a user missing both sees only the permission
        // dialog on this call.
        if (notGrantedPermissions.size > 0) {
            showPermissionSettingsDialog(this, BluetoothErrorCodes.BLUETOOTH_REQUEST_CODE.value)
        } else if (isGPSRequired(fromDynamicLink, isGpsEnabled)) {
        // Completion still runs on this path, after the user taps OK in the GPS dialog, whether or
        // not GPS was turned on.
        showGPSPermissionSettingsDialog(this, completion)
        } else completion()
    }

    /**
     * True on API 31 (S) and above.
     */
    fun isAndroidVersion12AndAbove(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    }

    /**
     * Example: fromDynamicLink false, GPS off and API 30 gives true; the same inputs on API 31
     * give false, and any call from a dynamic link gives false.
     */
    fun isGPSRequired(fromDynamicLink: Boolean, isGpsEnabled: Boolean): Boolean {
        // for below version 12, we need to do check the gps location on
        return (!fromDynamicLink && !isGpsEnabled && Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
    }

    /**
     * Returns a new mutable list of the denied permissions in check order, so callers may remove
     * entries; an empty list means every checked permission is granted.
     */
    fun checkSelfPermissions(): ArrayList<String> {
        val notGrantedPermissions = ArrayList<String>()
        if (Helper.isAndroidVersion12AndAbove) {
            if (!Helper.hasPermission(this, android.Manifest.permission.BLUETOOTH_SCAN)) notGrantedPermissions.add(
                android.Manifest.permission.BLUETOOTH_SCAN
            )
            if (!Helper.hasPermission(this, android.Manifest.permission.BLUETOOTH_CONNECT)) notGrantedPermissions.add(
                android.Manifest.permission.BLUETOOTH_CONNECT
            )
            if (!Helper.hasPermission(this, android.Manifest.permission.BLUETOOTH_ADVERTISE)) notGrantedPermissions.add(
                android.Manifest.permission.BLUETOOTH_ADVERTISE
            )
            // From API 33 the media image permission replaces external storage reads, and the
            // notification permission is also checked.
            if (Helper.isAndroidVersion13AndAbove){
                if (!Helper.hasPermission(this, android.Manifest.permission.READ_MEDIA_IMAGES)) notGrantedPermissions.add(
                    android.Manifest.permission.READ_MEDIA_IMAGES
                )
                if (!Helper.hasPermission(this, android.Manifest.permission.POST_NOTIFICATIONS)) notGrantedPermissions.add(
                    android.Manifest.permission.POST_NOTIFICATIONS
                )
            } else {
                if (!Helper.hasPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)) notGrantedPermissions.add(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }
        } else {
            // Below API 31 the storage pair, fine location and BLUETOOTH_ADMIN are checked instead
            // of the nearby-device permissions.
            if (!Helper.hasPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)) notGrantedPermissions.add(
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
            if (!Helper.hasPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) notGrantedPermissions.add(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            if (!Helper.hasPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)) notGrantedPermissions.add(
                android.Manifest.permission.ACCESS_FINE_LOCATION
            )
            if (!Helper.hasPermission(this, android.Manifest.permission.BLUETOOTH_ADMIN)) notGrantedPermissions.add(
                android.Manifest.permission.BLUETOOTH_ADMIN
            )
        }
        return notGrantedPermissions
    }

    override fun onStart() {
        super.onStart()
        // Compares the stored string with Locale.getDefault().toString(), e.g. "en_US" stored
        // against "fr_FR" now triggers a restart.
        val systemLanguagePref = InstaxPreferences.shared.systemLanguage
        // A null or empty stored language never triggers a restart.
        if (systemLanguagePref?.isNotEmpty() == true &&
            InstaxPreferences.shared.systemLanguage != Locale.getDefault().toString()
        ) {
            // The new locale is saved before relaunching, so the next onStart sees a match and
            // does not restart again.
            updateSystemLanguagePref()
            SplashActivity.start(this, false)
            // Closes every activity in this task, so the UI is rebuilt from the splash screen
            // under the new locale.
            finishAffinity()
        }
    }

    /**
     * device.name needs BLUETOOTH_CONNECT on API 31+, and the lint check for that is suppressed
     * here.
     */
    @SuppressLint("MissingPermission")
    override fun onConnected(device: BluetoothDevice, dataService: BTDataService) {
        // The data service and this client's info go to the shared service before the connection
        // is recorded in application state.
        InstaxBo19Service.instance.setDataService(dataService, Helper.getInstaxClientInfo())
        // The same name and address pair is kept in memory for the running app and in preferences
        // as the last connected device.
        val connectedDevice = Pair(device.name, device.address)
        InstaxApplication.connectedDevice = connectedDevice
        InstaxApplication.isConnected = true
        InstaxPreferences.shared.lastConnectedDevice = connectedDevice
    }

    override fun onDevicesListUpdated() {
        // Do Nothing.
    }

    override fun onScanningStarted() {
        // Do Nothing.
    }

    override fun onScanningStopped() {
        // Do Nothing.
    }


    override fun onCancelled() {
        // Do Nothing.
    }

    /**
     * Clears all three places that onConnected filled, including the saved last device.
     */
    override fun onDisconnected() {
        InstaxApplication.connectedDevice = null
        InstaxApplication.isConnected = false
        InstaxPreferences.shared.lastConnectedDevice = null
    }

    override fun onError(error: BTConnectionError) {
        // The toast is posted to the UI thread, and the error's toString is appended directly to
        // the localized message.
        runOnUiThread {
            Helper.showToast(this, getString(R.string.sorry_connection_error) + error)
        }
    }

    override fun onEnabled() {
        // Do Nothing.
    }

    override fun onDisabled() {
        // A disconnect is logged only when a connection was recorded, so turning Bluetooth off
        // while idle logs nothing.
        if (InstaxApplication.isConnected) {
            InstaxAnalytics.shared.logBtDisconnect(Cause.CONNECTION_LOST)
        }
    }

    /**
     * This method takes the Alert Dialog.Builder and build the Dialog with Cancelable = false.
     * @param [dialogBuilder] AlertDialog Builder.
     * @return AlertDialog.
     */
    fun createAlertDialog(dialogBuilder: AlertDialog.Builder.() -> Unit): AlertDialog {
        // setCancelable(false) is applied before the caller's block runs, so the block can still
        // override it.
        val builder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.AlertDialogCustom)
        builder.setCancelable(false)
        dialogBuilder(builder)
        return builder.create()
    }

    /**
     * Gets color information of camera and log on camera.
     * @param [instaxInfo] InstaxInfo of the camera.
     */
    fun detectCameraColorAndLogOnAnalytics(instaxInfo: InstaxInfo) {
        // A null serial logs nothing, and each serial is logged once because the preference is
        // marked right after logging.
        instaxInfo.serialNumber?.let { serialNumberTxt ->
            if (!InstaxPreferences.shared.isCameraColorLoggedOnAnalyticsForSerialNumber(serialNumberTxt)) {
                InstaxAnalytics.shared.logCameraColor(CameraColor.parseColor(serialNumberTxt))
                InstaxPreferences.shared.setCameraColorLoggedOnAnalyticsForSerialNumber(serialNumberTxt)
            }
        }
    }

    /**
     * Handles errors reported by the instax service.
     * @param [status] Status code.
     * @param [instaxError] Instax Error code.
     * @param [completion] ActionCallback when dialog dismiss.
     */
    public fun handleError(
        status: InstaxServiceStatus,
        instaxError: ResultCode?,
        completion: () -> Unit
    ) {
        // OK and CANCELLED end here silently; every other status is logged as a non-fatal event
        // and then shows a dialog.
        if (status != InstaxServiceStatus.OK && status != InstaxServiceStatus.CANCELLED) {
            if (status == InstaxServiceStatus.INSTAX_ERROR) {
                // NOW_PRINTING_ERROR is not logged; a null instaxError is logged with code 0 and
                // the text "null".
                if (instaxError != ResultCode.NOW_PRINTING_ERROR) {
                    AppEventHandler.logNonFatalEvent(
                        instaxError?.value ?: 0, instaxError.toString()
                    )
                }
            } else AppEventHandler.logNonFatalEvent(status.errorCode, status.toString())
            // An app-update status gets a dialog whose single button runs completion; all other
            // statuses get the service error dialog.
            if (status == InstaxServiceStatus.APP_UPDATE_REQUIRED) {

                BTLog.e(
                    EncoderHelpers.concatStatus(
                        "App update required compare with client device information and device information ",
                        status
                    )
                )
                // Built without createAlertDialog's preset, so it is non-cancelable only because
                // the block sets it.
                val alertDialog = showAlertDialogUpdation {
                    setTitle(resources.getString(R.string.app_name_no_version))
                    setMessage(resources.getString(R.string.app_update_message))
                    setCancelable(false)
                    setPositiveButton(resources.getString(R.string.update)) { dialogInterface, _ ->
                        run {
                            completion()
                        }
                    }
                }
                alertDialog.show()
            } else {
                BTLog.e(
                    EncoderHelpers.concatStatus(
                        "Connection error ",
                        status
                    )
                )
                val dialog = createAlertDialog(ServiceErrorDialog(status, instaxError, this, completion))
                dialog.show()
                // On connection loss the connection state is cleared, and the dialog is closed and
                // completion called automatically after 5000 ms; ServiceErrorDialog also receives
                // completion.
                if (status == InstaxServiceStatus.CONNECTION_LOSE) {
                    BTLog.e(EncoderHelpers.concatStatus("Connection error ", status))
                    InstaxApplication.isConnected = false
                    InstaxApplication.connectedDevice = null
                    val timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            // Cancelling inside the task ends the timer's thread after this single
                            // run.
                            timer.cancel()
                            dialog.dismiss()
                            completion()
                        }
                    }, 5000)
                    // Logged right away, not when the timer fires.
                    InstaxAnalytics.shared.logBtDisconnect(Cause.CONNECTION_LOST)
                }
            }
        }
    }

    /**
     * Handles the processing error.
     * @param [completion] ActionCallback when dialog dismiss.
     */
    fun handleProcessingError(completion: () -> Unit) {
        // Stays null when the activity is finishing or destroyed, but the timer and completion
        // still run.
        var dialog: AlertDialog? = null
        if (!this.isFinishing && !this.isDestroyed) {
            dialog = createAlertDialog(PrintingErrorDialog)
            dialog.show()
        }
        // The wait is the print time in seconds plus 3 s; for example printWaitTime 10 gives 10 *
        // 1000 + 3000 = 13000 ms.
        val duration: Long = InstaxApplication.printWaitTime * 1000 + 3000L
        val timer = Timer()
        // TimerTask runs on the timer's own background thread, so completion is called off the
        // main thread.
        timer.schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                dialog?.dismiss()
                completion()
            }
        }, duration)
    }

    /**
     * This method takes the Alert Dialog.Builder and build the Dialog.
     * @param [dialogBuilder] AlertDialog Builder.
     * @return AlertDialog.
     */
    private fun showAlertDialogUpdation(dialogBuilder: AlertDialog.Builder.() -> Unit): AlertDialog {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.AlertDialogCustom)
        dialogBuilder(builder)
        return builder.create()
    }

    /**
     * This method is to show the dialog when application required update.
     *
     * @param isForceUpdateNeeded whether the update is mandatory
     */
    open public fun showAppUpdateAvailableAlertForMiniEvo(isForceUpdateNeeded: Boolean) {
        // The force flag is passed through to ConfirmUpdateDialog.
        val dialog = createAlertDialog(ConfirmUpdateDialog(this, isForceUpdateNeeded))
        dialog.show()
    }

    /**
     * This method display the dialog to take user to settings screen for user
     * to grant location permission manually.
     * @param [context] Provide the activity context.
     * @param [requestCode] Provide the request code.
     */
    fun showPermissionSettingsDialog(context: Context, requestCode: Int) {
        // A different message resource is used from API 31 up.
        val message = if (Helper.isAndroidVersion12AndAbove) {
            getString(R.string.location_permission_required_android_nearby)
        } else {
            getString(R.string.location_permission_required)
        }
        // Built from the context argument, while strings and the settings intent use this
        // activity.
        val builder = AlertDialog.Builder(context, R.style.AlertDialogCustom)
        builder.setMessage(message)
            .setPositiveButton(R.string.settings) { dialogInterface, i ->
                isPermissionSettingsDialogShowing = false
                dialogInterface.dismiss()
                // Open Permissions in SettingsActivity
                val intent = Intent()
                // Opens this app's details page in system settings; requestCode identifies the
                // return in onActivityResult.
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", packageName, null)
                startActivityForResult(intent, requestCode)
            }
            .setOnDismissListener { isPermissionSettingsDialogShowing = false }
        // The builder is always configured, but it is shown only when no permission dialog is
        // already open.
        if (!isPermissionSettingsDialogShowing) {
            builder.show()
            isPermissionSettingsDialogShowing = true
        }
    }

    /**
     * This method display the dialog to take user to settings screen for user
     * to enable gps manually.
     * @param [context] Provide the activity context.
     * @param [completion] ActionCallback when completion.
     */
    fun showGPSPermissionSettingsDialog(context: Context, completion: () -> Unit) {
        val message = getString(R.string.gps_required)
        // Uses the framework AlertDialog, not the AppCompat one used elsewhere, and non-cancelable
        // so completion runs only through OK.
        val builder = android.app.AlertDialog.Builder(context, R.style.AlertDialogCustom)
        builder.setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { dialogInterface, i ->
                dialogInterface.dismiss()
                completion()
            }
        builder.show()
    }

    /**
     * Sets the AlertDialog.Builder positive button that opens the store page of the app.
     * @param [text] Button title.
     * @param [handleClick] Button clicked (not invoked).
     */
    internal fun AlertDialog.Builder.updateButton(
        text: String = getString(R.string.update).replace("\"", getString(R.string.google_play_store_text)),
        handleClick: (Int) -> Unit = { _ -> }
    ) {
        // Opens the app's store listing with an ACTION_VIEW intent built from the package name;
        // the default text swaps each double quote in the update string for the store text, and
        // handleClick is not called.
        setPositiveButton(text) { dialogInterface, which ->
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=${context.packageName}")
                )
            )
        }
    }

    /**
     * Sets the AlertDialog.Builder positive button.
     * @param [text] Button title.
     * @param [handleClick] Button clicked.
     */
    fun AlertDialog.Builder.positiveButton(
        text: String = getString(R.string.ok),
        handleClick: (Int) -> Unit = { _ -> }
    ) {
        // Only the button index is forwarded to handleClick, and the default handler does nothing
        // beyond the dialog's own close on click.
        setPositiveButton(text) { dialogInterface, which ->
            handleClick(which)
        }
    }

    /**
     * Sets the AlertDialog.Builder settings button.
     * @param [text] Button title.
     * @param [handleClick] Button clicked.
     */
    fun AlertDialog.Builder.settingsButton(
        text: String = getString(R.string.change_settings_text),
        handleClick: (Int) -> Unit = { _ -> }
    ) {
        // Takes the positive button slot, so combining it with positiveButton on one builder keeps
        // only whichever is set last.
        setPositiveButton(text) { dialogInterface, which ->
            handleClick(which)
        }
    }

    /**
     * Sets the AlertDialog.Builder negative button.
     * @param [text] Button title.
     * @param [handleClick] Button clicked.
     */
    fun AlertDialog.Builder.negativeButton(
        text: String = getString(R.string.cancel_text),
        handleClick: (Int) -> Unit = { _ -> }
    ) {
        // Defaults to the cancel text, with a handler that does nothing.
        setNegativeButton(text) { dialogInterface, which ->
            handleClick(which)
        }
    }

    /**
     * Updates the system Language preferences.
     */
    fun updateSystemLanguagePref() {
        // Saves the current default locale string, so the next onStart comparison matches and no
        // restart follows.
        InstaxPreferences.shared.systemLanguage = Locale.getDefault().toString()
    }
}
