/*
 * Sets up the "no device connected" prompt: titled resource text, a settings button that runs
 * SettingsPageNavigator and a cancel button that does nothing.
 */
package com.elsadex.instaxbo19.ui

import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import com.elsadex.instaxbo19.R

internal class SettingsDialogConfigurer constructor(
    private val fragment: BaseFragment,
    private val dialog: Dialog?,
) :
    (AlertDialog.Builder) -> Unit {
    override fun invoke(dialog: AlertDialog.Builder) {
        dialog.apply {
            setTitle(R.string.title_prerequisite_check)
            setMessage(fragment.getString(R.string.message_no_device_connected))
            fragment.apply {
                // The qualified this picks the field, because the invoke parameter named dialog
                // shadows it.
                settingsButton(handleClick = SettingsPageNavigator(fragment, this@SettingsDialogConfigurer.dialog))
                negativeButton(handleClick = NoOpIntClickHandler())
            }
        }
    }
}
