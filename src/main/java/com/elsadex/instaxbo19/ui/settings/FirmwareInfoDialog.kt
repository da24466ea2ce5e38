/*
 * Fills a builder with the camera's firmware version text.
 */
package com.elsadex.instaxbo19.ui.settings

import android.app.AlertDialog
import com.elsadex.instaxbo19.R

class FirmwareInfoDialog(
    private val fragment: SettingsFragment,
    private val message: String
) : (AlertDialog.Builder) -> Unit {

    override fun invoke(builder: AlertDialog.Builder) {
        builder.setTitle("")
        // The message is appended straight after the label, with no separator added.
        builder.setMessage(fragment.getString(R.string.firmware_version) + message)
    }
}
