/*
 * Receives whether the firmware transfer data could be prepared and decides the next step of the
 * update. On success it passes the prepared bytes and write address, together with the dialogs,
 * progress bar, firmware name, version and shared task reference, on to
 * FirmwareUpdateHandler.updateFw. On failure it logs the error carried by the firmware data and
 * posts a runnable to the main looper instead of going on.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings.firmware

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar
import com.elsadex.bluetooth.task.ECFirmwareUpdateCameraTask
import com.elsadex.bluetooth.util.firmware.FirmwareData
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.evocinema.ui.backupandrestore.fragment.SwitchRunnable
import kotlin.jvm.internal.Ref

class FirmwareTxDataCallback(
    private val firmwareData: FirmwareData,
    private val activity: Activity,
    private val dialog: CustomFirmwareDialog,
    private val handler: FirmwareUpdateHandler,
    private val progressBar: ProgressBar,
    private val progressDialog: CustomFirmwareDialog,
    private val firmwareName: String,
    private val firmwareVersion: String,
    private val taskRef: Ref.ObjectRef<ECFirmwareUpdateCameraTask>
) : (Boolean) -> Unit {

    override operator fun invoke(success: Boolean) {
        if (success) {
            // The handler also passes itself as an argument, so updateFw gets the same instance it
            // runs on, and the same taskRef holder that the caller keeps.
            handler.updateFw(
                activity,
                dialog,
                handler,
                progressBar,
                progressDialog,
                firmwareName,
                firmwareVersion,
                taskRef,
                firmwareData.data,
                firmwareData.writeAddress.toInt()
            )
        } else {
            BTLog.e("FW_UPDATE" + "CreateTxFirmwareData error: " + firmwareData.error)
            // Closes the dialog on the main thread when the transfer data could not be created.
            Handler(Looper.getMainLooper()).post(SwitchRunnable(dialog, 10))
        }
    }

    companion object {
        @JvmStatic
        fun dismissDialog(dialog: CustomFirmwareDialog) {
            dialog.dismiss()
        }
    }
}
