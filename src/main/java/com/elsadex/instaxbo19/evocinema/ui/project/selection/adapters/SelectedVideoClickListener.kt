package com.elsadex.instaxbo19.evocinema.ui.project.selection.adapters

import android.view.View
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem

/**
 * Close button of one selected-video row: hands that row's item to the adapter's onItemClicked.
 */
class SelectedVideoClickListener(
    private val adapter: ECSelectedVideosAdapter,
    private val galleryItem: ECGalleryItem,
) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onItemClicked(galleryItem)
    }
}
