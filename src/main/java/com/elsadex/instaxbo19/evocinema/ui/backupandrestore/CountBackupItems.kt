/*
 * Counts the view model's backup list by category and delivers the five counts to the callback on
 * the main thread.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import com.elsadex.instaxbo19.util.ECGalleryItemType
import com.elsadex.instaxbo19.util.ECPrintType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun countBackupItems(viewModel: ECBackupViewModel, callback: (Int?,Int?,Int?,Int?,Int?) -> Unit) {
    // Each count is null when the backup list is null. Photos and videos count only with the
    // default print type.
    val photoCount = viewModel.galleryItemsBackupList?.filter {
        (it.galleryItemType == ECGalleryItemType.IMAGE.value) &&
                (it.printType == ECPrintType.DEFAULT.value)
    }?.size

    val videoCount = viewModel.galleryItemsBackupList?.filter {
        (it.galleryItemType == ECGalleryItemType.VIDEO.value) &&
                (it.printType == ECPrintType.DEFAULT.value)
    }?.size

    // Projects count regardless of print type.
    val projectCount = viewModel.galleryItemsBackupList?.filter {
        (it.galleryItemType == ECGalleryItemType.PROJECT.value)
    }?.size

    // Image prints and video prints share one count, while QR video prints are counted separately
    // below. For example, one default image plus one image print gives a photo count of 1 and a
    // photo print count of 1.
    val photoPrintCount = viewModel.galleryItemsBackupList?.filter {
        (it.printType == ECPrintType.IMAGE_PRINT.value) || (it.printType == ECPrintType.VIDEO_PRINT.value)}?.size

    val videoPrint = viewModel.galleryItemsBackupList?.filter { (it.printType == ECPrintType.VIDEO_QR_PRINT.value) }?.size

    withContext(Dispatchers.Main) {
        callback(
            photoCount, videoCount, projectCount, photoPrintCount, videoPrint
        )
    }
}
