package com.elsadex.instaxbo19.evocinema.ui.top.activity

import android.content.Context
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.evocinema.data.local.MediaItem
import com.elsadex.instaxbo19.evocinema.utility.gallery.ECGalleryFileUtil
import com.elsadex.instaxbo19.util.ECGalleryItemType
import com.elsadex.instaxbo19.util.ECOpenEditTemplateValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the list of gallery media items, maps each to a MediaItem (Image or Video),
 * and posts the result to the view model.
 *
 * @param mediaItems List of gallery items to process, or null/empty to post an empty-item list.
 * @param appContext Context for file lookups.
 * @param viewModel The ECTopScreenViewModel to update with the result.
 */
suspend fun loadGalleryMediaItems(
    mediaItems: List<ECGalleryItem>?,
    appContext: Context,
    viewModel: ECTopScreenViewModel
) {
    // Empty or null: emit a single empty item so the UI shows the empty state
    if (mediaItems.isNullOrEmpty()) {
        // The placeholder EmptyItem uses id 0, so the UI gets a one-element list for the empty
        // state rather than an empty list.
        val items = mutableListOf<MediaItem>(MediaItem.EmptyItem(status = 0))
        withContext(Dispatchers.Main) {
            viewModel._mediaItemList.postValue(items)
        }
        return
    }

    // Map each gallery item to MediaItem (image or video); skip if file missing or uid null
    val items = mutableListOf<MediaItem>()
    for (item in mediaItems) {
        // Items whose type is neither IMAGE, VIDEO nor PROJECT are dropped without a trace.
        when (item.galleryItemType) {
            ECGalleryItemType.IMAGE.value -> {
                val uid = item.uid ?: continue
                val filePath = ECGalleryFileUtil.getTransferredGalleryImage(appContext, uid) as String?
                    ?: continue
                val mediaItem = MediaItem.ImageItem(
                    uid = uid,
                    imageUrl = filePath
                )
                // Runs on the main dispatcher once per image, before the item joins the list.
                withContext(Dispatchers.Main) {
                    imageSelectCoroutine(viewModel, mediaItem)
                }
                items.add(mediaItem)
            }
            ECGalleryItemType.VIDEO.value,
            ECGalleryItemType.PROJECT.value -> {
                val uid = item.uid ?: continue

                // Null, NONE and FADE_OUT all count as print templates and read infoList[0]. Only
                // FADE_OUT also appends the ORIGINAL suffix. Any other value reads infoList[1]
                // without a suffix.
                val isOpenTemplate = item.openEditTemplate == ECOpenEditTemplateValue.OPEN_TEMPLATE_FADE_OUT.value
                val isPrintTemplate = item.openEditTemplate == ECOpenEditTemplateValue.OPEN_TEMPLATE_NONE.value
                        || item.openEditTemplate == null || isOpenTemplate
                val loadIndex = if (isPrintTemplate) 0 else 1
                val loadSuffix = if (isOpenTemplate) ECGalleryFileUtil.ECSubFileNames.ORIGINAL.value else ""
                val loadFileName = (if (isPrintTemplate) {
                    item.videoInfo?.let { infoList ->
                        val printOrPreview = infoList.getOrNull(loadIndex)
                        printOrPreview?.fileName?.let { it + loadSuffix }
                    }
                } else {
                    item.videoInfo?.let { infoList ->
                        val printOrPreview = infoList.getOrNull(loadIndex)
                        printOrPreview?.fileName
                    }
                }) ?: ""
                val videoInfoList = item.videoInfo
                // first() cannot throw because the list was checked as non-empty. The order key
                // falls back from the first entry's insertDate to uid, or from the item's
                // insertDate to uid.
                val videoOrder = (if (!videoInfoList.isNullOrEmpty()) {
                    videoInfoList.map { it.insertDate }.first() ?: item.uid
                } else {
                    item.insertDate ?: item.uid
                }).toString()

                // If no video file is found, the item is skipped and no select call is made for
                // it.
                val filePath = ECGalleryFileUtil.getTransferredGalleryVideo(appContext, uid, loadFileName) as String? ?: continue

                // Without a thumbnail, the video file path is used in its place.
                val thumbnail = ECGalleryFileUtil.getTransferredGalleryVideoThumbnail(appContext, uid) as String? ?: filePath
                val mediaItem = MediaItem.VideoItem(
                    uid,
                    filePath,
                    thumbnail,
                    loadFileName,
                    videoOrder
                )
                withContext(Dispatchers.Main) {
                    videoSelectCoroutine(viewModel, mediaItem)
                }
                items.add(mediaItem)
            }
            else -> {}
        }
    }

    // If every item was skipped, an empty list is posted here instead of the EmptyItem
    // placeholder.
    withContext(Dispatchers.Main) {
        viewModel._mediaItemList.postValue(items)
    }
}
