/*
 * Saves the image at inputImagePath into a "mini Evo" folder under Pictures through FileSaveUtil
 * and reports success or failure through a Boolean callback. saveToPictures first asks
 * FileSaveUtil whether fileName is already there. If it is, and the caller allows it, an overwrite
 * question decides whether a timestamped copy gets written. Both dialogs are filled by the builder
 * classes and shown with DialogHelper, and onCompletion is handed to them so they can report the
 * result.
 */
package com.elsadex.instaxbo19.util

import android.content.Context
import android.os.Environment
import com.elsadex.instaxbo19.dialog.DialogHelper
import java.io.File

// Helper class to save images to Pictures folder
class ImageSaver(
    internal val context: Context,
    internal val inputImagePath: String,
    private var fileName: String,
    private val memeType: ImageMimeType,
    private val imageExtension: String
) {
    /**
     * Absolute path of the app's folder inside the public Pictures directory.
     */
    internal fun getOldPicturesDirectory(): String {
        // The path ends in a slash, so a bare file name can be appended directly, as
        // SaveToPicturesCallback does.
        return (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath +
                "/mini Evo/")
    }

    internal fun showImageSavedSuccessDialog(context: Context, onCompletion: (Boolean) -> Unit) {
        DialogHelper.showAlertDialog(context, ShowSavedDialogBuilder(
            onCompletion = onCompletion
        ))
    }


    private fun showOverWriteDialog(context: Context, completion: (Boolean) -> Unit) {
        DialogHelper.showAlertDialog(context, OverWriteDialogBuilder(
            completion = completion
        ))
    }

    fun saveToPictures(
        showImageAlreadySavedDialog: Boolean = true,
        showSuccessDialog: Boolean = true,
        onCompletion: (Boolean) -> Unit
    ) {
        // This is seconds since the epoch, so the name changes once per second; for example,
        // 12345678 ms gives "12345", and fileName "img" with imageExtension ".jpg" becomes
        // "img12345.jpg".
        val fileTimeStamp = (System.currentTimeMillis() / 1000).toString()
        val newFileName = fileName + fileTimeStamp + imageExtension
        // This is a relative path built from the Pictures directory name, unlike the absolute path
        // from getOldPicturesDirectory.
        val fileDirectory = Environment.DIRECTORY_PICTURES + "/mini Evo/"

        // Check if the file is already saved and the user should be asked before saving again
        if (FileSaveUtil.isImageAlreadySaved(context, fileName, fileDirectory) && showImageAlreadySavedDialog) {
            // The question is asked only when both checks hold; a cancel, or a null result from
            // the save, reports false.
            showOverWriteDialog(context) { isPositiveClick ->
                if (isPositiveClick) {
                    FileSaveUtil.saveImageToPicturesDirectory(
                        File(inputImagePath),
                        newFileName,
                        fileDirectory,
                        context,
                        memeType.value
                    )?.let {
                        // After an overwrite confirmation, the saved dialog is shown and given
                        // onCompletion.
                        showImageSavedSuccessDialog(context, onCompletion)
                    } ?: onCompletion(false)
                } else {
                    onCompletion(false)
                }
            }
        } else {
            // Save under the original file name
            FileSaveUtil.saveImageToPicturesDirectory(
                File(inputImagePath),
                fileName,
                fileDirectory,
                context,
                memeType.value
            )?.let {
                // On this path the name gets no timestamp or imageExtension appended, and with
                // showSuccessDialog false the caller gets true at once instead of through the
                // dialog.
                if (showSuccessDialog) {
                    showImageSavedSuccessDialog(context, onCompletion)
                } else {
                    onCompletion(true)
                }
            } ?: onCompletion(false)
        }
    }
}
