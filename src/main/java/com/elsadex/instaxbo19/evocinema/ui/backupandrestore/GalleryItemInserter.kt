/*
 * Holds one ECGalleryItem so its database insert can run later as a suspend call. Each invoke
 * passes the same item to the insert again.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem

class GalleryItemInserter(
    private val galleryItem: ECGalleryItem
) {
    suspend operator fun invoke() {
        this.insertItemIntoECGalleryItem()
    }

    private suspend fun insertItemIntoECGalleryItem() {
        InstaxDatabaseClient.shared.insertECGalleryItem(this.galleryItem)
    }
}
