/*
 * Streams the gallery list from the shared database client's getGalleryData flow into the given
 * collector through a GalleryItemsFlowForwarder, and suspends until that flow completes.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel

import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun GalleryItemsCollectLambda(
    sourceCollector: /* @ExtensionFunctionType */ FlowCollector<List<ECGalleryItem>>
) {
    InstaxDatabaseClient.shared.getGalleryData().collect(
        GalleryItemsFlowForwarder(sourceCollector)
    )
}
