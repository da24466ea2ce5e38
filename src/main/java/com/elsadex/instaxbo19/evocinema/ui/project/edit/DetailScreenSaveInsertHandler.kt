/*
 * Callback run with the saved item: records the activity's selected thumbnail and original item in
 * the database, then reloads video data for the saved item.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit

import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.util.ECGalleryItemType

class DetailScreenSaveInsertHandler(private val activity: ECMovieEditActivity) : (ECGalleryItem) -> Unit {
    override fun invoke(galleryItem: ECGalleryItem) {
        // galleryItemOriginal must be set first, or this throws and the reload never runs.
        activity.insertMediaDataToDataBase(
            activity.selectedThumbnail,
            activity.galleryItemOriginal!!,
            ECGalleryItemType.getGalleryItemType(galleryItem.galleryItemType),
            true
        )
        activity.reloadTheVideoData(galleryItem)
    }

}
