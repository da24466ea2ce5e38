/*
 * Chooses, when invoked, between reporting a live view error and showing a bare progress
 * indicator. The indicator it shows is stored in the fragment's progressDialog field.
 */
package com.elsadex.instaxbo19.ui.remotemode

import android.view.View
import android.widget.TextView
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.dialog.DialogHelper

class ShowProgressAction(private val fragment: RemoteModeFragment) : () -> Unit {
    override fun invoke() {
        val hasPrintPreviewDialog = fragment.printPreviewDialog != null && fragment.printPreviewDialog!!.isShowing
        val hasDialog = fragment.dialog != null && fragment.dialog!!.isShowing()
        // A missing task counts as ready, so only an existing task whose live view is stopped
        // blocks the progress indicator.
        val sessionReady = fragment.liveViewTask == null || fragment.liveViewTask!!.isLiveViewRunning
        if (hasPrintPreviewDialog || hasDialog || !sessionReady) {
            fragment.liveView?.liveViewError()
        } else {
            fragment.progressDialog = DialogHelper.createProgressIndicator(fragment.activity!!)
            fragment.progressDialog?.findViewById<TextView>(R.id.text)?.visibility = View.GONE
            fragment.progressDialog?.show()
        }
    }
}
