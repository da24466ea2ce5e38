/*
 * Stops the firmware update task held in the shared reference, if there is one, closes the cancel
 * dialog and clears the keep-screen-on flag.
 */
package com.elsadex.instaxbo19.ui.settings

import android.app.Dialog
import android.view.WindowManager
import com.elsadex.bluetooth.task.FirmwareUpdateCameraTask
import kotlin.jvm.internal.Ref

class CancelFirmwareUpdateHandler(
    private val taskRef: Ref.ObjectRef<FirmwareUpdateCameraTask?>,
    private val fragment: SettingsFragment
) : (Dialog) -> Unit {
    override fun invoke(cancelDialog: Dialog) {
        // Read when invoked, so a task stored after construction is seen.
        val task = taskRef.element
        task?.cancel()
        cancelDialog.dismiss()
        fragment.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
