/*
 * Handles the answer to the overwrite question. A positive answer copies the image at
 * inputImagePath into the absolute Pictures folder given by ImageSaver, and the outcome is then
 * reported through onCompletion.
 */
package com.elsadex.instaxbo19.util

import java.io.File

private class SaveToPicturesCallback(
    private val imageSaver: ImageSaver,
    private val newFileName: String,
    private val onCompletion: (Boolean) -> Unit,
    private val showImageSavedSuccessDialog: Boolean
) : (Boolean) -> Unit {
    override fun invoke(isPositiveClick: Boolean) {
        if (isPositiveClick) {
            // With the folder ending in "/mini Evo/" and newFileName "img12345.jpg", the target
            // ends in "/mini Evo/img12345.jpg"; a null result reports false.
            FileSaveUtil.copyImageToPublicDirectory(
                imageSaver.context,
                imageSaver.inputImagePath,
                File(imageSaver.getOldPicturesDirectory() + newFileName)
            )?.let {
                if (showImageSavedSuccessDialog) imageSaver.showImageSavedSuccessDialog(
                    imageSaver.context,
                    onCompletion
                ) else onCompletion(true)
            } ?: onCompletion(false)
        } else {
            onCompletion(false)
        }
    }
}
