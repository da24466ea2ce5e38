/*
 * Bundles four lists from one selection: items for deletion, a uid list, items not for deletion,
 * and all selected items.
 */
package com.elsadex.instaxbo19.evocinema.data.local

import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem

data class QRDeleteData(
    val qrDataForDeletion: List<ECGalleryItem>,
    val qrDataForDeletionUids: List<String>,
    val notQRDataForDeletion: List<ECGalleryItem>,
    val totalSelectedData: List<ECGalleryItem>)
