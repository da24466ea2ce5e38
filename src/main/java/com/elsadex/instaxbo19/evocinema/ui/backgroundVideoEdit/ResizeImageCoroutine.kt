/*
 * Asks the resize helper to resize the given image, wiring up the success and failure callbacks.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit

import android.net.Uri
import com.elsadex.instaxbo19.evocinema.utility.ECImageEditResizeHelper

internal class ResizeImageCoroutine(private val activity: ECBackgroundVideoEditActivity, private val imageUri: Uri) {
    suspend operator fun invoke() {
        // A null resized URI is dropped here, so ResizeSuccessCallback runs only with a non-null
        // URI.
        ECImageEditResizeHelper.resizeImage(
            activity,
            imageUri,
            { resized -> resized?.let(ResizeSuccessCallback(activity)) },
            ResizeFailureCallback(activity)
        )
    }
}
