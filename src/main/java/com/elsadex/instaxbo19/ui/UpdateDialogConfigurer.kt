/*
 * Fills an update dialog with text from string resources and adds an update button whose handler
 * ignores its Int.
 */
package com.elsadex.instaxbo19.ui

import androidx.appcompat.app.AlertDialog
import com.elsadex.instaxbo19.R

class UpdateDialogConfigurer(private val fragment: BaseFragment) : (AlertDialog.Builder) -> Unit {
    override fun invoke(builder: AlertDialog.Builder) {
        builder.setTitle(fragment.getString(R.string.update_manual_title))
        val message = fragment.getString(R.string.update_manual_message)
        val appName = fragment.getString(R.string.app_name)
        // Every double-quote character in the message becomes the app name, so `open " now` turns
        // into `open <app name> now`.
        builder.setMessage(message.replace("\"", appName))

        with(fragment) {
            builder.updateButton { IntIgnorerForUpdate(it) }
        }
    }
}
