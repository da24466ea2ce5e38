/*
 * Builds the dialog that shows a camera log file's name as the title and its full text as the
 * message. The Delete button goes through CameraLogDialogListener. confirmDeleteAction deletes
 * nothing itself; it only asks CameraLogActivity to show ConfirmDeleteFileDialog, so removing a
 * file takes two confirmations.
 */
package com.elsadex.instaxbo19.ui.settings

import android.app.AlertDialog.Builder
import android.content.DialogInterface
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.dialog.DialogButtonClickDispatcher
import java.io.File

internal class FileDetailsDialog(
    private val file:File,
    private val text:String,
    private val activity: CameraLogActivity) : (Builder) -> Unit {

    override fun invoke(builder: Builder) {
        builder.setTitle(file.name)
        builder.setMessage(text)
        builder.setPositiveButton("Delete", CameraLogDialogListener(activity,file))
        builder.setNegativeButton(R.string.str_no, DialogButtonClickDispatcher(4))
    }

    companion object {

        @JvmStatic
        fun ignoreDialogResult(di: DialogInterface, i: Int) {}

        @JvmStatic
        fun confirmDeleteAction(activity: CameraLogActivity, file: File, di: DialogInterface, i: Int) {
            activity.confirmDeleteFile(file)
        }

    }

}
