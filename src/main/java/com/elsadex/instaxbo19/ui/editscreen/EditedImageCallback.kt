/*
 * Takes the cropped image path, picks a base bitmap, merges it with the instax bitmap and hands
 * the result to the activity for saving. Every outcome (success, missing path, error) calls
 * updateWindowTouchable(true), so touch is restored whatever happens.
 */
package com.elsadex.instaxbo19.ui.editscreen

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.components.CustomImageView
import com.elsadex.instaxbo19.util.ImageUtil

/**
 * Callback that merges the cropped image with the instax image and saves the result to the gallery.
 */
class EditedImageCallback(private val screenShotBitmap: Bitmap, private val instaxImageBitmap: Bitmap, private val activity: SaveToGalleryEditScreenActivity) : CustomImageView.CustomImageViewCallback {

    override fun onCropped(imagePath: String?) {
        imagePath?.let { imageFilePath ->
            BTLog.i("Save to gallery editedImagePath ucrop : $imageFilePath ")
            val originalBitmap = BitmapFactory.decodeFile(imageFilePath)
            // The wider bitmap wins: a 1080-wide screenshot against a 720-wide decoded file uses
            // the screenshot; equal widths keep the decoded file.
            val finalImage = if (screenShotBitmap.width <= originalBitmap.width) {
                originalBitmap
            } else
                screenShotBitmap
            // The instax bitmap is passed both as the first argument and as the last entry, after
            // the chosen base.
            val finalVap = ImageUtil.mergeBitmaps(instaxImageBitmap, bitmaps = arrayOf(finalImage, instaxImageBitmap))
            activity.updateWindowTouchable(true)
            activity.saveFinalBitmapToGallery(finalVap)
            activity.updatePreviewImageBackground()
        } ?: run {
            BTLog.i("processBackgroundImageAndSaveToGallery :onCropped  imagePath is not available ")
            activity.updateWindowTouchable(true)
        }
    }

    override fun onError(string: String) {
        BTLog.e("Error in edited image $string ")
        activity.updateWindowTouchable(true)
    }
}
