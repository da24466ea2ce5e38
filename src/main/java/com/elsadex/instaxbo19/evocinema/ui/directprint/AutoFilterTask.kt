/*
 * Runs the automatic filter on the activity's original image. When that yields a file path, the
 * image is oriented and shown; the loader is hidden in both cases.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint

import android.net.Uri
import com.elsadex.instaxbo19.evocinema.utility.I2FiltersHelper
import com.elsadex.instaxbo19.evocinema.utility.ImageUtility
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun autoFilterTask(activity: ECDirectPrintActivity) {
    // Returns at once when no original image is set.
    val originalImageUri = activity.originalImageUri ?: return
    val imgPath = I2FiltersHelper.shared.applyAutoFilter(activity, originalImageUri)
    if (imgPath != null) {
        var resultImageUri = Uri.fromFile(File(imgPath))
        resultImageUri = ImageUtility.applyExifOrientation(activity, resultImageUri, activity.imageOrientation)
        // Pushes the filter fragment's current colour matrix to the view before the new image URI
        // is set.
        activity.customImageView.setColours(activity.imageEditFilterFragment.currentColorMatrix)
        withContext(Dispatchers.Main) {
            activity.customImageView.changeImageUri(resultImageUri)
            activity.dismissLoader()
        }

    } else {
        withContext(Dispatchers.Main) {
            activity.dismissLoader()
        }
    }
}
