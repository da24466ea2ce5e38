/*
 * Builds the firmware confirmation dialog, where OK starts preparing firmware data through the
 * fragment and Cancel does nothing more.
 */
package com.elsadex.instaxbo19.ui.settings

import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.elsadex.instaxbo19.R

class FirmwareUpdateConfirmDialog(
    private val message: String,
    private val fragment: SettingsFragment,
    private val firmwareVersion: String,
    private val appVersion: String,
    private val appContext: Context
) : (AlertDialog.Builder) -> Unit {

    override fun invoke(builder: AlertDialog.Builder) {
        builder.setTitle(R.string.firmware)
        builder.setMessage(message)
        val okText = builder.context.getString(R.string.ok_rename)
        // The data creation is posted to the main looper 100 ms later, so it runs after this click
        // callback returns rather than inside it.
        builder.setPositiveButton(okText) { _, _ ->
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    fragment.createTxFirmwareData(firmwareVersion, appVersion, appContext)
                },
                100L
            )
        }
        // A null listener means Cancel only closes the dialog.
        builder.setNegativeButton(builder.context.getString(R.string.cancel), null)
    }
}
