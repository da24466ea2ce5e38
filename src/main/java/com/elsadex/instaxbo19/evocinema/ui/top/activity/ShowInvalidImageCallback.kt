package com.elsadex.instaxbo19.evocinema.ui.top.activity

import com.elsadex.instaxbo19.evocinema.utility.ECHelper

/**
 * Callback invoked when resizing fails and the selected image should be treated as invalid.
 * Dismisses the progress dialog and shows the invalid-image error UI on the UI thread.
 */
class ShowInvalidImageCallback(private val activity: ECTopScreenActivity) : () -> Unit {
    companion object {
        /**
         * Posts invalid-image handling to the activity's UI thread.
         * Dismisses the progress dialog and calls [ECHelper.showInvalidImage].
         *
         * @param activity The top screen activity instance.
         */
        fun postShowInvalidImage(activity: ECTopScreenActivity) {
            // Posted to the UI thread regardless of caller. Any progress dialog is dismissed
            // first, so the error UI never appears beneath it.
            activity.runOnUiThread {
                activity.progressDialog?.dismiss()
                ECHelper.showInvalidImage(activity)
            }
        }
    }

    override fun invoke() {
        postShowInvalidImage(activity)
    }
}
