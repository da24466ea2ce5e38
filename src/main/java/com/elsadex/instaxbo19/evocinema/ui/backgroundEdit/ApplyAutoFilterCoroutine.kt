/*
 * Runs the auto filter on the activity's original image and shows the result. The filter call and
 * bitmap decoding run in the caller's coroutine context, while every view change and the loader
 * dismissal are switched to the main dispatcher. The loader is dismissed whether or not the filter
 * returns a path.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit

import android.graphics.BitmapFactory
import android.net.Uri

import com.elsadex.instaxbo19.evocinema.utility.I2FiltersHelper

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApplyAutoFilterCoroutine(private val activity: ECBackgroundEditActivity) {
    suspend operator fun invoke() {
        // When originalImageUri is null, the whole block is skipped.
        activity.originalImageUri?.let { originalUri ->
            val imagePath = I2FiltersHelper.shared.applyAutoFilter(activity, originalUri)
            if(imagePath != null) {
                val autoFilterUri =
                    Uri.fromFile(File(imagePath))
                val autoFilterRawUri =
                    activity.applyExifOrientationAndBlur(
                        autoFilterUri
                    )
                // Decoded from the filtered file itself, not from the orientation-and-blur result
                // used for display.
                activity.currentBitmap = BitmapFactory.decodeFile(autoFilterUri.path)
                withContext(Dispatchers.Main) {
                    autoFilterRawUri?.let { activity.customImageView.changeImageUri(autoFilterRawUri) }
                    activity.customImageView.setColours(activity.imageEditFilterFragment.getCurrentColorMatrix())
                    activity.customImageView.setFilter(null)
                    activity.dismissLoader()
                }
            }
            else{
                withContext(Dispatchers.Main) {
                    activity.dismissLoader()
                }
            }
        }
    }
}
