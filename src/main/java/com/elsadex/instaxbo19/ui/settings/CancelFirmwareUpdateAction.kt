/*
 * Reads the task from the shared reference only when invoked. A task stored after this object was
 * built is therefore still cancelled, and a null task is skipped.
 */
package com.elsadex.instaxbo19.ui.settings

import android.app.Dialog
import android.view.WindowManager
import com.elsadex.bluetooth.task.FirmwareUpdateCameraTask
import kotlin.jvm.internal.Ref

/**
 * Cancels the running firmware update and closes the cancel dialog.
 */
class CancelFirmwareUpdateAction(
    private val taskRef: Ref.ObjectRef<FirmwareUpdateCameraTask?>,
    private val fragment: SettingsFragment
) : (Dialog) -> Unit {

    override fun invoke(cancelDialog: Dialog) {
        taskRef.element?.cancel()
        cancelDialog.dismiss()
        // Nothing happens here if the fragment is no longer attached to an activity.
        fragment.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
