/*
 * Stores an image received from the camera and records it as a gallery entry, filling in file id,
 * camera and firmware details before the database insert and the callback.
 */
package com.elsadex.instaxbo19.evocinema.utility

import android.graphics.Bitmap
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.utility.gallery.ECGalleryFileUtil

/**
 * Does nothing when bitmap is null, and onSaved runs only after the insert.
 */
suspend fun saveGalleryItemLambda(bitmap: Bitmap?, onSaved: (ECGalleryItem) -> Unit, galleryItem: ECGalleryItem) {
    if (null!=bitmap){
        // The uid comes from the saved file, so the database row refers to that image.
        galleryItem.uid = ECGalleryFileUtil.saveTransferredGalleryImage(bitmap)
        galleryItem.cameraId=ECBluetoothServiceClass.Camera.instaxInfo?.deviceId
        galleryItem.firmwareVersion= ECHelper.getReadableFirmwareVersion()
        InstaxDatabaseClient.shared.insertECGalleryItem(galleryItem)
        onSaved(galleryItem)
    }
}
