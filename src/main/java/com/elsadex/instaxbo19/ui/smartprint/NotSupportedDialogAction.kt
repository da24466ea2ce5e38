package com.elsadex.instaxbo19.ui.smartprint

import android.content.Context

import com.elsadex.instaxbo19.dialog.DialogHelper

/**
 * Shows a dialog when the image is not supported.
 */
class NotSupportedDialogAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        // The dialog uses the context given here, which ResizeImageCoroutine sets to the
        // application context.
        DialogHelper.showImageNotSupportedDialog(context)
    }
}
