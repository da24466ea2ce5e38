/*
 * Configures an AlertDialog.Builder to report missing photo-access permission. Its settings button
 * runs GoToSettingsAction, which dismisses the passed dialog later, and its negative button does
 * nothing.
 */
package com.elsadex.instaxbo19.ui.editscreen

import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import com.elsadex.instaxbo19.R

internal class SettingsAlertBuilder(
    private val activityRef: EditScreenActivity,
    private val dialog: Dialog?
) : (AlertDialog.Builder) -> Unit {
    override fun invoke(builder: AlertDialog.Builder) {
        builder.setTitle(R.string.title_note)
        builder.setMessage(activityRef.getString(R.string.text_no_permission_to_access_photos))
        val settingsAction = GoToSettingsAction(activityRef, dialog)
        // Button texts use the activity's defaults.
        with(activityRef) {
            // The lambdas forward the click's Int to the actions, which ignore it.
            builder.settingsButton { settingsAction(it) }
            builder.negativeButton { NoOpIntAction(it) }
        }
    }
}
