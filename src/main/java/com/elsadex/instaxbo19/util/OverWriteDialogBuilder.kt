/*
 * Fills an AlertDialog.Builder with the overwrite question and its OK and Cancel buttons. Each
 * button is bound to completion through an ImageSaverDialogListener with its own code.
 */
package com.elsadex.instaxbo19.util

import android.app.AlertDialog
import android.content.DialogInterface
import com.elsadex.instaxbo19.R

internal class OverWriteDialogBuilder(
    private val completion: (Boolean) -> Unit
) : (AlertDialog.Builder) -> Unit {
    override fun invoke(builder: AlertDialog.Builder) {
        builder.setTitle("")
        builder.setMessage(R.string.label_image_already_exists_overwrite)
        builder.setPositiveButton(R.string.label_ok, ImageSaverDialogListener(1, completion))
        builder.setNegativeButton(R.string.label_cancel, ImageSaverDialogListener(2, completion))
    }

    companion object {
        @JvmStatic
        fun onNegativeClick(completion: (Boolean) -> Unit, dialogInterface: DialogInterface, id: Int) {
            // The cancel handler dismisses the dialog itself before reporting false.
            dialogInterface.dismiss()
            completion(false)
        }

        @JvmStatic
        fun onPositiveClick(completion: (Boolean) -> Unit, dialogInterface: DialogInterface, id: Int) {
            // Reports true without an explicit dismiss; in ImageSaver a true answer starts the
            // timestamped save.
            completion(true)
        }
    }
}
