/*
 * Records a QR-code upload success in the shared database client for the item that the fragment
 * holds as uploaded.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

import com.elsadex.instaxbo19.database.InstaxDatabaseClient

class QrCodeUploadUpdater(private val fragment: ECGalleryFragment) {
    suspend fun update() {
        // Returns without touching the database when either the uploaded item or its uid is null.
        fragment.galleryItemUploaded?.let { creation ->
            val uid = creation.uid
            uid?.let {
                InstaxDatabaseClient.shared.updateQRCodeUploadSuccess(uid)
            }
        }
    }
}
