/*
 * Runs the firmware update flow for the connected camera. It first compares the camera's revision
 * with the version taken from the bundled firmware file name, then offers the update, says it is
 * not needed, or starts it straight away when called from the top screen. createTxFirmwareData
 * loads the firmware bytes and opens a progress dialog, updateFw waits for the service to be free
 * and sends the data, and handleCompleted reacts to the transfer result. The shared state is a set
 * of Ref holders captured by the callbacks, plus the polling flag and the update status on
 * ECBluetoothServiceClass.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings.firmware

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import com.elsadex.bluetooth.IInstaxFwUpdateCallback
import com.elsadex.bluetooth.InstaxBo41Service
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.task.ECFirmwareUpdateCameraTask
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.firmware.FirmwareData
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.event.EventBus
import com.elsadex.instaxbo19.event.Events
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.utility.ECDialogUtil
import com.elsadex.instaxbo19.evocinema.utility.ECHelper
import com.elsadex.instaxbo19.evocinema.utility.ECStringConstants
import com.elsadex.instaxbo19.util.ECFirmwareAppUpdateStatus
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.extensions.ViewExtensions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.Locale
import kotlin.reflect.KMutableProperty0
import kotlin.jvm.internal.Ref

/**
 * Handles firmware update operations for EVO Cinema.
 * Compares the camera firmware with the attached firmware and runs the update with progress tracking.
 */
class FirmwareUpdateHandler(
    /**
     * Activity context for UI operations
     */
    private val context: Activity,
    /**
     * Reference to the Firmware Update Disposable.
     * Used for managing RX data subscription lifecycle.
     */
    var fwUpdateDisposable: KMutableProperty0<Disposable?>?,
    /**
     * Callback for handling Instax service errors.
     */
    private val onInstaxError: (InstaxServiceStatus, ResultCode?) -> Unit
) {

    /**
     * TAG is not used by the log calls below; they pass the literal "FW_UPDATE" instead.
     */
    companion object {
        const val TAG = "FW_UPDATE"
        /**
         * The same relative path gives both the version string (parsed from the file name only)
         * and the data passed to FirmwareData, so renaming the bundled file changes the version
         * the camera is compared against.
         */
        const val ATTACHED_FW_PATH = "EC_Firmware/FW_0101.DAT"
    }

    /**
     * Begins firmware update check, comparing current version with available version.
     * Shows appropriate dialogs based on version comparison result.
     */
    fun start(isFromTopScreen: Boolean = false) {
        // With isFromTopScreen = true, the version comparison and its dialogs are skipped and the
        // update starts directly.
        checkForFirmwareUpdate(context, isFromTopScreen)
    }

    /**
     * Checks if firmware update is available by comparing current and attached versions.
     * Shows update dialog or "no update" message based on comparison.
     */
    @Suppress("INACCESSIBLE_TYPE")
    private fun checkForFirmwareUpdate(activity: Activity, isFromTopScreen: Boolean = false) {
        // Ref holders keep the two version strings in mutable boxes that the dialog listeners and
        // posted runnables below capture.
        val attachFwUpdateVersion = Ref.ObjectRef<String>()
        val currentFwVersion = Ref.ObjectRef<String>()
        // If the camera has not reported a revision, the method returns without showing any
        // dialog.
        currentFwVersion.element = ECBluetoothServiceClass.Camera.instaxInfo?.fwRevision?.uppercase(Locale.ROOT)
            ?: run {
                BTLog.i("checkForFirmwareUpdate : instaxInfo?.fwRevision is not available")
                return
            }
        // Takes the text after the first underscore of the file name without its extension, so
        // "FW_0101.DAT" gives "0101". A name with no underscore makes split return one element,
        // and index 1 then throws.
        attachFwUpdateVersion.element = File(ATTACHED_FW_PATH).nameWithoutExtension.split("_")[1]
            .uppercase(Locale.ROOT)
        // The first character of each version is replaced with '0', so that character plays no
        // part in the comparison. For example, a camera revision "A123" becomes "0123".
        attachFwUpdateVersion.element = "0${attachFwUpdateVersion.element.substring(1)}"
        currentFwVersion.element = "0${currentFwVersion.element.substring(1)}"

        // Both strings are read as hexadecimal, e.g. "0123" -> 291. Any character that is not a
        // hex digit makes toLong(16) throw NumberFormatException.
        val latestVersionInt = currentFwVersion.element.toLong(16)
        val attachedVersionInt = attachFwUpdateVersion.element.toLong(16)

        // The update is posted to the main looper with a 100 ms delay instead of being called
        // directly.
        if (isFromTopScreen) {
            Handler(Looper.getMainLooper()).postDelayed(
                { createTxFirmwareData(activity, currentFwVersion.element, attachFwUpdateVersion.element, activity) },
                100
            )
        } else {
            // The camera is older than the bundled file, so the user is asked to confirm; the
            // dialog shows "current >>> new".
            if (latestVersionInt < attachedVersionInt) {
                val message = "${currentFwVersion.element} >>> ${attachFwUpdateVersion.element}"
                val dialog = CustomFirmwareDialog(
                    context = activity,
                    messageOne = message,
                    listener = object : OnClickListener {
                        override fun onButtonOneAction() {
                            // The connection is checked again when the button is tapped, because
                            // it may have dropped while the dialog was open.
                            if (ECBluetoothServiceClass.Camera.isConnected) {
                                val handler = Handler(Looper.getMainLooper())
                                handler.postDelayed({
                                    createTxFirmwareData(activity, currentFwVersion.element, attachFwUpdateVersion.element, activity)
                                }, 100L)
                            } else {
                                ECDialogUtil().showCustomDialog(
                                    context, null, message = context.getString(R.string.fw_update_connection_lost),
                                    positiveText = context.getString(R.string.instax_ok), positiveCallback = {}, negativeCallBack = {}
                                ).show()
                            }
                        }

                        // The second button only closes the dialog; nothing is started.
                        override fun onButtonTwoAction() {}
                    },
                    buttonOneText = context.getString(R.string.instax_ok),
                    buttonTwoText = context.getString(R.string.instax_cancel),
                    heading = context.getString(R.string.fw_update_msg)
                )
                dialog.show()
            } else if (latestVersionInt > attachedVersionInt) {
                // The camera is newer than the bundled file, so the user is pointed to an app
                // update and the check is marked complete.
                ECHelper.showCustomDialogForAppUpdate(false, context, okClick = {})
                ECBluetoothServiceClass.cameraAppFWUpdateStatus = ECFirmwareAppUpdateStatus.FIRMWARE_CHECK_COMPLETED
            } else {
                // Equal versions: a dialog shows the current revision and says no update is
                // needed.
                val versionMessage = context.getString(R.string.no_update_body, currentFwVersion.element)
                val currVersionMsg = context.getString(R.string.current_firmware)
                val bodyMessage = "$currVersionMsg \n\n $versionMessage"
                CustomFirmwareDialog(
                    context, heading = bodyMessage,
                    buttonOneText = context.getString(R.string.instax_ok),
                    listener = object : OnClickListener {
                        override fun onButtonOneAction() {}
                        override fun onButtonTwoAction() {}
                    }
                ).show()
            }
        }
    }

    /**
     * Prepares the attached firmware data and starts the update process.
     */
    @Suppress("INACCESSIBLE_TYPE")
    fun createTxFirmwareData(activity: Activity, currentVersion: String, newVersion: String, appContext: Context) {
        // Stays empty until onTaskStarted fills it, so a cancel tapped before then does nothing
        // because of the safe call.
        val firmWareUpdateCameraTask: Ref.ObjectRef<ECFirmwareUpdateCameraTask> = Ref.ObjectRef()
        val message = "$currentVersion >>> $newVersion"
        // Progress dialog used for both loading and transfer. Its cancel button stops the task and
        // lets the screen sleep again.
        val dialog = CustomFirmwareDialog(
            context = activity,
            messageOne = message,
            listener = object : OnClickListener {
                override fun onButtonOneAction() {
                    // Cancel the firmware update task if Cancel button is clicked
                    firmWareUpdateCameraTask.element?.cancel()
                    activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }

                override fun onButtonTwoAction() {}
            },
            buttonOneText = activity.getString(R.string.cancel),
            heading = activity.getString(R.string.fw_data_pro),
            messageTwo = String.format(activity.getString(R.string.fw_data_pro2), 0)
        )
        // Waiting dialog that handleCompleted's countdown timer shows when it finishes. The
        // completion event dismisses it. Its second-button action cancels the task after 200 ms.
        val dialog1 = CustomFirmwareDialog(
            context = activity,
            buttonOneText = activity.getString(R.string.instax_cancel),
            listener = object : OnClickListener {
                override fun onButtonOneAction() {}
                override fun onButtonTwoAction() {
                    // Cancel the firmware update task after a short delay
                    Handler(Looper.getMainLooper()).postDelayed({
                        firmWareUpdateCameraTask.element?.cancel()
                        activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }, 200L)
                }
            },
            heading = activity.getString(R.string.fw_data_update_msg)
        )

        // The views are looked up inside the dialog and may be null, so every use below goes
        // through a safe call.
        val progressTextView = dialog.findViewById<TextView>(R.id.progress_text)
        val progressBar = dialog.findViewById<ProgressBar>(R.id.progress_bar)
        progressTextView?.text = activity.getString(R.string.fw_data_pro)
        dialog.show()
        dialog.updateProgressBar(0)
        with(ViewExtensions) { progressBar?.show() }

        //Prepare firmware data
        val txFwData = FirmwareData(ATTACHED_FW_PATH)
        // prepareData reports through a callback whether the bundled data could be loaded. All
        // view changes inside it are wrapped in runOnUiThread.
        txFwData.prepareData(appContext) { isValidData ->
            if (isValidData) {
                activity.runOnUiThread {
                    // On success, the dialog switches to the transfer message at 0%, the screen is
                    // kept on, and the cancel button is shown. Then updateFw is called with the
                    // loaded bytes and the writeAddress value as its last argument.
                    BTLog.i("onLoadCompleted")
                    // Show initial progress status
                    progressTextView?.text = activity.getString(R.string.fw_data_update_msg)
                    val progressUpdateMsg = String.format(activity.getString(R.string.fw_data_pro2), 0)
                    dialog.showProgress(progressUpdateMsg)
                    activity.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    dialog.updateProgressBar(0)
                    dialog.showButtonOne()
                }

                // Update firmware with attached firmware binary file
                updateFw(activity, dialog, this@FirmwareUpdateHandler, progressBar, dialog1, currentVersion, newVersion, firmWareUpdateCameraTask, txFwData.data, txFwData.writeAddress.toInt())
            } else {
                // Firmware data could not be loaded, so show the failure message.
                activity.runOnUiThread {
                    // On failure, no transfer is attempted. Only the text changes and the spinner
                    // is hidden, and the dialog stays open.
                    progressTextView?.text = activity.getString(R.string.fw_data_failure_msg_flag)
                    progressBar?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Updates firmware on the connected EVO Cinema camera.
     * Handles different update states and progress tracking.
     */
    internal fun updateFw(
        activity: Activity,
        dialog: CustomFirmwareDialog,
        firmWareUpdateHandler: FirmwareUpdateHandler,
        progressBar: ProgressBar?,
        dialog1: CustomFirmwareDialog,
        currentFw: String,
        attachedFwVersion: String,
        firmWareUpdateCameraTask: Ref.ObjectRef<ECFirmwareUpdateCameraTask>,
        rawBinaryBytes: ByteArray,
        chunkSize: Int) {

        // Mutable int boxes shared by the callbacks: the estimated duration reported by
        // onFirmwareUpdateStarted, and the last percent seen by onProgress.
        val currentFwUpdateState = Ref.IntRef()
        val lastProgressUpdate = Ref.IntRef()

        // This runs if the camera connection is not available.
        if (!ECBluetoothServiceClass.Camera.isConnected) {
            // Connection lost before sending: the progress dialog closes, the status is reset, the
            // owner's error callback runs, and a "connection lost" dialog appears.
            activity.runOnUiThread {
                dialog.dismiss()
                ECBluetoothServiceClass.cameraAppFWUpdateStatus = ECFirmwareAppUpdateStatus.FIRMWARE_CHECK_COMPLETED
                firmWareUpdateHandler.onInstaxError(InstaxServiceStatus.CONNECTION_LOSE, null)
                CustomFirmwareDialog(activity, listener = object : OnClickListener {
                    override fun onButtonOneAction() {}
                    override fun onButtonTwoAction() {}
                }, buttonOneText = activity.getString(R.string.instax_ok), heading = activity.getString(R.string.fw_update_connection_lost)).show()
                activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        } else {
            // Check EvoCinema service is loading or not
            // When loading, retry after a short delay
            val service = InstaxBo41Service.instance
            // While the service is busy, the method re-posts itself every 100 ms with the same
            // arguments. There is no retry limit, so it keeps polling until the service is free or
            // the connection drops.
            if (service.isLoading) {
                BTLog.i("FW_UPDATE"+"run:isLoading")
                val cameraUpdateHandler = Handler(Looper.getMainLooper())
                cameraUpdateHandler.postDelayed({ updateFw(activity, dialog, firmWareUpdateHandler, progressBar, dialog1, currentFw, attachedFwVersion, firmWareUpdateCameraTask, rawBinaryBytes, chunkSize) }, 100L)
            } else {
                // Polling is turned off for the whole transfer. handleCompleted sets the flag back
                // to false when the result is not OK.
                BTLog.i("FW_UPDATE"+"run:")
                // Stop the polling
                ECBluetoothServiceClass.shared.isPollingStopped = true
                // Callback for the service's firmware task. Apart from onTaskStarted, each method
                // moves its UI work onto the UI thread.
                val callbackHandler = object : IInstaxFwUpdateCallback<ECFirmwareUpdateCameraTask> {
                    override fun onTaskStarted(task: ECFirmwareUpdateCameraTask) {
                        BTLog.i("FirmwareUpdateCameraTask started")
                        // Flag to prevent screen going in to sleep mode during update
                        activity.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                        // Storing the task here is what lets the Cancel buttons created in
                        // createTxFirmwareData cancel it.
                        firmWareUpdateCameraTask.element = task
                    }

                    override fun onFirmwareUpdateStarted(endTime: Int, fwProgramNumber: Int) {
                        activity.runOnUiThread {
                            BTLog.i("onFirmwareUpdateStarted")
                            progressBar?.progress = 0
                            // endTime is later used by handleCompleted as the number of seconds
                            // for the countdown.
                            currentFwUpdateState.element = endTime
                            // Save Firmware program number before update
                            InstaxPreferences.shared.fwUpdatedProgramNumber = fwProgramNumber
                        }
                    }

                    // Two phases share the dialog. In the backup phase, the buttons are hidden so
                    // the user cannot cancel. In the transfer phase, Cancel is shown and the bar
                    // only moves forward.
                    override fun onProgress(percent: Int, isDataBackup: Boolean) {
                        activity.runOnUiThread {
                            // When camera is updating firmware program
                            if (isDataBackup) {
                                val progressUpdateMsg = String.format(context.getString(R.string.fw_update_pro), percent)
                                dialog.show()
                                dialog.hideAllButtons()
                                dialog.showProgress(progressUpdateMsg)
                                dialog.updateProgressBar(percent)
                                // When the backup reaches 100%, the dialog switches to the
                                // processing message at 0% after one second.
                                if (percent == 100) {
                                    dialog.hideAllButtons() // Hide button totally
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        dialog.showProgress(String.format(activity.getString(R.string.data_proc), 0))
                                        dialog.updateProgressBar(0)
                                    }, 1000L)
                                }
                            }
                            // Update fw start
                            else if (percent >= lastProgressUpdate.element) {
                                // Only move forward while data is being transferred
                                val progressUpdateMsg = String.format(context.getString(R.string.fw_data_pro2), percent)
                                dialog.show()
                                dialog.showProgress(progressUpdateMsg)
                                dialog.showButtonOne()
                                dialog.updateProgressBar(percent)
                            }
                            // The last value is stored in both phases and even when it was not
                            // shown. For the sequence 40, 30, 35: 30 is skipped, then 35 is shown
                            // because 35 >= 30.
                            lastProgressUpdate.element = percent
                        }
                    }

                    override fun onCompleted(status: InstaxServiceStatus, instaxError: ResultCode?) {
                        BTLog.i("FW_UPDATE"+"run status: $status")
                        activity.runOnUiThread {
                            // The result is handled on the UI thread because handleCompleted shows
                            // dialogs and starts a CountDownTimer.
                            handleCompleted(status, dialog, firmWareUpdateHandler, currentFwUpdateState, activity, dialog1, currentFw, attachedFwVersion, instaxError)
                        }
                    }
                }
                service.updateEvoCinemaFirmware(rawBinaryBytes, chunkSize, callbackHandler)
            }
        }
    }

    /**
     * Handles the result of the firmware transfer.
     * Waits for the completion event on success, shows an error dialog otherwise.
     */
    private fun handleCompleted(
        result: InstaxServiceStatus,
        dialog: CustomFirmwareDialog,
        firmWareUpdateHandler: FirmwareUpdateHandler,
        currentFwUpdateState: Ref.IntRef,
        activity: Activity,
        dialog1: CustomFirmwareDialog,
        currentFw: String,
        attachedFwVersion: String,
        instaxError: ResultCode?
    ) {
        // OK means the data was sent. The final outcome comes later as an ECFwUpdateCompleteEvent,
        // and a countdown fills the bar until then.
        if (result == InstaxServiceStatus.OK) {
            dialog.hideAllButtons()
            // Any previous subscription stored in the owner's property is disposed before the new
            // one replaces it, so two listeners never handle the same event.
            firmWareUpdateHandler.fwUpdateDisposable?.get()?.dispose()
            firmWareUpdateHandler.fwUpdateDisposable?.set(
                EventBus.publisher.filter { it is Events.ECFwUpdateCompleteEvent }.map { it }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { event ->
                        if (event is Events.ECFwUpdateCompleteEvent) {
                            BTLog.i("Firmware update completed")
                            // Only the first matching event is handled, because the subscription
                            // disposes itself below.
                            val TAG1: String = InstaxPreferences.shared.fwUpdatedProgramNumber.toString() + " "
                            val TAG2: String = event.fwProgramNumber.toString() + " "
                            BTLog.i("Firmware program number before update : $TAG1")
                            BTLog.i("Firmware program number after update : $TAG2")
                            // -1 clears the saved program number once it has been logged.
                            InstaxPreferences.shared.fwUpdatedProgramNumber = -1
                            firmWareUpdateHandler.fwUpdateDisposable?.get()?.dispose()
                            activity.runOnUiThread {
                                dialog1.dismiss()
                                activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                                // If the event reports failure, the waiting dialog is closed and
                                // the screen may sleep, but no result dialog, analytics or status
                                // change follows.
                                if (event.isSuccess) {
                                    CustomFirmwareDialog(
                                        firmWareUpdateHandler.context,
                                        heading = activity.getString(R.string.fw_update_completed),
                                        buttonOneText = activity.getString(R.string.instax_ok),
                                        listener = object : OnClickListener {
                                            override fun onButtonOneAction() {}
                                            override fun onButtonTwoAction() {}
                                        }
                                    ).show()
                                    InstaxAnalytics.shared.logSettingsFWUpdateSuccess(currentFw, attachedFwVersion)
                                    ECBluetoothServiceClass.cameraAppFWUpdateStatus = ECFirmwareAppUpdateStatus.FIRMWARE_CHECK_COMPLETED
                                }
                            }
                        }
                    }
            )

            // Start a timer of estimated time and show the progress on progress bar
            val updateTimer = object : CountDownTimer((1000f * currentFwUpdateState.element).toLong(), 1000L) {
                // The fields start at 0 and are set in init, because the duration comes from the
                // same captured endTime that is passed to the constructor.
                var factor: Float = 0f
                var numberOfSeconds = 0f

                // The percentage is the number of elapsed whole seconds times factor. With endTime
                // 50, factor is 2; at 39 500 ms left, 39500/1000 = 39 in integer division, so (50
                // - 39) * 2 = 22%.
                override fun onTick(millisUntilFinished: Long) {
                    val updatePercentage = ((numberOfSeconds - millisUntilFinished / 1000) * factor).toInt()
                    val progressMessage = String.format(activity.getString(R.string.data_proc), updatePercentage)
                    dialog.showProgress(progressMessage)
                    dialog.updateProgressBar(updatePercentage)
                }

                override fun onFinish() {
                    // When the estimate runs out, the progress dialog gives way to the waiting
                    // dialog, which stays up until the completion event dismisses it.
                    dialog.dismiss()
                    dialog1.show()
                }

                // factor converts seconds to percent, e.g. 100 / 50 = 2 per second.
                init {
                    numberOfSeconds = currentFwUpdateState.element.toFloat()
                    factor = 100 / numberOfSeconds
                }
            }
            updateTimer.start()
        } else {
            activity.runOnUiThread {
                dialog.dismiss()
                // A cancelled transfer closes the dialog silently. Other failures show the
                // low-battery message for LOW_POWER_ERROR, or the text from ECStringConstants.
                if (result != InstaxServiceStatus.CANCELLED) {
                    CustomFirmwareDialog(firmWareUpdateHandler.context, listener = object : OnClickListener {
                        override fun onButtonOneAction() {}
                        override fun onButtonTwoAction() {}
                    }, buttonOneText = firmWareUpdateHandler.context.getString(R.string.instax_ok), heading = if (instaxError == ResultCode.LOW_POWER_ERROR) firmWareUpdateHandler.context.getString(R.string.failed_due_to_low_battery)
                    else ECStringConstants.getErrorString(firmWareUpdateHandler.context, result, instaxError)).show()
                }

                // Enable polling again after completion of FW update
                ECBluetoothServiceClass.shared.isPollingStopped = false
            }
        }
        // On failure the keep-screen-on flag is cleared as soon as the transfer result arrives;
        // on success it stays set until the completion event comes.
        if (result != InstaxServiceStatus.OK) {
            activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
