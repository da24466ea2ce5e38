/*
 * Callback that starts the fragment's upload of the given gallery item with its thumbnail URI
 * string.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem

class UploadVideoAction(
    private val fragment: ECGalleryFragment,
    private val item: ECGalleryItem,
    private val uriString: String
): () -> Unit{
    override fun invoke() {
        fragment.uploadVideo(item, uriString)
    }
}
