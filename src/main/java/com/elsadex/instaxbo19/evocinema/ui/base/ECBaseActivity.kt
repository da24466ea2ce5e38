/*
 * Abstract base for the app's camera screens. It connects each screen to the shared Bluetooth and
 * Wi-Fi service objects, shows the app's dialogs and uploads videos after QR transfers. Each
 * onResume assigns this activity's callbacks to the services' callback fields (Wi-Fi connection,
 * auto-transfer errors, QR transfer), so the activity resumed last receives those events. The
 * image-transfer callback is the exception: subclasses must call registerAutoTransferCallBack
 * themselves. Transfer events go to empty open hooks that subclasses override, and three dialog
 * fields (progress, error, connection switch) are shared across methods and released in onDestroy.
 */
package com.elsadex.instaxbo19.evocinema.ui.base

import androidx.lifecycle.MutableLiveData
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.setPressedStateProperty
import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.analytics.Function
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.databinding.LayoutTopBar2Binding
import com.elsadex.instaxbo19.databinding.LayoutTopBar3Binding
import com.elsadex.instaxbo19.databinding.LayoutTopBarBinding
import com.elsadex.instaxbo19.event.EventBus
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.data.local.MediaUploadStatus
import com.elsadex.instaxbo19.evocinema.di.factory.VideoUploadMasterEntryPoint
import com.elsadex.instaxbo19.evocinema.permissions.PermissionManager
import com.elsadex.instaxbo19.evocinema.ui.inappmessage.InAppMessageHandler
import com.elsadex.instaxbo19.evocinema.ui.remoteshoot.ECRemoteShootActivity
import com.elsadex.instaxbo19.evocinema.utility.ECDialogUtil
import com.elsadex.instaxbo19.evocinema.utility.ECHelper
import com.elsadex.instaxbo19.evocinema.utility.videoupload.VideoUploadMaster
import com.elsadex.instaxbo19.evocinema.wifi.AutoTransferWifiCommonErrorCallBack
import com.elsadex.instaxbo19.evocinema.wifi.ECWifiServiceClass
import com.elsadex.instaxbo19.evocinema.wifi.QRTransferCallback
import com.elsadex.instaxbo19.ui.SplashActivity
import com.elsadex.instaxbo19.util.ECPrintType
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.StartupScreen
import com.elsadex.instaxbo19.util.TRANSFER_TYPE
import com.elsadex.instaxbo19.util.extensions.ViewExtensions
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import com.elsadex.wifi.enums.InstaxWifiServiceStatus
import com.elsadex.wifi.enums.WifiResultCode
import dagger.hilt.android.EntryPointAccessors
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

/**
 * Subclasses that override onStart, onResume or onDestroy must call super, because the locale
 * restart, callback registration and dialog cleanup happen there.
 */
abstract class ECBaseActivity : AppCompatActivity() {

    private val TAG = "ECBaseActivity"
    /**
     * Upload progress dialog. While it is showing, handleMediaStatus ignores further Started
     * statuses, and the field is set to null whenever the dialog is dismissed on completion or
     * error.
     */
    private var progressDialog: Dialog? = null
    /**
     * Holds at most one error dialog. While this field is non-null, showErrorDialog re-shows this
     * instance instead of building a new one, so the new header and message are dropped until the
     * field is cleared.
     */
    internal var errorDialog: Dialog? = null
    /**
     * Set to this activity in onResume. Before the first onResume it is null, and every dialog or
     * upload that reads it through let then does nothing.
     */
    internal var context: Context? = null
    /**
     * Shown by switchToWifi while the connection moves to Wi-Fi. The Wi-Fi connection callback
     * dismisses it on connect, disconnect or failure, and hides its cancel button once connecting
     * begins.
     */
    private var switchConnectionDialog: Dialog? = null

    override fun onStart() {
        super.onStart()
        // Restarts the app only when a saved language exists and differs from the current default
        // locale. For example, saved "en_US" and current "fr_FR" stores "fr_FR", opens the splash
        // screen and finishes every activity in this task. A null or empty saved value never
        // triggers the restart.
        if (!InstaxPreferences.shared.systemLanguage.isNullOrEmpty() &&
            InstaxPreferences.shared.systemLanguage != Locale.getDefault().toString()
        ) {
            InstaxPreferences.shared.systemLanguage = Locale.getDefault().toString()
            SplashActivity.start(this, false)
            finishAffinity()
        }

    }

    /**
     * Shows the auto transfer cancel dialog if an auto transfer is in progress,
     * otherwise runs [noTransferInProgress].
     * */
    fun checkAndCancelAutoTransferForNewTask(
        noTransferInProgress:  () -> Unit,
        onDismiss: () -> Unit,
        onCancel: (() -> Unit)? = null,
    ) {
        // A null autoTransferInfo counts as no transfer in progress. Unlike
        // autoTransferIsInProgress, this check does not look at whether the camera is connected.
        val info = ECBluetoothServiceClass.Camera.autoTransferInfo
        if (info?.isTransferInProgress == true) {
            // Accepting the dialog runs only onCancel, if one was given, and never
            // noTransferInProgress. Rejecting runs onDismiss.
            showAutoTransferCancelDialog(
                onAccept = {
                    onCancel?.invoke()
                }, onReject = onDismiss
            )
        } else {
            noTransferInProgress()
        }
    }

    /**
     * Returns true if the camera is connected and an auto transfer is in progress.
     */
    fun autoTransferIsInProgress(): Boolean {
        val camera = ECBluetoothServiceClass.Camera
        var inProgress = false
        // Both conditions must hold, so an in-progress flag left on a disconnected camera still
        // yields false.
        if (camera.isConnected) {
            if (camera.autoTransferInfo?.isTransferInProgress == true) {
                inProgress = true
            }
        }
        return inProgress
    }

    /**
     * allows the class to track the start of an auto transfer
     */
    open fun autoTransferStart(imageCount: Int) {

    }

    /**
     * allows the class to track the end of an auto transfer
     */
    open fun autoTransferComplete(
        isSuccess: Boolean,
        completedCount: Int,
        totalSize: Int,
        isCancelled: Boolean,
        isDeviceCancelled: Boolean
    ) {

    }

    /**
     * allows the wifi/bt child class to track auto transfer media received
     */
    open fun autoTransferMediaReceived() {

    }

    /**
     * allows the class to track the progress of an auto transfer
     */
    open fun autoTransferProgress(progress: Int, time: Long) {

    }

    private fun initFireBaseMessageListener() {
        // Passes the StartupScreen suppression flag to the handler on every resume.
        InAppMessageHandler.shared.initializeInAppMessageListener(
            this,
            StartupScreen.shouldSuppressInAppMessages()
        )
    }

    /**
     * Runs each time the activity comes to the foreground and points the shared services'
     * callbacks at this activity, replacing whatever another activity set. The image-transfer
     * callback is not registered here.
     */
    override fun onResume() {
        super.onResume()
        initFireBaseMessageListener()
        initVariable()
        registerAutoTransferCallbackForErrors()
        registerWifiConnectionCallBack()
        registerQRTransferCallback()

        // Brings the keep-screen-on flag in line with a transfer that may have started or ended
        // while this activity was paused, because during that time the start and complete
        // callbacks pointed at another activity.
        updateScreenWakeState(ECBluetoothServiceClass.Camera.autoTransferInfo?.isTransferInProgress == true)
    }

    private fun initVariable() {
        context = this
    }

    /**
     * Shown when location services are off. OK opens the system location settings screen.
     */
    internal fun showLocationPermissionDialog() {
        ECDialogUtil().showCustomDialog(
            context = this,
            message = getString(R.string.location_service_off_message),
            positiveText = getString(R.string.ok),
            positiveCallback = { startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) },
        ).show()
    }

    /**
     * Reached when the camera permission is still not granted after a request. OK opens this app's
     * details page in system settings.
     */
    private fun showCameraPermissionDialog() {
        ECDialogUtil().showCustomDialog(
            context = this,
            message = getString(R.string.camera_permission_off_message),
            positiveText = getString(R.string.ok),
            positiveCallback = {
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", packageName, null)
                    )
                )
            }
        ).show()
    }


    // Keeps the screen on while an auto transfer runs
    private fun updateScreenWakeState(isScreenKeepOn: Boolean) {
        // runOnUiThread lets the transfer callbacks call this from any thread, since window flag
        // changes belong on the UI thread.
        runOnUiThread {
            if (isScreenKeepOn) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    /**
     * Empty hooks for subclasses. They run on the UI thread from the Wi-Fi connection callback,
     * before the switching dialog is dismissed.
     */
    open fun onWifiConnected() {}
    open fun onWifiDisconnected() {}

    fun registerWifiConnectionCallBack() {
        // Replaces any connection callback another activity registered. The service holds a single
        // field, so only one activity hears connection changes at a time.
        ECWifiServiceClass.shared.wifiConnectionCallback = object :
            ECWifiServiceClass.WifiConnectionCallBack {
            override fun onConnected() {
                runOnUiThread {
                    onWifiConnected()
                    switchConnectionDialog?.dismiss()
                }
            }

            override fun onDisconnected() {
                runOnUiThread {
                    onWifiDisconnected()
                    switchConnectionDialog?.dismiss()
                }
            }

            // A failed connection closes the switching dialog without calling either subclass
            // hook.
            override fun onFailed() {
                runOnUiThread {
                    switchConnectionDialog?.dismiss()
                }
            }

            override fun onConnectionInitiated() {
                runOnUiThread {
                    // Once connecting has begun, the dialog's cancel button is hidden, so the
                    // switch can no longer be cancelled from the dialog.
                    switchConnectionDialog?.let {
                        val cancelButton = it.findViewById<Button>(R.id.btnCancel)
                        cancelButton?.gone()
                    }
                }

            }

        }
    }

    fun toggleAutoTransfer(isChecked: Boolean, onComplete: () -> Unit) {
        // Polling is marked stopped before the toggle request. onComplete is wrapped in
        // ResumePollingAction and handed to the service instead of being called here.
        ECBluetoothServiceClass.shared.isPollingStopped = true
        ECBluetoothServiceClass.shared.toggleAutoTransfer(isChecked, ResumePollingAction(onComplete))
    }

    fun handleAutoTransferToggle(
        isChecked: Boolean,
        shouldDisplayTransferCancelDialog: Boolean = true,
        isFromSettings: Boolean = false,
        onComplete: () -> Unit,
        onReject: () -> Unit
    ) {
        runOnUiThread {
            // When a transfer is running and the dialog is wanted, only the dialog is shown.
            // onComplete runs at once without waiting for the user, accepting does nothing more,
            // and rejecting runs onReject. If shouldDisplayTransferCancelDialog is false, the
            // toggle goes ahead even during a transfer.
            if (ECBluetoothServiceClass.Camera.autoTransferInfo?.isTransferInProgress == true && shouldDisplayTransferCancelDialog) {
                showAutoTransferCancelDialog(onAccept = {}, onReject = {
                    onReject()
                })
                onComplete()
            } else {
                // The completion lambda goes to toggleAutoTransfer, so here onComplete depends on
                // the service finishing the toggle, unlike the dialog branch.
                toggleAutoTransfer(isChecked) {
                    onComplete()
                }
                // Turning auto transfer on also enables it on the service, and from anywhere other
                // than settings it is also allowed. Turning it off goes only through
                // toggleAutoTransfer.
                if (isChecked) {
                    if (isFromSettings) {
                        ECBluetoothServiceClass.shared.enableAutoTransfer(true)
                    } else {
                        ECBluetoothServiceClass.shared.enableAutoTransfer(true)
                        ECBluetoothServiceClass.shared.allowAutoTransfer(true)
                    }
                }

            }
        }
    }


    /**
     * Gives each service its own callback object with the same routing into the open hooks. This
     * is not called from onResume, so a subclass that wants transfer progress must call it itself.
     */
    fun registerAutoTransferCallBack() {
        ECBluetoothServiceClass.shared.autoImageTransferCallback = object :
            ECBluetoothServiceClass.AutoImageTransferCallBack {
            override fun onImageReceivingStarted(totalImageCount: Int) {
                autoTransferStart(totalImageCount)
            }

            override fun onCompleted(
                transferFinished: Boolean,
                transferredCount: Int,
                totalSize: Int,
                isCancelled: Boolean,
                isDeviceCancelled: Boolean
            ) {
                // If the transfer did not finish, a cancelled event is posted and the hook
                // receives 0 completed items whatever transferredCount was. For example, stopping
                // after 3 of 10 items reports (false, 0, totalSize, …).
                if (transferFinished){
                    autoTransferComplete(true, transferredCount, totalSize, isCancelled, isDeviceCancelled)
                } else {
                    EventBus.postECTransferCancelledEvent()
                    autoTransferComplete(false, 0, totalSize, isCancelled, isDeviceCancelled)
                }

            }

            override fun onMediaReceived(insertedRowId: Long, ecGalleryItem: ECGalleryItem) {
                autoTransferMediaReceived()
                // Each received item is also checked against the in-app review rule.
                checkInAppReview(ecGalleryItem)
            }

            override fun onProgress(progress: Int, time: Long) {
                autoTransferProgress(progress, time)
            }

            override fun onTaskStarted() {
                // No Op
            }
        }

        // The Wi-Fi service takes the Bluetooth callback interface type, so the same hooks serve
        // both transports.
        ECWifiServiceClass.shared.autoImageTransferCallback = object :
            ECBluetoothServiceClass.AutoImageTransferCallBack {
            override fun onImageReceivingStarted(totalImageCount: Int) {
                autoTransferStart(totalImageCount)
            }

            override fun onCompleted(
                transferFinished: Boolean,
                transferredCount: Int,
                totalSize: Int,
                isCancelled: Boolean,
                isDeviceCancelled: Boolean
            ) {
                if (transferFinished){
                    autoTransferComplete(true, transferredCount, totalSize, isCancelled, isDeviceCancelled)
                } else {
                    EventBus.postECTransferCancelledEvent()
                    autoTransferComplete(false, 0, totalSize, isCancelled, isDeviceCancelled)
                }
            }

            override fun onMediaReceived(insertedRowId: Long, ecGalleryItem: ECGalleryItem) {
                autoTransferMediaReceived()
                checkInAppReview(ecGalleryItem)
            }

            override fun onProgress(progress: Int, time: Long) {
                autoTransferProgress(progress, time)
            }

            override fun onTaskStarted() {
                // No Op
            }
        }
    }

    override fun onDestroy() {
        // All three dialogs are dismissed and their fields set to null before super.onDestroy, so
        // none of them outlives this activity through these fields.
        progressDialog?.dismiss()
        errorDialog?.dismiss()
        switchConnectionDialog?.dismiss()
        this.switchConnectionDialog = null
        this.progressDialog = null
        this.errorDialog = null
        super.onDestroy()
    }

    /**
     * Requests the permissions required for Bluetooth.
     */
    fun requestPermissionsRequiredBluetooth(onCompletion: () -> Unit) {
        val currentVersion = Build.VERSION.SDK_INT
        // On Android 12 (API 31) and later, the runtime Bluetooth permissions are requested.
        // Earlier versions request the legacy Bluetooth permissions plus fine location, which
        // Bluetooth scanning needs there.
        val permissions: Array<String> = if (currentVersion >= Build.VERSION_CODES.S) {
            arrayOf(
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE
            )
        } else {
            arrayOf(
                Manifest.permission.BLUETOOTH,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_ADMIN
            )
        }
        // onCompletion runs only when the permissions are granted and isGPSEnabled returns true.
        // With GPS off or a denial, nothing further happens in this method. Request code 103 is
        // also used by requestCameraPermission.
        PermissionManager.requestPermissions(
            this,
            permissions,
            103,
            onGranted = {
                if (isGPSEnabled()) {
                    onCompletion()
                }
            },
            onDenied = {
            }
        )
    }

    /**
     * This method is used for request camera permission
     */
    fun requestCameraPermission(onCompletion: () -> Unit) {
        // The grant callback checks the camera permission again. If it is still missing, the
        // settings dialog is shown instead of running onCompletion, and a denial does nothing
        // here.
        PermissionManager.requestPermissions(
            this,
            arrayOf(Manifest.permission.CAMERA),
            103,
            onGranted = {
                if (isCameraPermissionGranted()) {
                    onCompletion()
                } else {
                    showCameraPermissionDialog()
                }
            },
            onDenied = {
            }, isCameraPermissionRequest = true
        )
    }

    internal fun isCameraPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    internal fun isGPSEnabled(): Boolean {
        // API 31+ is treated as enabled without checking the GPS provider
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) return true

        // Below API 31 only the GPS provider decides the result, so a device with network location
        // on but GPS off counts as disabled.
        val locationManager =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Replaces the fragment in the container with custom animations and adds it to the back stack.
     * @param containerView The ID of the view container where the fragment will be placed.
     * @param fragment The fragment to be loaded.
     * @param stackName Optional stack name to identify the fragment in the back stack.
     */
    fun loadProgressFragmentAddBackStack(
        containerView: Int,
        fragment: Fragment,
        stackName: String? = null
    ) {
        // Unlike replaceFragment, the entry is always added to the back stack, even when stackName
        // is null, and the fragment is given no tag.
        supportFragmentManager.beginTransaction().also {
            it.setCustomAnimations(
                R.anim.slide_in_right,   // enter
                R.anim.slide_out_left,   // exit
                R.anim.slide_in_left,    // popEnter
                R.anim.slide_out_right   // popExit
            )
            with(it) {
                replace(containerView, fragment)
                addToBackStack(stackName)
                commit()
            }
        }
    }

    /**
     * Replaces the current fragment in the specified container view and optionally adds it to the back stack.
     * If a remove stack name is provided, the back stack is popped up to and including that entry first.
     * @param containerView The ID of the view container where the fragment will be placed.
     * @param fragment The fragment to be loaded.
     * @param stackName Optional stack name to identify the fragment in the back stack.
     * @param removeStackName Optional stack name to identify the fragment to remove from the back stack.
     */
    fun replaceFragment(
        containerView: Int,
        fragment: Fragment,
        stackName: String? = null,
        removeStackName: String? = null
    ) {
        //Pops the back stack up to and including the removeStackName entry.
        removeStackName?.let {
            // popBackStack is queued before the new transaction commits, and the fragment manager
            // runs queued operations in order, so the pop happens before the replace.
            supportFragmentManager.popBackStack(it, POP_BACK_STACK_INCLUSIVE)
        }

        supportFragmentManager.beginTransaction().also { ft ->
            ft.setCustomAnimations(
                R.anim.slide_in_right,   // enter
                R.anim.slide_out_left,   // exit
                R.anim.slide_in_left,    // popEnter
                R.anim.slide_out_right   // popExit
            )
            // stackName also serves as the fragment tag. With no stackName the replace is not
            // added to the back stack, so Back will not bring the previous fragment back.
            ft.replace(containerView, fragment, stackName)
            stackName?.let {
                ft.addToBackStack(stackName)
            }
            ft.commit()
        }
    }


    /**
     * This method is used for navigation from left to right transition in current class
     */
    fun activityTransitionExitFromLeftToRight() {
        // overrideActivityTransition exists from API 34. Older versions get the same animations
        // through overridePendingTransition.
        val isVersionLessThanApi34 = Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE
        if (isVersionLessThanApi34) overridePendingTransition(
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        else overrideActivityTransition(
            Activity.OVERRIDE_TRANSITION_CLOSE,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
    }

    /**
     * This method is used for closing without a transition animation
     */
    fun closeWithNoTransitionAnimation() {
        // Passing 0 for both animations means no enter or exit animation.
        val isVersionLessThanApi34 = Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE
        if (isVersionLessThanApi34) overridePendingTransition(
            0,
            0
        )
        else overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0)
    }

    /**
     * This method is used for no activity transition animation in current class
     */
    fun transitionWithoutAnimation() {
        val isVersionLessThanApi34 = Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE
        // Makes the same calls as closeWithNoTransitionAnimation, including the close transition
        // type on API 34 and later.
        if (isVersionLessThanApi34) overridePendingTransition(
            0,
            0
        )
        else overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0)
    }

    fun customiseTopBar(
        layoutTopBarBinding: LayoutTopBarBinding,
        iconTopBarStart: Int? = null,
        textTitle: Int? = null,
        iconTopBarEnd1: Int? = null,
        iconTopBarEnd2: Int? = null,
        iconTopBarEnd3: Int? = null
    ) {
        // Each non-null argument shows its view and sets its content, while a null argument leaves
        // the view as the layout defined it. Only the start icon gets a click handler, which goes
        // back through the back dispatcher, so handlers for the end icons must be set by the
        // caller.
        iconTopBarStart?.let {
            layoutTopBarBinding.ivTopBarStart.show()
            layoutTopBarBinding.ivTopBarStart.setImageResource(it)
            layoutTopBarBinding.ivTopBarStart.setSafeOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }
        textTitle?.let {
            layoutTopBarBinding.tvTitle.show()
            layoutTopBarBinding.tvTitle.setText(it)
        }
        iconTopBarEnd1?.let {
            layoutTopBarBinding.ivTopBarEnd1.show()
            layoutTopBarBinding.ivTopBarEnd1.setImageResource(it)
        }
        iconTopBarEnd2?.let {
            layoutTopBarBinding.ivTopBarEnd2.show()
            layoutTopBarBinding.ivTopBarEnd2.setImageResource(it)
        }
        iconTopBarEnd3?.let {
            layoutTopBarBinding.ivTopBarEnd3.show()
            layoutTopBarBinding.ivTopBarEnd3.setImageResource(it)
        }
    }

    fun customiseDetailViewTopBar(
        layoutTopBarBinding: LayoutTopBar2Binding,
        iconTopBarStart: Int? = null,
        textTitle: String? = null,
        textEndTitle: String? = null,
        iconTopBarEnd: Int? = null,
        textEndTitleCallback: () -> Unit = {}
    ) {
        iconTopBarStart?.let {
            layoutTopBarBinding.ivTopBarStart.show()
            layoutTopBarBinding.ivTopBarStart.setImageResource(it)
            layoutTopBarBinding.ivTopBarStart.setSafeOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }
        textTitle?.let {
            layoutTopBarBinding.tvTitle.show()
            layoutTopBarBinding.tvTitle.text = it
        }
        // textEndTitleCallback is attached only when textEndTitle is given, so the default empty
        // callback is never used otherwise.
        textEndTitle?.let {
            layoutTopBarBinding.tvTopBarEnd.show()
            layoutTopBarBinding.tvTopBarEnd.text = it
            layoutTopBarBinding.tvTopBarEnd.setSafeOnClickListener {
                textEndTitleCallback()
            }
        }
        iconTopBarEnd?.let {
            layoutTopBarBinding.ivTopBarEnd.show()
            layoutTopBarBinding.ivTopBarEnd.setImageResource(it)
        }
    }

    fun customiseBackgroundEditTopBar(
        layoutTopBarBinding: LayoutTopBar3Binding,
        iconTopBarStart: Int? = null,
        textEndTitle: String? = null,
        iconTopBarEnd: Int? = null
    ) {
        iconTopBarStart?.let {
            layoutTopBarBinding.ivTopBarStart.show()
            layoutTopBarBinding.ivTopBarStart.setImageResource(it)
            layoutTopBarBinding.ivTopBarStart.setSafeOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }
        // Unlike the other two top-bar setups, a null end text or end icon hides that view, so
        // calling again with nulls clears the bar's end side.
        textEndTitle?.let {
            layoutTopBarBinding.tvTopBarEnd.show()
            layoutTopBarBinding.tvTopBarEnd.text = it
        } ?: layoutTopBarBinding.tvTopBarEnd.gone()
        iconTopBarEnd?.let {
            layoutTopBarBinding.ivTopBarEnd.show()
            layoutTopBarBinding.ivTopBarEnd.setImageResource(it)
        } ?: layoutTopBarBinding.ivTopBarEnd.gone()
    }

    //Dialogs
    /**
     * Displays an error dialog with the provided header and message.
     * @param header The header text of the dialog.
     * @param message The message text of the dialog.
     * @param okClicked Callback invoked when the OK button is clicked.
     */
    fun showErrorDialog(
        header: String, message: String, okClicked: () -> Unit = {}
    ) {
        // With no dialog yet, a new one is built from context, and nothing is shown if context is
        // null. If a dialog exists but is hidden, it is shown again with its earlier header and
        // message. If it is already showing, the call does nothing.
        if (errorDialog == null) {
            errorDialog = context?.let {
                val dialogUtil = ECDialogUtil()
                dialogUtil.showCustomDialog(
                    context = it,
                    heading = header,
                    message = message,
                    positiveText = resources.getString(R.string.close),
                    positiveCallback = {
                        okClicked()
                        if (errorDialog != null && errorDialog?.isShowing == true) {
                            // The field is cleared only when the dialog is still showing as Close
                            // is tapped. If it was dismissed some other way, the old instance
                            // stays and later calls re-show it.
                            errorDialog = null
                        }
                    }
                )
            }
            errorDialog?.show()
        } else if (errorDialog != null && errorDialog?.isShowing == false) {
            errorDialog?.show()
        }
    }

    /**
     * Copies the varargs into an array so the ViewExtensions array extension can apply the
     * pressed-state property to every view.
     */
    fun setPressedStatePropertyFor(vararg views: View) = arrayOf<View>(*views).setPressedStateProperty()

    fun showAutoTransferCancelDialog(onAccept: () -> Unit, onReject: () -> Unit) {
        // Both buttons only forward to the caller's callbacks, so any actual cancel of the
        // transfer is left to onAccept.
        ECDialogUtil().showCustomDialog(
            context = this,
            message = getString(R.string.auto_transfer_cancel_message),
            positiveText = getString(R.string.ok),
            negativeText = getString(R.string.cancel),
            positiveCallback = { onAccept() },
            negativeCallBack = onReject
        ).show()
    }


    /**
     * Shows an alert that the camera is not connected.
     */
    fun showCameraNotConnectedAlert() {
        val dialogUtil = ECDialogUtil()
        dialogUtil.showCustomDialog(
            context = this,
            heading = null,
            message = getString(R.string.camera_not_connected_message),
            positiveText = getString(R.string.ok),
            positiveCallback = { },
            negativeCallBack = {}
        ).show()
    }

    fun showDeviceStorageFullAlert() {
        val dialogUtil = ECDialogUtil()
        dialogUtil.showCustomDialog(
            context = this,
            heading = null,
            message = getString(R.string.device_storage_full_message),
            positiveText = getString(R.string.ok),
            positiveCallback = { },
            negativeCallBack = {}
        ).show()
    }

    internal fun showWifiEnableInfoPopup(onAccept: () -> Unit) {
        // Used by switchToWifi when Wi-Fi is off. OK runs onAccept, and the cancel button has no
        // callback.
        ECDialogUtil().showCustomDialog(
            context = this,
            heading = getString(R.string.transfer_mode_ble_title),
            message = getString(R.string.transfer_mode_ble_message),
            positiveText = getString(R.string.ok),
            positiveCallback = { onAccept() },
            negativeText = getString(R.string.cancel)
        ).show()
    }

    fun switchToBLE() {
        // Both buttons have empty callbacks, so this dialog only informs and switches nothing.
        ECDialogUtil().showCustomDialog(
            context = this,
            heading = getString(R.string.switch_to_ble_title),
            message = getString(R.string.switch_to_ble_message),
            positiveText = getString(R.string.ok),
            negativeText = getString(R.string.cancel),
            positiveCallback = {},
            negativeCallBack = {}
        ).show()
    }


    private fun checkInAppReview(galleryItem: ECGalleryItem) {
        // Items whose printType equals the DEFAULT value are not counted. Any other item increases
        // the stored counter under this key, and the review flow is requested once ECHelper
        // reports that the limit is reached.
        if (galleryItem.printType != ECPrintType.DEFAULT.value) {
            InstaxPreferences.shared.updateCountForReview("ec_transferred_image_count")
            if (ECHelper.reviewLimitReachedForEvoCinema("ec_transferred_image_count")) {
                Helper.showInAppReview(this) {}
            }
        }
    }

    fun switchToWifi(onCancelled: () -> Unit) {
        // Nothing is cancelled unless the service reports Wi-Fi enabled on the device. In that
        // case the Bluetooth transfer is cancelled and continued over Wi-Fi, and an active auto
        // image or QR print download task marks the switch as coming from auto transfer.
        if (ECWifiServiceClass.shared.isWifiEnabled(this)) {
            if (ECBluetoothServiceClass.autoImageDownloadTask != null || ECBluetoothServiceClass.autoQrPrintDownloadTask != null) {
                ECBluetoothServiceClass.shared.isWifiSwitchedFromAutoTransfer = true
            }
            ECBluetoothServiceClass.shared.cancelTransferAndContinueOnWifi()
            // The dialog stays up until the Wi-Fi connection callback dismisses it. Its cancel
            // action runs onCancelled.
            switchConnectionDialog = ECDialogUtil().showConnectionWitchingDialog(this) {
                onCancelled()
            }
            switchConnectionDialog?.show()
        } else {
            // With Wi-Fi off, the user is sent to the system Wi-Fi settings instead, and no
            // transfer is touched.
            showWifiEnableInfoPopup {
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
        }
    }

    fun uploadQRVideoIntoServer(galleryItem: ECGalleryItem) {
        // Items without a QR URL are skipped with no message.
        if (!galleryItem.qrUrl.isNullOrEmpty()) {
            Log.d(TAG, "uploadQRVideoIntoServer: invoked")
            // The uploader comes from the application's Hilt component through an entry point.
            // With context null, nothing is uploaded and no observers are attached.
            val videoUploadMaster: VideoUploadMaster? = context?.let { appContext ->
                EntryPointAccessors.fromApplication(
                    appContext,
                    VideoUploadMasterEntryPoint::class.java
                ).videoUploadMaster()
            }
            // The upload starts before the observers attach. A LiveData observed with an active
            // owner delivers its latest value, so a status posted in between still arrives.
            videoUploadMaster?.uploadVideos(listOf(galleryItem), Function.GALLERY.value)

            // The coroutine runs on the main dispatcher, which LiveData.observe requires.
            CoroutineScope(Dispatchers.Main).launch {
                videoUploadMaster?.mediaUploadStatus?.observe(this@ECBaseActivity) { status ->
                    handleMediaStatus(
                        mediaStatus = status,
                        videoUploadMaster = videoUploadMaster,
                        functionType = Function.GALLERY.value
                    )
                }

                // The flag is reset to false after the error is shown, so the same true value is
                // not delivered again to this or a later observer.
                videoUploadMaster?.noInternet?.observe(this@ECBaseActivity) { noInternet ->
                    if (noInternet) {
                        // The upload that found no network held this one item.
                        showErrorDialog(
                            resources.getString(R.string.close),
                            resources.getString(R.string.error_internet_connection)
                        )
                        (videoUploadMaster.noInternet as MutableLiveData<Boolean>).value = false
                    }
                }

                // An expired session only shows a message. The observers stay attached and the
                // upload is not restarted.
                videoUploadMaster?.tokenExpired?.observe(this@ECBaseActivity) { expired ->
                    if(expired){
                        val dialogUtil = ECDialogUtil()
                        val title=this@ECBaseActivity.resources.getString(R.string.app_name)
                        val message=this@ECBaseActivity.resources.getString(R.string.session_expired_message)
                        val positiveButton=this@ECBaseActivity.resources.getString(R.string.close)
                        dialogUtil.showCustomDialog(context = this@ECBaseActivity, heading = title, message = message, positiveText = positiveButton ,
                            positiveCallback = { }
                        ).show()
                    }
                }

                videoUploadMaster?.newTokenGenerated?.observe(this@ECBaseActivity) { success ->
                    // The new token is posted only when it was generated.
                    if (success.isNotEmpty()) {
                        // A new token restarts the whole upload for the same item. The current
                        // observers are dropped and the token cleared, so the call's fresh set
                        // replaces them.
                        removeCallObservers(videoUploadMaster)
                        (videoUploadMaster.newTokenGenerated as MutableLiveData<String>).value = ""
                        // The recursive call checks qrUrl again, fetches the uploader again,
                        // starts the upload over and attaches new observers.
                        uploadQRVideoIntoServer(galleryItem)
                    }

                }
            }
        }
    }

    internal fun uploadMediaDataIntoServer(
        videoUploadMaster: VideoUploadMaster?, transferType: TRANSFER_TYPE
    ) {
        // A null uploader does nothing. Otherwise the Bluetooth transfer type uploads
        // transferredGalleryItems and the Wi-Fi type uploads the Wi-Fi service's QR-transferred
        // items.
        if (videoUploadMaster != null) {
            val item = when (transferType) {
                TRANSFER_TYPE.BLE_TRANSFER -> ECBluetoothServiceClass.shared.transferredGalleryItems
                TRANSFER_TYPE.WIFI_TRANSFER -> ECWifiServiceClass.shared.getQRTransferredGalleryItems()
            }
            videoUploadMaster.uploadVideos(item, Function.IMAGE_TRANSFER.value)
        }
    }

    internal fun handleMediaStatus(
        mediaStatus: MediaUploadStatus,
        videoUploadMaster: VideoUploadMaster,
        functionType: String
    ) {
        when (mediaStatus) {
            is MediaUploadStatus.Started -> {
                Log.d(TAG, "handleMediaStatus:started dialog: ${progressDialog?.isShowing}")
                // A repeated Started while the progress dialog is visible is ignored, so a restart
                // or a second emission neither resets progress nor stacks a second dialog.
                if (progressDialog?.isShowing == true) return
                // Progress is reset before the dialog is built, and the dialog receives the
                // uploader's progressPercent to display.
                videoUploadMaster.resetProgress()
                if (progressDialog?.isShowing == true) {
                    progressDialog?.dismiss()
                    progressDialog = null
                }
                progressDialog = context?.let {
                    ECDialogUtil().showCustomProgressDialog(
                        context = it,
                        heading = it.getString(R.string.uploading_evocinema),
                        progress = videoUploadMaster.progressPercent
                    )
                }
                progressDialog?.show()

            }

            is MediaUploadStatus.Completed -> {
                Log.d(TAG, "handleMediaStatus: completed")
                progressDialog?.dismiss()
                progressDialog = null
                // Removing the observers ends this activity's watch on the upload, so the next
                // upload must attach its own.
                removeCallObservers(videoUploadMaster)
            }

            is MediaUploadStatus.Failed -> {
                Log.d(TAG, "handleMediaStatus: failed")
                // Observers are removed before the error is shown, so no later status from this
                // uploader reaches the activity.
                removeCallObservers(videoUploadMaster)
                handleMediaUploadError(mediaStatus.error)

            }
        }
    }

    private fun handleMediaUploadError(error: String) {
        if (progressDialog != null && progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
            progressDialog = null
        }
        // Error "timeout", for example, is shown as the general message followed by " (timeout)".
        // This goes through showErrorDialog, so it follows that method's one-dialog rule and may
        // show an earlier error dialog instead.
        context?.let {
            showErrorDialog(
                header = it.getString(R.string.error_title),
                message = it.getString(R.string.general_error_message) + " (" + error + ")"
            )
        }
    }

    private fun removeCallObservers(videoUploadMaster: VideoUploadMaster) {
        // removeObservers works per owner, so this drops every observer this activity placed on
        // the four LiveData, including those from other uploads it started.
        videoUploadMaster.mediaUploadStatus.removeObservers(this)
        videoUploadMaster.noInternet.removeObservers(this)
        videoUploadMaster.tokenExpired.removeObservers(this)
        videoUploadMaster.newTokenGenerated.removeObservers(this)
    }

    /**
     * Runs when the Bluetooth QR transfer completes. It gets an uploader, uploads the items just
     * received and observes the same four LiveData as the QR gallery upload.
     */
    private fun startVideoUploadProcess(transferType: TRANSFER_TYPE) {
        val videoUploadMaster: VideoUploadMaster? = context?.let { appContext ->
            EntryPointAccessors.fromApplication(
                appContext,
                VideoUploadMasterEntryPoint::class.java
            ).videoUploadMaster()
        }
        uploadMediaDataIntoServer(videoUploadMaster, transferType)
        CoroutineScope(Dispatchers.Main).launch {
            //Video Upload
            videoUploadMaster?.mediaUploadStatus?.observe(this@ECBaseActivity) { status ->
                handleMediaStatus(
                    mediaStatus = status,
                    videoUploadMaster = videoUploadMaster,
                    functionType = Function.IMAGE_TRANSFER.value
                )
            }

            videoUploadMaster?.noInternet?.observe(this@ECBaseActivity) { noInternet ->
                if (noInternet) {
                    // The upload ran over the items the transfer just received.
                    val uploadQueue = when (transferType) {
                        TRANSFER_TYPE.BLE_TRANSFER -> ECBluetoothServiceClass.shared.transferredGalleryItems
                        TRANSFER_TYPE.WIFI_TRANSFER -> ECWifiServiceClass.shared.getQRTransferredGalleryItems()
                    }
                    // The network error is shown only if the transfer's item list is non-empty,
                    // and the flag is reset to false either way.
                    if (uploadQueue.isNotEmpty()) {
                        showErrorDialog(
                            resources.getString(R.string.close),
                            resources.getString(R.string.error_internet_connection)
                        )
                    }
                    (videoUploadMaster.noInternet as MutableLiveData<Boolean>).value = false
                }
            }

            videoUploadMaster?.tokenExpired?.observe(this@ECBaseActivity) { expired ->
                if(expired){
                    val dialogUtil = ECDialogUtil()
                    val title=this@ECBaseActivity.resources.getString(R.string.app_name)
                    val message=this@ECBaseActivity.resources.getString(R.string.session_expired_message)
                    val positiveButton=this@ECBaseActivity.resources.getString(R.string.close)
                    dialogUtil.showCustomDialog(context = this@ECBaseActivity, heading = title, message = message, positiveText = positiveButton ,
                        positiveCallback = { }
                    ).show()
                }
            }

            videoUploadMaster?.newTokenGenerated?.observe(this@ECBaseActivity) { success ->
                // The new token is posted only when it was generated.
                if (success.isNotEmpty()) {
                    // Unlike the QR gallery path, a new token re-uploads the same transfer's items
                    // with the existing observers still attached, and the token value is left as
                    // posted.
                    uploadMediaDataIntoServer(videoUploadMaster, transferType)
                }

            }
        }
    }


    /**
     * Only Bluetooth completion starts an upload. The Wi-Fi QR callbacks and every error path only
     * log.
     */
    private fun registerQRTransferCallback() {
        ECBluetoothServiceClass.shared.setQRTransferCallback(
            object : ECBluetoothServiceClass.QRTransferCallback {
                override fun onTransferStarted() {
                    Log.d(TAG, "onTransferStarted: ")
                }

                override fun onTransferError(error: String) {
                    Log.d(TAG, "onTransferError: $error")
                }

                override fun onTransferCompleted() {
                    Log.d(TAG, "onTransferCompleted: ")
                    startVideoUploadProcess(TRANSFER_TYPE.BLE_TRANSFER)

                }
            })

        ECWifiServiceClass.shared.setQRTransferredCallback(object :
            QRTransferCallback {
            override fun onTransferStarted() {
                Log.d(TAG, "onTransferStarted: wifi started")
            }

            override fun onTransferError(error: String) {
                Log.d(TAG, "onTransferStarted: wifi error")
            }

            override fun onTransferCompleted() {
                Log.d(TAG, "onTransferStarted: wifi completed")
            }
        })
    }

    private fun registerAutoTransferCallbackForErrors() {
        ECBluetoothServiceClass.shared.autoTransferCommonCallback = object :
            ECBluetoothServiceClass.AutoTransferCommonErrorCallBack {
            override fun onStarted() {
                // Start and completion turn keep-screen-on on and off. Errors and full storage
                // also turn it off before showing a dialog.
                updateScreenWakeState(true)
            }

            override fun onComplete() {
                updateScreenWakeState(false)
            }

            override fun onError(status: InstaxServiceStatus, instaxError: ResultCode?) {
                updateScreenWakeState(false)
                // On the remote shoot screen, an auto-transfer cancel result is not shown as an
                // error, though keep-screen-on has already been cleared.
                if (this@ECBaseActivity is ECRemoteShootActivity && instaxError == ResultCode.AUTO_TRANSFER_CANCEL) return
                runOnUiThread {
                    // The dialog is built on the UI thread because this callback may arrive from
                    // the service on another thread. Its close action is empty.
                    ECDialogUtil().showErrorMessageWithErrorCode(
                        heading = getString(R.string.auto_transfer_error_title),
                        status = status,
                        instaxError = instaxError,
                        context = this@ECBaseActivity
                    ) {}.show()
                }

            }

            override fun onStorageFull() {
                updateScreenWakeState(false)
                runOnUiThread {
                    // The storage-full dialog is built here and shown by that helper, without a
                    // show call here.
                    ECDialogUtil().showStorageFullDialog(context = this@ECBaseActivity)
                }
            }
        }
        // The Wi-Fi service gets the same handling with its own status and result types, except
        // that it has no remote-shoot exception, so every Wi-Fi error produces a dialog.
        ECWifiServiceClass.shared.autoTransferCommonCallback = object :
            AutoTransferWifiCommonErrorCallBack {
            override fun onStarted() {
                updateScreenWakeState(true)
            }

            override fun onComplete() {
                updateScreenWakeState(false)
            }

            override fun onError(status: InstaxWifiServiceStatus, instaxError: WifiResultCode?) {
                updateScreenWakeState(false)
                runOnUiThread {
                    ECDialogUtil().showErrorMessageWithErrorCode(
                        heading = getString(R.string.auto_transfer_error_title),
                        status = status,
                        instaxError = instaxError,
                        context = this@ECBaseActivity
                    ) {}.show()
                }

            }

            override fun onStorageFull() {
                updateScreenWakeState(false)
                runOnUiThread {
                    ECDialogUtil().showStorageFullDialog(context = this@ECBaseActivity)
                }
            }
        }
    }

}
