/*
 * Streams the view model's gallery items into the items collector. Because collectLatest is used,
 * a newer list cancels any work still running for the previous one.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveCoroutine(private val fragment: TopGalleryFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.galleryItems
            .collectLatest(TopGalleryItemsCollector(fragment))
    }
}
