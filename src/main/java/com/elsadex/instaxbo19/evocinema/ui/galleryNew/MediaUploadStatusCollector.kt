/*
 * Logs each media upload status with the fragment's tab, then forwards it to the fragment's
 * handler while the view lifecycle is active.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

import android.util.Log

internal fun MediaUploadStatusCollector(fragment: ECGalleryFragment) =
    fragment.viewModel.mediaUploadStatus.observe(fragment.viewLifecycleOwner) { status ->
        Log.e(fragment.TAG, "handleObservables: $status -- ${fragment.tab}")
        fragment.handleMediaStatus(status!!)
    }
