/*
 * Passes each media upload status to the activity's shared handleMediaStatus, tagged with the
 * gallery analytics function value; ImageTransferStatusHandler differs only in that value.
 */
package com.elsadex.instaxbo19.evocinema.ui.base

import com.elsadex.instaxbo19.analytics.Function
import com.elsadex.instaxbo19.evocinema.data.local.MediaUploadStatus
import com.elsadex.instaxbo19.evocinema.utility.videoupload.VideoUploadMaster

internal class GalleryStatusHandler(
    private val activity: ECBaseActivity,
    private val uploadMaster: VideoUploadMaster
) : (MediaUploadStatus) -> Unit {
    override fun invoke(status: MediaUploadStatus) {
        val value = Function.GALLERY.value
        activity.handleMediaStatus(status, uploadMaster, value)
    }
}
