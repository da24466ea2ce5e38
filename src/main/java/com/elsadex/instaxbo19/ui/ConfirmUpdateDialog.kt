/*
 * Fills an AlertDialog builder for an update prompt. The positive button hands the click to
 * PlayStoreRedirect, which starts Helper.playStoreIntent and then finishes the activity. A
 * negative button is added and cancelling is allowed only when the update is not mandatory.
 */
package com.elsadex.instaxbo19.ui

import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import com.elsadex.instaxbo19.dialog.DialogButtonClickDispatcher

class ConfirmUpdateDialog(private val activity: BaseActivity, private val mandatory: Boolean) : (AlertDialog.Builder) -> Unit {

    companion object {
        /**
         * Click handler that ignores both the dialog and the pressed button index.
         */
        @JvmStatic
        fun onDialogClick(dialog: DialogInterface, which: Int) {
            // No operation
        }
    }

    override fun invoke(builder: AlertDialog.Builder) {
        builder.setTitle(2132017193)
        // The quote character in these strings is the placeholder for the app name
        builder.setMessage(activity.getString(2132017873).replace("\"", activity.getString(2132017192)))
        with(activity) {
            builder.positiveButton(
                activity.getString(2132017993).replace("\"", activity.getString(2132017192)),
                PlayStoreRedirect(activity)
            )
        }
        if (!mandatory) {
            builder.setNegativeButton(2132017247, DialogButtonClickDispatcher(2))
        }
        // A mandatory dialog cannot be dismissed by back or an outside tap, so its only button is
        // the redirect.
        builder.setCancelable(!mandatory)
    }
}
