/*
 * Applies a filter described by JSON to the activity's original image, then shows the result in
 * the custom image view and hides the loader.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint

import android.net.Uri
import com.elsadex.i2wrapper.classes.AIPWII_EnhanceParamExtend
import com.elsadex.instaxbo19.evocinema.utility.I2FiltersHelper
import com.elsadex.instaxbo19.evocinema.utility.ImageUtility
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun applyFilterTask(activity: ECDirectPrintActivity, filterJson: String) {
    val filterObj = activity.createFilterObjectFromJson(filterJson)
    val originalImageUri = activity.originalImageUri
    if (originalImageUri != null) {
        val filtersHelper = I2FiltersHelper.shared
        val enhanceParamExtend = AIPWII_EnhanceParamExtend()
        // The value from applyFilter is turned into a string path and wrapped as a file URI.
        var resultImageUri = Uri.fromFile(
            File(
                filtersHelper.applyFilter(
                    activity,
                    originalImageUri, filterObj, true, enhanceParamExtend
                ).toString()
            )
        )

        // The filtered file goes through ImageUtility.applyExifOrientation with the activity's
        // stored imageOrientation before it is shown.
        resultImageUri = ImageUtility.applyExifOrientation(activity, resultImageUri, activity.imageOrientation)
        // Android views may only be changed on the main thread, so the image swap and loader
        // dismissal switch to Main; the filtering above runs on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            activity.customImageView.changeImageUri(resultImageUri)
            activity.dismissLoader()
        }

    }
}
