/*
 * Handles the outcome of a crop on the custom image view. It decides which bitmap to pass to the
 * activity's save, together with the instax bitmap. On every path (success, no path returned, or
 * error), window touch is switched back on.
 */
package com.elsadex.backgroundeditor.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.elsadex.datamodel.enumclass.AspectRatio
import com.elsadex.instaxbo19.components.CustomImageView

internal class EditedImageCropCallback(
    private val screenShotBitmap: Bitmap,
    private val activity: SaveToGalleryEditScreenActivity,
    private val instaxImageBitmap: Bitmap
) : CustomImageView.CustomImageViewCallback {
    override fun onCropped(imagePath: String?) {
        // Without a path there is no file to decode, so only touch is restored and nothing is
        // saved.
        if (imagePath == null) {
            activity.updateWindowTouchable(true)
            return
        }


        val trimmedBitmap = BitmapFactory.decodeFile(imagePath)
        var croppedBitmap = screenShotBitmap
        // Prefer the cropped file unless the screenshot is wider
        if (croppedBitmap.width <= trimmedBitmap.width)
            // Equal widths favour the cropped file: 1080 against 1080 picks it, while a 1200-wide
            // screenshot against a 1080-wide file keeps the screenshot.
            croppedBitmap = trimmedBitmap
        // With the no-background ratio selected, null is passed instead of either bitmap.
        val bitmap =
            if (activity.viewModel.getSelectedRatioValue() == AspectRatio.RATIO_NO_BACKGROUND) null
            else croppedBitmap
        activity.saveAsImage(bitmap, instaxImageBitmap = instaxImageBitmap)
        activity.updateWindowTouchable(true)
        // The preview background is refreshed only after the save call and after touch has been
        // restored.
        activity.updatePreviewImageBackground()
    }

    override fun onError(string: String) = activity.updateWindowTouchable(true)
}
