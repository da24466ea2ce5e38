package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.RestoreDataListResponse
import com.elsadex.instaxbo19.util.ECGalleryItemType
import com.elsadex.instaxbo19.util.ECOpenEditTemplateValue
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex

/*
    Counts the files to download for each gallery item and stores that count per uid in the mapper:
    images take 2, videos and projects take 1 + 2 per video clip, plus 1 per clip with fade-out applied
    when the fade-out template is used.
    totalMediaCount -> It keeps the counts, their sum is the total number of files which need to be downloaded
    After mapping it starts the download of all items with that total
 */
suspend fun ECRestoreViewModel.mapGalleryItems(
    restoreData: RestoreDataListResponse,
    viewModel: ECRestoreViewModel
) {
    // Holds one entry per gallery item, including the zero entries for unknown types, so the sum
    // equals the total file count.
    val totalMediaCount = arrayListOf<Int>()
    // Passed to the download step while still empty.
    val resultMap: MutableMap<String, Int> = mutableMapOf()
    restoreData.galleryList?.forEach { galleryItem ->
        val downloadFilePerGallery: Int
        when (galleryItem.galleryItemType) {
            ECGalleryItemType.IMAGE.value -> {
                // An item with no uid is left out of the mapper, but its files still count toward
                // the total.
                galleryItem.uid?.let {
                    viewModel.addValueToMapper(it, 2)
                }
                downloadFilePerGallery = 2
            }
            ECGalleryItemType.VIDEO.value, ECGalleryItemType.PROJECT.value -> {
                // This is the clip count; each clip adds 2 files.
                val fadeOutCount = galleryItem.videoInfo?.size ?: 0
                // Faded clips add an extra file only under the fade-out template; under any other
                // template they add nothing.
                val additionalForFadeOut = if (galleryItem.openEditTemplate != null &&
                    galleryItem.openEditTemplate == ECOpenEditTemplateValue.OPEN_TEMPLATE_FADE_OUT.value) {
                    galleryItem.videoInfo?.count { it.isFadeOutApplied } ?: 0
                } else 0
                // Example: 3 clips under the fade-out template with 2 faded gives 1 + 3*2 + 2 = 9.
                downloadFilePerGallery =
                    1 + (fadeOutCount * 2) + additionalForFadeOut
                galleryItem.uid?.let {
                    viewModel.addValueToMapper(it, downloadFilePerGallery)
                }
            }
            else -> {
                // Unknown item types add nothing to the total.
                downloadFilePerGallery = 0
            }
        }
        totalMediaCount.add(downloadFilePerGallery)
    }
    // A null gallery list gives a total of 0.
    val totalDownloadCount = totalMediaCount.sum()
    val mutex = Mutex()
    coroutineScope {
        MediaDownloadJob(restoreData, viewModel, mutex, resultMap, totalDownloadCount).run(this)
    }
}
