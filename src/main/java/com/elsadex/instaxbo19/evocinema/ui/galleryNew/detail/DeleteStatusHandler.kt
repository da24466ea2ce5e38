/*
 * Forwards each delete-media status it receives straight to the activity's handleDeleteStatus,
 * adding no logic of its own.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import com.elsadex.instaxbo19.evocinema.data.local.DeleteMediaStatus

class DeleteStatusHandler(private val activity : ECGalleryDetailActivity) : (DeleteMediaStatus)->Unit {
    override fun invoke(status: DeleteMediaStatus) {
        activity.handleDeleteStatus(status)
    }
}
