/*
 * Opens the gallery detail activity for one item, using the fragment's context. The detail lookup
 * coroutine runs it on the main dispatcher.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.fragment

import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail.ECGalleryDetailActivity
import kotlinx.coroutines.CoroutineScope

class GalleryDetailLaunchCoroutine(private val fragment: TopGalleryFragment, private val item: ECGalleryItem) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // this runs.
        ECGalleryDetailActivity.startActivity(fragment.requireContext(), item)
    }
}
