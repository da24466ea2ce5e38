package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit

import com.elsadex.instaxbo19.evocinema.utility.ECImageUtil
import com.elsadex.instaxbo19.util.FileSaveUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sets the mono color matrix, applies EXIF orientation and blur to the temp image, and then displays it on the main thread.
 */
class LoadMonoCoroutine (private val activity: ECBackgroundVideoEditActivity) {
    suspend fun execute() {
        val colorFilter = ECImageUtil.getImageFilter(ECImageUtil.LiveFilters.MONO)
        // Stored before processing because the display step reads this matrix back from the
        // activity.
        activity.colorFilter = colorFilter

        val fileUri = activity.applyExifOrientationAndBlur(FileSaveUtil.getTempOutPathFileUri(activity))

        // The display step touches views, so it is switched to the main thread after processing
        // finishes.
        withContext(Dispatchers.Main) {
            ShowPhotoMonoCoroutine(fileUri, activity).execute() }
    }
}
