/*
 * Removes a gallery item locally after the server has accepted its deletion. It deletes the
 * database row by id, then the item's media files, and only then marks the delete as completed.
 * The two deletions run in the caller's coroutine context.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import androidx.lifecycle.viewModelScope
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.evocinema.utility.gallery.ECGalleryFileUtil
import kotlinx.coroutines.launch

class DeleteGalleryItemAction(
    private val item: ECGalleryItem,
    private val viewModel: ECGalleryDetailViewModel) {

    suspend operator fun invoke() {
        InstaxDatabaseClient.shared
            .deleteECGalleryItemsByIds(listOf(item.id))
        ECGalleryFileUtil.deleteMediaItem(item)
        // The status update is dispatched to the main dispatcher, so observers see Completed only
        // after both deletions have returned.
        viewModel.viewModelScope.launch(viewModel.dispatcherProvider.main) {
            DeleteMediaCompletedSetter(viewModel).invoke()
        }
    }
}
