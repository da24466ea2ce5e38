/*
 * Applies a filter described by a JSON string to the original image, then shows the result and
 * closes the loader. The JSON becomes a filter object, I2FiltersHelper writes the filtered image
 * to a file, and applyExifOrientationAndBlur turns that file into the URI to display. View changes
 * run on Dispatchers.Main. If originalImageUri is null, nothing is done.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit

import android.graphics.BitmapFactory
import android.net.Uri
import com.elsadex.i2wrapper.classes.AIPWII_EnhanceParamExtend
import com.elsadex.instaxbo19.evocinema.utility.I2FiltersHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//Apply filter on original image and show on display
suspend fun ECBackgroundEditActivity.applyFilterFromJson(json: String) {
    val filterObj = createFilterObjectFromJson(json)

    val sourceUri = originalImageUri
    if (sourceUri != null) {
        val imagePath = I2FiltersHelper.shared.applyFilter(
            this,
            sourceUri,
            filterObj,
            true,
            AIPWII_EnhanceParamExtend()
        )
        // A null path means no filtered file was made, so only the loader is dismissed before
        // returning.
        if (imagePath == null) {
            withContext(Dispatchers.Main) {
                dismissLoader()
            }
            return
        }
        val imageUri: Uri = Uri.fromFile(File(imagePath.toString()))
        val uri = applyExifOrientationAndBlur(imageUri)
        // currentBitmap is decoded from the raw filtered file, not from the orientation- and
        // blur-adjusted URI shown on screen.
        currentBitmap = BitmapFactory.decodeFile(imagePath.toString())
        uri?.let {
            withContext(Dispatchers.Main) {
                customImageView.changeImageUri(it)
                dismissLoader()
            }
        }
    }
}
