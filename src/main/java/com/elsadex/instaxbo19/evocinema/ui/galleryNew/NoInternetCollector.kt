/*
 * Shows a no-internet error dialog each time the view model reports true; a false value does
 * nothing.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.util.ApiErrorCodes

internal fun NoInternetCollector(fragment: ECGalleryFragment) =
    fragment.viewModel.noInternet.observe(fragment.viewLifecycleOwner) {
        if (it!!)
            // No dialog appears without a context, and the message ends with the no-internet error
            // code in parentheses.
            fragment.context?.also { ctx ->
                fragment.showErrorDialog(
                    ctx.getString(R.string.app_no_internet_error_title),
                    "${ctx.getString(R.string.app_no_internet_error)}(${ApiErrorCodes.APP_NO_INTERNET_ERROR.value})"
                )
            }
    }
