/*
 * Switches to the mono filter: stores it on the activity, renders the temp output image through
 * applyExifOrientationAndBlur, then updates the preview on the main thread.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit

import com.elsadex.instaxbo19.evocinema.utility.ECImageUtil
import com.elsadex.instaxbo19.util.FileSaveUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MonoFilterLoader(private val activity: ECBackgroundEditActivity) {

    suspend fun load() {
        val filter = ECImageUtil.getImageFilter(ECImageUtil.LiveFilters.MONO)

        // colorFilter must be set here, because MonoPreviewUpdate reads it from the activity
        // afterwards.
        activity.colorFilter = filter
        val imageUri = activity.applyExifOrientationAndBlur(FileSaveUtil.getTempOutPathFileUri(activity))

        withContext(Dispatchers.Main) {
            MonoPreviewUpdate(imageUri, activity).update()
        }
    }
}
