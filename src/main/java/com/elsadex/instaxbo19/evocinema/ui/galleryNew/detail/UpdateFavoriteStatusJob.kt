/*
 * Marks one gallery item as favorite or not in the database, then posts COMPLETED to the view
 * model's favorite-operation status.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.util.ECGalleryStatus

class UpdateFavoriteStatusJob(
    private val item: ECGalleryItem,
    private val favorite: Boolean,
    private val viewModel: ECGalleryDetailViewModel
) {
    suspend operator fun invoke() {
        val idList = listOf(item.id)
        InstaxDatabaseClient.shared.updateECGalleryItemFavoriteStatus(favorite, idList)
        // postValue allows posting from a background thread; nothing is posted if the update
        // throws.
        viewModel.galleryFavOperationStatus.postValue(ECGalleryStatus.COMPLETED)
    }
}
