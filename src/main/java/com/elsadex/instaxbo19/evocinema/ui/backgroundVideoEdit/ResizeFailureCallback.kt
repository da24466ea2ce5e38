/*
 * Failure callback for image resizing: it posts to the UI thread, which dismisses the progress
 * dialog if there is one and shows an invalid-image message.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit

import com.elsadex.instaxbo19.evocinema.utility.ECHelper

internal class ResizeFailureCallback(private val activity: ECBackgroundVideoEditActivity) : () -> Unit {
    override fun invoke() {
        activity.runOnUiThread { onImageResizeFailed(activity) }
    }

    companion object {
        /**
         * Static so Java code can call the handler without an instance.
         */
        @JvmStatic
        fun onImageResizeFailed(activity: ECBackgroundVideoEditActivity) {
            activity.progressDialog?.dismiss()
            ECHelper.showInvalidImage(activity)
        }
    }
}
