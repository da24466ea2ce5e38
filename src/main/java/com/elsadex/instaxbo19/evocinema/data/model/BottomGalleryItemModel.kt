/*
 * Pairs a GalleryItemType with an optional ECGalleryItem, which is null when it is omitted.
 */
package com.elsadex.instaxbo19.evocinema.data.model

import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.util.GalleryItemType

data class BottomGalleryItemModel (
    val type: GalleryItemType,
    val galleryItem: ECGalleryItem? = null
)
