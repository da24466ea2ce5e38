/*
 * Swaps the activity's custom image view to a new image URI, clears any applied filter, then
 * dismisses the loading indicator.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint

import android.net.Uri

class ApplyImageUriCoroutine (private val activity: ECDirectPrintActivity,
                              private val uri: Uri) {
    suspend operator fun invoke() {
        activity.customImageView.changeImageUri(uri)
        activity.customImageView.setFilter(null)
        activity.dismissLoader()
    }
}
