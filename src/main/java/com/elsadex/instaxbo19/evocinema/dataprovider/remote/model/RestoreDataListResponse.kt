/*
 * Wraps a list of ECGalleryItem values in one immutable data class.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.remote.model

import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem

data class RestoreDataListResponse(
    val galleryList: List<ECGalleryItem>
)
