/*
 * Fills a builder with the firmware update notice and an empty title.
 */
package com.elsadex.instaxbo19.ui.settings

import android.app.AlertDialog
import com.elsadex.instaxbo19.R

class FirmwareNoticeDialog(
    private val fragment: SettingsFragment
) : (AlertDialog.Builder) -> Unit {

    override fun invoke(builder: AlertDialog.Builder) {
        builder.setTitle("")
        builder.setMessage(fragment.getString(R.string.firmware_update_notice))
    }
}
