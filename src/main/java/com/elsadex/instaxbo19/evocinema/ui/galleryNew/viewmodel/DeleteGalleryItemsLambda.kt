/*
 * Deletes the given gallery items: it removes their database rows by id in one call, deletes each
 * item's media file, passes the list to the view model's delete log, then posts COMPLETED as the
 * operation status.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel

import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.evocinema.utility.gallery.ECGalleryFileUtil
import com.elsadex.instaxbo19.util.ECGalleryStatus

internal suspend inline fun DeleteGalleryItemsLambda(
    items: List<ECGalleryItem>,
    sourceCollector: ECGalleryViewModel
) {
    val ids = items.map { it.id }
    InstaxDatabaseClient.shared.deleteECGalleryItemsByIds(ids)

    items.forEach { item ->
        ECGalleryFileUtil.deleteMediaItem(item)
    }

    sourceCollector.handleDeleteLog(items)
    sourceCollector._galleryOperationStatus.postValue(ECGalleryStatus.COMPLETED)
}
