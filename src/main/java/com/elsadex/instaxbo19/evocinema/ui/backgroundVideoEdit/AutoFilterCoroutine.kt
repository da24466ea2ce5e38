/*
 * Runs the automatic filter on the activity's original image. If it yields an output file, the
 * file is shown in the custom image view with the current colour matrix, and then the view's
 * filter is cleared and the loader dismissed on the main thread. With no output file, only the
 * loader is dismissed.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit

import android.graphics.BitmapFactory
import android.net.Uri
import com.elsadex.instaxbo19.evocinema.utility.I2FiltersHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AutoFilterCoroutine(private val activity: ECBackgroundVideoEditActivity) {
    suspend operator fun invoke() {
        val imageUri = activity.originalImageUri ?: return
        val imagePath = I2FiltersHelper.shared.applyAutoFilter(activity, imageUri)
        if (imagePath != null) {
            val uri = Uri.fromFile(File(imagePath))
            val exifRotatedUri = activity.applyExifOrientationAndBlur(uri)
            // currentBitmap is decoded from the filtered file itself, while the view changes image
            // only when the EXIF step returns a URI.
            activity.currentBitmap = BitmapFactory.decodeFile(uri.path)
            exifRotatedUri?.let { activity.customImageView.changeImageUri(it) }
            activity.customImageView.setColours(activity.imageEditFilterFragment.getCurrentColorMatrix())
            withContext(Dispatchers.Main) {
                ClearFilterCoroutine(activity).invoke()
            }
        } else {
            withContext(Dispatchers.Main) {
                DismissLoaderCoroutine(activity).invoke()
            }
        }
    }
}
