/*
 * Hands each gallery item list to the view model to build adapter data, using the activity's base
 * context.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.fragment

import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem

class TopGalleryItemsCollector(private val fragment: TopGalleryFragment) :
    suspend (List<ECGalleryItem>) -> Unit {
    override suspend fun invoke(list: List<ECGalleryItem>) {
        // The list is skipped whenever the fragment has no activity, for example while it is
        // detached.
        fragment.activity?.baseContext?.also { context ->
            fragment.viewModel.createGalleryAdapterData(context, list)
        }
    }
}
