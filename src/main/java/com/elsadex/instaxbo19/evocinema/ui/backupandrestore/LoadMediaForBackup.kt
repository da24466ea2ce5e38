/*
 * Rebuilds the view model's backup list from every gallery item and hands it to the parallel
 * uploader.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import android.content.Context
import android.util.Log
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.util.ECGalleryItemType

suspend fun loadMediaForBackup(viewModel: ECBackupViewModel,context: Context) {
    // Clearing first keeps entries from an earlier run from being uploaded twice.
    viewModel.backupRestoreDataList.clear()

    val data = InstaxDatabaseClient.shared.getECGalleryItems()

    // countBackupItems reads this raw list.
    viewModel.galleryItemsBackupList = data

    Log.d(viewModel.TAG, "getMediaDataForBackup: ${data.size}")

    data.forEach { item ->
        when (item.galleryItemType) {
            ECGalleryItemType.IMAGE.value -> {
                viewModel.addImageIntoBackupList(context, item)
            }
            ECGalleryItemType.VIDEO.value,ECGalleryItemType.PROJECT.value -> {
                viewModel.addVideoIntoBackUpList(context, item)
            }
        }
    }

    viewModel.uploadMediaInParallel(context, viewModel.backupRestoreDataList)

}
