/*
 * Resizes the chosen image through ECImageEditResizeHelper and passes it two callbacks:
 * ResizedUriHandler for the resized result and NotSupportedDialogAction for the not-supported
 * dialog.
 */
package com.elsadex.instaxbo19.ui.smartprint

import android.net.Uri

import com.elsadex.instaxbo19.evocinema.utility.ECImageEditResizeHelper

import kotlinx.coroutines.CoroutineScope

/**
 * Resizes the selected image and applies the result to the fragment.
 */
class ResizeImageCoroutine(private val fragment: SmartPrintFragment, private val uri: Uri) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // requireContext throws if the fragment is not attached, so this must run while it is
        // attached.
        val context = fragment.requireContext().applicationContext

        ECImageEditResizeHelper.resizeImage(
                context,
                uri,
                ResizedUriHandler(fragment),
                NotSupportedDialogAction(context)
        )
    }
}
