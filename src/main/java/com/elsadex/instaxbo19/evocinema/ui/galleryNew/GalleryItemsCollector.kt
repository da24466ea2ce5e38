/*
 * Reacts to each new gallery item list by updating the tab's item count, notifying the parent
 * fragment, then rendering the list.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

import android.os.Bundle
import kotlinx.coroutines.flow.collectLatest

internal suspend fun GalleryItemsCollector(fragment: ECGalleryFragment) =
    fragment.viewModel.galleryItems.collectLatest { data ->
        fragment.sharedViewModel.setTabItemCountInfo(fragment.tab, data.size)
        // An empty bundle is sent, so the request key alone carries the signal.
        fragment.parentFragmentManager.setFragmentResult("galleryItemUpdateReqKey", Bundle())
        fragment.handleGalleryData(data)
    }
