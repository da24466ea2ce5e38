/*
 * Shows the gallery's no-internet error: it dismisses the progress dialog if it is showing, stops
 * when the fragment has no context, and appends the APP_NO_INTERNET_ERROR code in parentheses to
 * the message.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.util.ApiErrorCodes

class NoInternetErrorHandler(
    private val fragment: ECGalleryFragment
) {
    fun handle() {
        fragment.progressDialog?.takeIf { it.isShowing }?.dismiss()

        val ctx = fragment.context ?: return

        fragment.showErrorDialog(
            ctx.getString(2132017192), ctx.getString(R.string.error_network_device) + "(" + ApiErrorCodes.APP_NO_INTERNET_ERROR.value + ")"
        )
    }
}
