/*
 * Asks the view model to generate a new token for the operations reported as expired, logging them
 * with the tab.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

import android.util.Log

internal fun TokenExpiredCollector(fragment: ECGalleryFragment) =
    fragment.viewModel.tokenExpired.observe(fragment.viewLifecycleOwner) { operations ->
        Log.e(fragment.TAG, "tokenExpired: $operations -- ${fragment.tab}")
        // No token is requested while the fragment has no context.
        fragment.context?.also {
            fragment.viewModel.generateToken(it, operations!!)
        }
    }
