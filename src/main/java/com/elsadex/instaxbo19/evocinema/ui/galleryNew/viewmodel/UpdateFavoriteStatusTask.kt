/*
 * Sets the favorite flag of all given gallery items in one database update on the io dispatcher,
 * then reports COMPLETED.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel

import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.util.ECGalleryStatus
import kotlinx.coroutines.withContext

internal suspend fun ECGalleryViewModel.UpdateFavoriteStatusTask(itemList: List<ECGalleryItem>, isFavorite: Boolean) =
    withContext(dispatcherProvider.io) {
        val idsToUpdate = itemList.map { it.id }
        InstaxDatabaseClient.shared.updateECGalleryItemFavoriteStatus(isFavorite, idsToUpdate)
        // postValue suits this off-main thread; an empty list still posts COMPLETED, but a
        // throwing update does not.
        _galleryOperationStatus.postValue(ECGalleryStatus.COMPLETED)

    }
