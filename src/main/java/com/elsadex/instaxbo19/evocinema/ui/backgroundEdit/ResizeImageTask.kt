/*
 * Starts resizing the given image URI, sending a non-null result to ResizeUriCallback and failures
 * to ResizeFailureCallback.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit

import android.net.Uri
import com.elsadex.instaxbo19.evocinema.utility.ECImageEditResizeHelper

class ResizeImageTask(private val activity: ECBackgroundEditActivity, private val uri: Uri) {

    fun run() {
        ECImageEditResizeHelper.resizeImage(
            activity, uri,
            { resized -> resized?.let(ResizeUriCallback(activity)) },
            ResizeFailureCallback(activity)
        )
    }
}
