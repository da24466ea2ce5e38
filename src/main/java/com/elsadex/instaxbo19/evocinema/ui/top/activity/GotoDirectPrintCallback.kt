package com.elsadex.instaxbo19.evocinema.ui.top.activity

import android.net.Uri

/**
 * Callback invoked when direct-print navigation should be performed with the resized image URI.
 * Dismisses the progress dialog and calls [ECTopScreenActivity.gotoDirectPrint] on the UI thread.
 */
class GotoDirectPrintCallback(private val activity: ECTopScreenActivity) : (Uri?) -> Unit {
    companion object {
        /**
         * Posts the direct-print navigation to the activity's UI thread.
         * Call this to schedule [gotoDirectPrint] with the given [uri] on the main thread.
         *
         * @param activity The top screen activity instance.
         * @param uri The resized image URI to use for direct print.
         */
        fun postGotoDirectPrint(activity: ECTopScreenActivity, uri: Uri) {
            // Posted to the UI thread, so the calling thread does not matter. The dialog is
            // dismissed before navigating, and a null progressDialog is skipped.
            activity.runOnUiThread {
                activity.progressDialog?.dismiss()
                activity.gotoDirectPrint(uri, null)
            }
        }
    }

    override fun invoke(resizeUri: Uri?) {
        resizeUri?.let { postGotoDirectPrint(activity, it) }
    }
}
