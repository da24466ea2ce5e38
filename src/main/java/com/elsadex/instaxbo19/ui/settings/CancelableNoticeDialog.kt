/*
 * Fills a builder with a cancelable notice for the settings screen.
 */
package com.elsadex.instaxbo19.ui.settings

import android.app.AlertDialog
import com.elsadex.instaxbo19.R

class CancelableNoticeDialog(
    private val fragment: SettingsFragment
) : (AlertDialog.Builder) -> Unit {

    override fun invoke(builder: AlertDialog.Builder) {
        // The title is empty; the notice is the only content.
        builder.setTitle("")
        builder.setMessage(fragment.getString(R.string.cancelable_notice))
        builder.setCancelable(true)
    }
}
