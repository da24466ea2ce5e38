/*
 * Passes each delete-media status to the fragment's handler while its view lifecycle is active.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

internal fun DeleteMediaStatusCollector(fragment: ECGalleryFragment) =
    fragment.viewModel.deleteMediaStatus.observe(fragment.viewLifecycleOwner) { status ->
        fragment.handleDeleteMediaStatus(status!!)
    }
