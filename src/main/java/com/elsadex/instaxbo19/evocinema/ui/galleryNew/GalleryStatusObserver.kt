/*
 * Callback for gallery operation status that logs each status with the fragment's tab, then passes
 * it to the fragment's progress-dialog handling.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

import android.util.Log
import com.elsadex.instaxbo19.util.ECGalleryStatus

class GalleryStatusObserver(private val fragment: ECGalleryFragment) : (ECGalleryStatus?) -> Unit {
    override fun invoke(status: ECGalleryStatus?) {
        Log.d(fragment.TAG, "galleryOperationStatus: ${fragment.tab} -- $status")
        fragment.handleProgressDialog(status!!)
    }
}
