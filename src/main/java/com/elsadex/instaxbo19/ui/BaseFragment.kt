/*
 * Base for fragments that react to service statuses; it requires the host to implement
 * BaseFragmentListener, checked in onAttach, and keeps it in listener until onDetach. Dialogs are
 * made by passing a configurer lambda to showAlertDialog or showAlertDialogUpdation, which apply
 * it to a themed builder and return an unshown AlertDialog. The configurers call back into the
 * builder extensions declared here to add their buttons. handleError and handleProcessingError
 * turn statuses into logged events and dialogs, some of which Timer tasks close later.
 * avoidMultipleClick and setPressedStatePropertyFor handle tap throttling and touch feedback.
 */
package com.elsadex.instaxbo19.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.models.InstaxPrinterInfo
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.datamodel.enumclass.AppThemeMode
import com.elsadex.datamodel.enumclass.BackgroundEditorAction
import com.elsadex.datamodel.enumclass.InstaxFilmType
import com.elsadex.instaxbo19.InstaxApplication
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.analytics.Cause
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.googleanalytics.AppEventHandler
import java.util.Timer
import java.util.TimerTask

abstract class BaseFragment : Fragment() {

    /**
     * Contract that the host context must fulfil; onAttach stores the host in listener or throws.
     */
    interface BaseFragmentListener {
        fun checkPermissionSettingsGranted(completion: () -> Unit)
        fun updateTitle(title: String)
        fun gotoSettingsPage()
        fun updateStatusBar(printerInfo: InstaxPrinterInfo?)
    }
    /**
     * Elapsed-realtime time of the last accepted click; avoidMultipleClick compares against it,
     * and the initial 0 lets the first click through.
     */
    private var lastClicked: Long = 0
    /**
     * Set in onAttach and cleared in onDetach, so it is null while the fragment is detached and
     * callers must use safe calls.
     */
    var listener: BaseFragmentListener? = null

    private fun isAndroidVersion12AndAbove(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    }
    // extension functions

    internal fun AlertDialog.Builder.negativeButton(
        text: String = getString(R.string.label_cancel),
        handleClick: (Int) -> Unit = IntIgnorerForCancel,
    ) =
        setNegativeButton(text) { _, which -> handleClick(which) }

    internal fun AlertDialog.Builder.positiveButton(
        text: String = getString(R.string.label_ok),
        handleClick: (Int) -> Unit = IntIgnorerForNegative,
    ) =
        setPositiveButton(text) { _, which -> handleClick(which) }

    /**
     * This also fills the positive slot, so on one builder it and positiveButton replace each
     * other and the last call wins.
     */
    internal fun AlertDialog.Builder.settingsButton(
        text: String = getString(R.string.label_setting),
        handleClick: (Int) -> Unit = NoOpIntListener,
    ) =
        setPositiveButton(text) { _, which -> handleClick(which) }

    /**
     * Runs the configurer on a builder styled with AlertDialogTheme and returns the created dialog
     * without showing it. context!! throws if the fragment is not attached.
     */
    private fun showAlertDialog(dialogBuilder: AlertDialog.Builder.() -> Unit): AlertDialog =
        AlertDialog.Builder(context!!, R.style.AlertDialogTheme).apply(dialogBuilder).create()

    private fun showAlertDialogUpdation(dialogBuilder: AlertDialog.Builder.() -> Unit): AlertDialog =
        AlertDialog.Builder(context!!, R.style.AlertDialogTheme).apply(dialogBuilder).create()

    /**
     * Starts the editor activity by explicit package and class name. A null imageUri is passed
     * through as a null extra, and the film type extra is always MINI.
     */
    fun startBackgroundEditor(imageUri: String? = null, actionType: BackgroundEditorAction? = BackgroundEditorAction.DOWNLOAD) {
        val intent = Intent().apply {
            setClassName("com.elsadex.instaxBo19", "com.elsadex.backgroundeditor.ui.SaveToGalleryEditScreenActivity")
            putExtra("PreviewImagePath", imageUri)
            putExtra("BackgroundEditorType", actionType)
            putExtra("InstaxFilmType", InstaxFilmType.MINI)

            //TODO: Pass proper theme mode for background editor start from now its hardcoded
            putExtra("AppThemeMode", AppThemeMode.DARK_THEME)
        }
        startActivity(intent)
    }

    /**
     * The default label replaces every double-quote character in the update string with the app
     * name. A click opens this app's store listing through a market: URI built from the package
     * name.
     */
    internal fun AlertDialog.Builder.updateButton(
        text: String =
            getString(R.string.update)
                .replace("\"", getString(R.string.app_name)),
        handleClick: (Int) -> Unit = NoOpUpdateClickHandler(),
    ) = setPositiveButton(text) { di, which ->
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=" + this.context.packageName)
        ).let { intent -> startActivity(intent) }
    }

    /**
     * Returns true and records the time only when at least 1000 ms have passed since the last
     * accepted click. For example, after an accept at 5000 a tap at 5600 returns false and a tap
     * at 6000 returns true. Rejected taps leave lastClicked unchanged, so rapid tapping does not
     * push the window forward.
     */
    fun avoidMultipleClick(): Boolean {
        if (SystemClock.elapsedRealtime() - lastClicked < 1000) return false
        lastClicked = SystemClock.elapsedRealtime()
        return true
    }

    fun handleError(status: InstaxServiceStatus, instaxError: ResultCode?) {
        // OK and CANCELLED are silent; every other status is logged, then gets either the update
        // dialog or the error dialog.
        if (status != InstaxServiceStatus.OK && status != InstaxServiceStatus.CANCELLED) {
            if (status == InstaxServiceStatus.INSTAX_ERROR) {
                if (instaxError != ResultCode.NOW_PRINTING_ERROR) {
                    // A null result code is logged as value 0 with the text "null".
                    AppEventHandler.logNonFatalEvent(instaxError?.value ?: 0, instaxError.toString())
                }
            } else
                AppEventHandler.logNonFatalEvent(status.errorCode, status.toString())

            if (status == InstaxServiceStatus.APP_UPDATE_REQUIRED) {
                BTLog.e(
                    "App update required compare with client "
                            + "device information and device information $status"
                )
                showAlertDialogUpdation(
                    UpdateDialogConfigurer(this)
                ).show()
            } else {
                BTLog.e("Connection error $status")
                val dialogConnLose = showAlertDialog(
                    ErrorMessageDialogConfigurer(status, instaxError,
                        this
                    )
                )
                dialogConnLose.show()

                // Besides the dialog, a lost connection clears the app-wide connection state,
                // schedules a dismissal 5 seconds later and records an analytics disconnect.
                if (status == InstaxServiceStatus.CONNECTION_LOSE) {
                    BTLog.e("Connection error $status")
                    InstaxApplication.isConnected = false
                    InstaxApplication.connectedDevice = null
                    val handler = Timer()
                    handler.schedule(object : TimerTask() {
                        override fun run() {
                            // Cancelling inside run ends the timer's thread after its single task.
                            handler.cancel()
                            dialogConnLose.dismiss()
                        }
                    }, 5000)
                    InstaxAnalytics.shared.logBtDisconnect(Cause.CONNECTION_LOST)
                }
            }
        }
    }

    /**
     * Shows a non-cancelable dialog, then dismisses it and calls completion once the wait elapses.
     * The timer task runs on the Timer's own thread, not the main thread.
     */
    fun handleProcessingError(completion: () -> Unit) {
        val dialogProcessingError = showAlertDialog(PrintingErrorDialogConfigurer)
        dialogProcessingError.setCancelable(false)
        dialogProcessingError.show()
        val printWaitHandler = Timer()
        // Milliseconds, despite the name: printWaitTime times 1000 plus 3000, so 10 gives 13000.
        val printWaitSec = (InstaxApplication.printWaitTime * 1000) + 3000
        printWaitHandler.schedule(object : TimerTask() {
            override fun run() {
                printWaitHandler.cancel()
                dialogProcessingError.dismiss()
                completion()
            }
        }, printWaitSec.toLong())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement the listener fails at once with a
        // RuntimeException.
        if (context is BaseFragmentListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement BaseFragmentListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // save fragments through config changes
        retainInstance = true
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the reference to the host so nothing calls back into a detached activity.
        listener = null
    }

    /**
     * On ACTION_DOWN, enabled and clickable views are dimmed to pressedStateAlpha; any other
     * action, MOVE included, restores alpha 1. Returning false lets normal click handling
     * continue. For disabled or non-clickable views it returns true, which consumes the touch.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setPressedStatePropertyFor(views: Array<View>, pressedStateAlpha: Float = 0.3F) {
        for (view in views) {
            view.setOnTouchListener { _, event ->
                if (view.isEnabled && view.isClickable) {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        view.alpha = pressedStateAlpha
                    } else {
                        view.alpha = 1F
                    }
                    false
                } else
                    true
            }
        }
    }

    fun showAlertMessage(message: String) {
        showAlertDialog(AlertMessageConfigurer(message, this)).show()
    }

    /**
     * Hands the caller's dialog to the settings configurer, so it is dismissed after navigation to
     * settings.
     */
    fun showNotConnectedError(dialog: Dialog?) {
        BTLog.e("Device Not Connected")
        showAlertDialog(
            SettingsDialogConfigurer(this, dialog)
        ).show()
    }

    /**
     * The message depends on the API level. The settings button closes the dialog and opens this
     * app's system details page, with the result delivered under requestCode.
     */
    fun showPermissionSettingsDialog(context: Context, requestCode: Int){
        val builder: android.app.AlertDialog.Builder
        var permissionSettingsFlag = false
        val permissionDescription: String
        permissionDescription = if(isAndroidVersion12AndAbove()){
            getString(R.string.message_permission_deny_alert)
        }else{
            getString(R.string.message_location_deny_alert)
        }
        builder = android.app.AlertDialog.Builder(context, R.style.AlertDialogTheme)
        builder.setMessage(permissionDescription)
                .setPositiveButton(R.string.action_settings) { dialog, _ ->
                    permissionSettingsFlag = false
                    dialog.dismiss();
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS

                    val uri = Uri.fromParts("package", activity?.packageName, null)
                    intent.data = uri
                    startActivityForResult(intent, requestCode)
                }
        if (!permissionSettingsFlag) {
            builder.show();
            permissionSettingsFlag = true;
        }
    }
}
