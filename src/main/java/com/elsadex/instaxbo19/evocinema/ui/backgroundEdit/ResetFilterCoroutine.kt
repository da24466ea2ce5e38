/*
 * Removes the colour filter from the displayed image. The filter is set to NONE, and the temporary
 * output file passes through applyExifOrientationAndBlur. Then, on the main thread, the view and
 * currentFilter are updated.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit

import com.elsadex.instaxbo19.evocinema.utility.ECImageUtil
import com.elsadex.instaxbo19.util.FileSaveUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//Remove the filter from the image and show it on display
suspend fun ECBackgroundEditActivity.resetFilter() {
    colorFilter = ECImageUtil.getImageFilter(ECImageUtil.LiveFilters.NONE)
    val uri = applyExifOrientationAndBlur(FileSaveUtil.getTempOutPathFileUri(this))

    withContext(Dispatchers.Main) {
        // When no URI is produced, the view and currentFilter stay as they were, but the loader is
        // still dismissed.
        if(uri!=null) {
            customImageView.changeImageUri(uri)
            customImageView.setFilter(colorFilter)
            currentFilter = ECImageUtil.LiveFilters.NONE
        }
        dismissLoader()
    }
}
