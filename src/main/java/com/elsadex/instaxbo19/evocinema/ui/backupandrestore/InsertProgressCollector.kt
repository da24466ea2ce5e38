/*
 * Passes download progress on to the downstream collector and, once a value reaches 100, inserts
 * the download's gallery item into the database once per UID.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

class InsertProgressCollector(
    val downstream: FlowCollector<Int>,
    val galleryItem: ECGalleryItem?,
    val viewModel: ECRestoreViewModel
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        downstream.emit(value)
        if (value >= 100 && galleryItem != null) {
            // The mutex makes the check and the add one step, so two downloads finishing together
            // cannot insert the same UID twice.
            viewModel.insertMutex.withLock {
                if (!viewModel.insertedGalleryItems.contains(galleryItem.uid)) {
                    viewModel.insertedGalleryItems.add(galleryItem.uid!!)
                    viewModel.insertToDatabase(galleryItem)
                }
            }
        }
    }
}
