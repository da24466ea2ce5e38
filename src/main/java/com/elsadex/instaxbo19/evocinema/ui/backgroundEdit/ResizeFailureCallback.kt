/*
 * Failure callback for image resizing that, on the UI thread, dismisses any progress dialog and
 * shows the invalid-image message.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit

import com.elsadex.instaxbo19.evocinema.utility.ECHelper

class ResizeFailureCallback(private val activity: ECBackgroundEditActivity) : () -> Unit {

    override fun invoke() {
        activity.runOnUiThread { showInvalidImageError(activity) }
    }

    companion object {

        @JvmStatic
        fun showInvalidImageError(activity: ECBackgroundEditActivity) {
            // If no progress dialog exists, nothing is dismissed.
            activity.progressDialog?.dismiss()
            ECHelper.showInvalidImage(activity)
        }
    }
}
