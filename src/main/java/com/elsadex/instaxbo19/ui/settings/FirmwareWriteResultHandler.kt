/*
 * Handles the outcome of preparing firmware data. On success it passes the prepared bytes and
 * write address, along with the progress and cancel dialogs, the views, the versions and the task
 * reference, to the fragment's startFirmwareUpdate. On failure it logs the data's error and closes
 * the progress dialog.
 */
package com.elsadex.instaxbo19.ui.settings

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import com.elsadex.bluetooth.task.FirmwareUpdateCameraTask
import com.elsadex.bluetooth.util.firmware.FirmwareData
import com.elsadex.bluetooth.util.logger.BTLog
import kotlin.jvm.internal.Ref

class FirmwareWriteResultHandler(
    private val firmwareData: FirmwareData,
    private val fragment: SettingsFragment,
    private val progressDialog: Dialog,
    private val button: Button,
    private val statusView: TextView,
    private val firmwareVersion: String,
    private val context: Context,
    private val cancelDialog: Dialog,
    private val cameraVersion: String,
    private val appVersion: String,
    private val taskRef: Ref.ObjectRef<FirmwareUpdateCameraTask?>
) : (Boolean) -> Unit {
    override fun invoke(writeOk: Boolean) {
        if (writeOk) {
            // The fragment is passed as the first argument as well as being the receiver.
            fragment.startFirmwareUpdate(
                fragment, progressDialog, button, statusView,
                firmwareVersion, context, cancelDialog,
                cameraVersion, appVersion, taskRef,
                firmwareData.data, firmwareData.writeAddress.toInt()
            )
        } else {
            BTLog.e("SettingsFragment, CreateTxFirmwareData error: " + firmwareData.error)
            // Posting to the main looper keeps the dismissal on the UI thread, whatever thread
            // invokes this handler.
            Handler(Looper.getMainLooper()).post {
                progressDialog.dismiss()
            }
        }
    }
}
