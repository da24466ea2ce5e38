/*
 * Picks the database query that matches the selected gallery tab and passes its stream of item
 * lists to the supplied collector through a GalleryItemsFlowRelay.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel

import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.util.ECGalleryItemType
import com.elsadex.instaxbo19.util.ECGalleryTab

import kotlinx.coroutines.flow.FlowCollector

/** Collects tab-specific gallery items and forwards them to the caller. */
class GalleryItemsLoader(
    private val tab: ECGalleryTab,
    private val collector: FlowCollector<List<ECGalleryItem>>
) {

    suspend fun execute() {
        // Used as an expression, this when must cover every tab value, so a new tab needs a query
        // mapped here.
        val flow = when (tab) {
            ECGalleryTab.RECENT_ITEMS -> InstaxDatabaseClient.shared.getECGalleryRecentItems()
            ECGalleryTab.FAVORITE -> InstaxDatabaseClient.shared.getECGalleryFavoriteItems()
            ECGalleryTab.PRINTED -> InstaxDatabaseClient.shared.getECGalleryPrintedItems()
            ECGalleryTab.VIDEOS -> InstaxDatabaseClient.shared.getECGalleryVideoTabItems()
            // The photograph tab takes only unprinted items of the image type, while the project
            // tab takes all items of its type.
            ECGalleryTab.PHOTOGRAPH -> InstaxDatabaseClient.shared.getECGalleryUnprintedItems(ECGalleryItemType.IMAGE)
            ECGalleryTab.PROJECT -> InstaxDatabaseClient.shared.getECGalleryItems(ECGalleryItemType.PROJECT)
        }
        // Suspends until the chosen flow completes.
        flow.collect(GalleryItemsFlowRelay(collector))
    }
}
