/*
 * Handles a firmware update completion event. invoke logs the stored and the reported program
 * numbers, resets the stored number, disposes the fragment's update subscription and posts a
 * dispatch runnable to the UI thread. That runnable carries the dialog, fragment, event, context
 * and both versions. postCompletion does the UI work of finishing: it always dismisses the dialog
 * and clears the keep-screen-on flag, and only on success does it show a notice dialog and record
 * the success with both versions.
 */
package com.elsadex.instaxbo19.ui.settings

import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.dialog.DialogHelper
import com.elsadex.instaxbo19.event.Events
import com.elsadex.instaxbo19.evocinema.ui.settings.firmware.CallbackDispatchRunnable
import com.elsadex.instaxbo19.util.InstaxPreferences

/**
 * Handles the firmware update completion event: logs the program numbers and
 * finishes the update on the UI thread.
 */
class FirmwareUpdateCompleteHandler(
    private val fragment: SettingsFragment,
    private val waitingDialog: Dialog,
    private val appContext: Context,
    private val currentVersion: String,
    private val newVersion: String
):(Events.FwUpdateCompleteEvent)->Unit {

    companion object {
            fun postCompletion(
                dialog: Dialog,
                fragment: SettingsFragment,
                event: Events.FwUpdateCompleteEvent,
                context: Context,
                currentVersion: String,
                newVersion: String
            ) {
                dialog.dismiss()

                fragment.activity?.window?.clearFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                )

                // A failed update gets no message here, only the dialog dismissal and the flag
                // clearing.
                if (event.isSuccess) {
                    DialogHelper.showAlertDialog(
                        context,
                        CancelableNoticeDialog(fragment)
                    )

                    InstaxAnalytics.shared.logSettingsFWUpdateSuccess(
                        currentVersion,
                        newVersion
                    )
                }
            }
        }

    override fun invoke(event: Events.FwUpdateCompleteEvent) {
        BTLog.i("Firmware update completed")
        BTLog.i(
            "Firmware program number before update : ${InstaxPreferences.shared.fwUpdatedProgramNumber} "
        )
        BTLog.i(
            "Firmware program number after update : ${event.fwProgramNumber} "
        )

        // The reset has to come after the "before" value is logged, because that log reads this
        // same preference.
        InstaxPreferences.shared.fwUpdatedProgramNumber = -1
        fragment.fwUpdateDisposable?.dispose()

        // If the fragment is detached, activity is null and nothing is posted.
        fragment.activity?.runOnUiThread(
            CallbackDispatchRunnable(
                waitingDialog,
                fragment,
                event,
                appContext,
                currentVersion,
                newVersion,
                2
            )
        )
    }
}
