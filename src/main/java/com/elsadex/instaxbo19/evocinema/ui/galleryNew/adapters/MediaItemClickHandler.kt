package com.elsadex.instaxbo19.evocinema.ui.galleryNew.adapters

import android.view.View
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem

/**
 * Forwards a click on a gallery item to the adapter's listener.
 */
class MediaItemClickHandler(
    val adapter: ECGalleryAdapter,
    val item: ECGalleryItem,
    val position:Int
) : (View) -> Unit {
    /**
     * Uses the position captured at construction, not a freshly looked-up adapter position.
     */
    override fun invoke(it: View) {
        // Listener is read at click time; when it is null the click is dropped.
        adapter.listener?.onItemClick(item,position)
    }
}
