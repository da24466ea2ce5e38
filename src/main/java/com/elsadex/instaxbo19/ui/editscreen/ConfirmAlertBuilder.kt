/*
 * Configures an AlertDialog.Builder as a cancel-editing confirmation whose OK button runs
 * onConfirm and whose Cancel button does nothing. Instances are used wherever a
 * builder-configuring function is expected.
 */
package com.elsadex.instaxbo19.ui.editscreen

import androidx.appcompat.app.AlertDialog
import com.elsadex.instaxbo19.R

internal class ConfirmAlertBuilder(
    private val activityRef: EditScreenBaseActivity,
    private val onConfirm: () -> Unit
) : (AlertDialog.Builder) -> Unit {
    override fun invoke(builder: AlertDialog.Builder) {
        builder.setTitle("")
        builder.setMessage(activityRef.getString(R.string.text_cancel_editing))
        val positiveLabel = activityRef.getString(R.string.button_text_ok)
        // with(activityRef) makes the activity the receiver, so its button helper can be called on
        // the builder.
        with(activityRef) { builder.positiveButton(positiveLabel, IntThenInvokeAction(onConfirm)) }
        val negativeLabel = activityRef.getString(R.string.button_text_cancel)
        with(activityRef) { builder.negativeButton(negativeLabel, NoOpIntCallback) }
    }
}
