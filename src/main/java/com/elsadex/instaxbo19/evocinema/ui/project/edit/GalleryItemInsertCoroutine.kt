/*
 * Stores a gallery item as a suspend step. It writes the optional thumbnail, fills in defaults,
 * inserts the item into the database, lets the activity handle project and video events, and then
 * schedules the delayed back-finish check. These steps run in order on the caller's dispatcher.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit

import android.graphics.Bitmap
import android.util.Log

import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.evocinema.utility.gallery.ECGalleryFileUtil
import com.elsadex.instaxbo19.util.ECGalleryItemType

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GalleryItemInsertCoroutine(
    val thumbnail: Bitmap?,
    val galleryItem:ECGalleryItem,
    val itemType: ECGalleryItemType,
    val activity: ECMovieEditActivity,
    val withEvents: Boolean
) {

    suspend operator fun invoke() {
        thumbnail?.let {
            // When a thumbnail is given, the item's uid must be non-null here or the !! throws.
            ECGalleryFileUtil.saveProjectThumbnail(it, this.galleryItem.uid!!)
        }

        // An existing shooting date is kept, and only a missing one is set to the current time.
        if (galleryItem.shootingDate == null) galleryItem.shootingDate = Date()
        galleryItem.galleryItemType = itemType.value
        InstaxDatabaseClient.shared.insertECGalleryItem(galleryItem)

        activity.handleGalleryProjectAndVideoEvents(galleryItem, itemType, withEvents)
        Log.d("MovieEdit", "insertMediaDataToDataBase: gallery uid: ${galleryItem.uid}")

        // The launch is not awaited, so invoke returns before the delayed action is posted.
        CoroutineScope(Dispatchers.Main).launch {
            DelayedBackFinishAction(activity).invoke()
        }
    }
}
