/*
 * Builds the confirmation shown after a save, with a single OK button whose listener carries
 * onCompletion.
 */
package com.elsadex.instaxbo19.util

import android.app.AlertDialog
import android.content.DialogInterface
import com.elsadex.instaxbo19.R

// Fills the "image saved" alert dialog used by ImageSaver
internal class ShowSavedDialogBuilder(
    private val onCompletion: (Boolean) -> Unit
) : (AlertDialog.Builder) -> Unit {
    override fun invoke(builder: AlertDialog.Builder) {
        builder.setTitle("")
        builder.setMessage(R.string.label_image_saved)
        // No negative button is set, so code 0 is the only listener this dialog gets.
        builder.setPositiveButton(R.string.label_ok, ImageSaverDialogListener(0, onCompletion))
    }

    companion object {
        @JvmStatic
        fun onPositiveClick(onCompletion: (Boolean) -> Unit, dialogInterface: DialogInterface, id: Int) {
            // onCompletion runs before dismiss is called.
            onCompletion(true)
            dialogInterface.dismiss()
        }
    }
}
