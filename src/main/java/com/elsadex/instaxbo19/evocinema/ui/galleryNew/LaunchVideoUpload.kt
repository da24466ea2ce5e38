/*
 * Runs a PrepareVideoUpload for one gallery item in a child coroutine of the given scope and
 * suspends the caller until that preparation finishes.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

import android.content.Context
import android.net.Uri

import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class LaunchVideoUpload(
    private val context: Context,
    private val uri: Uri,
    private val uriString: String?,
    private val fragment: ECGalleryFragment,
    private val label: String,
    private val item: ECGalleryItem
) {
    suspend operator fun invoke(scope: CoroutineScope){
        val job = scope.async {
            PrepareVideoUpload(
                context = context,
                uri =  uri,
                uriString =  uriString,
                fragment =  fragment,
                label =  label,
                item = item
            ).invoke()

        }
        // Awaiting at once means invoke returns only after preparation ends, and any exception it
        // raised is rethrown here.
        job.await()
    }
}
