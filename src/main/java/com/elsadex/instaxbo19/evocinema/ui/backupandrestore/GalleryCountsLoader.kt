/*
 * Counts the gallery items in the view model's restore response by kind and passes the five counts
 * to a callback on the main dispatcher. A count is null when the response or its gallery list is
 * null, and 0 when the list is empty.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import com.elsadex.instaxbo19.util.ECGalleryItemType
import com.elsadex.instaxbo19.util.ECPrintType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GalleryCountsLoader(
    private val viewModel: ECRestoreViewModel,
    private val callback: (Int?, Int?, Int?, Int?, Int?) -> Unit
) {
    suspend fun load() {
        // Pictures and movies count only items with the DEFAULT print type. For example, two
        // DEFAULT images plus one IMAGE_PRINT image give pictureCount 2 and printCount 1.
        val pictureCount = viewModel.restoreDataListResponse?.galleryList?.filter { item -> item.galleryItemType == ECGalleryItemType.IMAGE.value && item.printType == ECPrintType.DEFAULT.value }?.size
        val movieCount = viewModel.restoreDataListResponse?.galleryList?.filter { item -> item.galleryItemType == ECGalleryItemType.VIDEO.value && item.printType == ECPrintType.DEFAULT.value }?.size
        // Projects are counted by type alone, so a project item whose print type is a print kind
        // is also counted in printCount.
        val projectCount = viewModel.restoreDataListResponse?.galleryList?.filter { item -> item.galleryItemType == ECGalleryItemType.PROJECT.value }?.let { list -> list.size }
        val printCount = viewModel.restoreDataListResponse?.galleryList?.filter { item ->
            item.printType == ECPrintType.IMAGE_PRINT.value || item.printType == ECPrintType.VIDEO_PRINT.value
        }?.size
        val videoQRCount = viewModel.restoreDataListResponse?.galleryList?.filter { item -> item.printType == ECPrintType.VIDEO_QR_PRINT.value }?.size
        // The filtering runs on the caller's dispatcher, and only the callback is switched to
        // Main.
        withContext(Dispatchers.Main) {
            callback(pictureCount, movieCount, projectCount, printCount, videoQRCount)
        }
    }
}
