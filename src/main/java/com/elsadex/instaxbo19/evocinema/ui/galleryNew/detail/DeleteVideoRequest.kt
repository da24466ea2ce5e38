/*
 * Starts the remote delete for an item and routes the results into DeleteResultCollector.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem

class DeleteVideoRequest(
    private val item: ECGalleryItem,
    private val viewModel: ECGalleryDetailViewModel
) {
    suspend operator fun invoke() {
        // The content id is the text after the last '/' in qrUrl, so "a/b/abc" gives "abc". A null
        // qrUrl, or one ending in '/', sends no request and changes no status.
        item.qrUrl?.substringAfterLast('/')?.let { contentId ->
            if (contentId.isNotEmpty()) {
                viewModel.videoDeleteRepository.deleteMedia(uid = contentId).collect(
                    DeleteResultCollector(viewModel = viewModel, item = item)
                )
            }
        }
    }
}
