/*
 * Builds the yes/no dialog that confirms deleting a camera log file. The positive button passes
 * the file and CameraLogActivity to a CameraLogDialogListener. deleteFileAndReload deletes the
 * file and refreshes the list through loadFiles.
 */
package com.elsadex.instaxbo19.ui.settings

import android.app.AlertDialog.Builder
import android.content.DialogInterface
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.dialog.DialogButtonClickDispatcher
import java.io.File

internal
class ConfirmDeleteFileDialog(
        private val file:File,
        private val activity: CameraLogActivity) : (Builder) -> Unit {

    override fun invoke(builder: Builder) {
        builder.setMessage("Are you sure to delete the file : " + file.name)
        builder.setPositiveButton(2132017885,
                CameraLogDialogListener(file, activity))
        builder.setNegativeButton(R.string.str_no, DialogButtonClickDispatcher(3))
    }

    companion object {

        @JvmStatic
        fun deleteFileAndReload(activity: CameraLogActivity,
                file: File, di: DialogInterface, i: Int) {
            // The result of delete is not checked; loadFiles rescans the directory either way, so
            // a file that failed to delete stays listed.
            file.delete()
            activity.loadFiles()
        }

        @JvmStatic
        fun ignoreDialogResult(di: DialogInterface, i: Int) {}
    }
}
