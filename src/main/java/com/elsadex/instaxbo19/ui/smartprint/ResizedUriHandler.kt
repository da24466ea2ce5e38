/*
 * Receives the resized image URI and posts a DispatchRunnable onto the activity's UI thread.
 * applyResizedImage rotates the image to match the crop view's shape and reloads it.
 */
package com.elsadex.instaxbo19.ui.smartprint

import android.net.Uri

import com.elsadex.instaxbo19.evocinema.ui.top.activity.DispatchRunnable
import com.elsadex.instaxbo19.util.ImageUtil

/**
 * Handles the resized uri sent by resize task.
 */
class ResizedUriHandler(private val fragment: SmartPrintFragment) : (Uri) -> Unit {
    override fun invoke(resizeUri: Uri) {
        // If the fragment has no activity, the resized URI is dropped.
        fragment.activity?.runOnUiThread(
                DispatchRunnable(fragment, resizeUri, 15)
        )
    }

    companion object {
        fun applyResizedImage(fragment: SmartPrintFragment, resizeUri: Uri) {
            // Example: a crop view 600 tall and 400 wide passes true, which selects a portrait
            // orientation.
            val height = fragment.binding.cropView.height
            fragment.selectedImageURI =
                    ImageUtil.changeImageOrientationForCardView(resizeUri, height > fragment.binding.cropView.width)
            // The reload must come after the URI is assigned, so that it shows the resized image.
            fragment.reloadImage()
        }
    }
}
