/*
 * Passes each media upload status to the activity's handleMediaStatus with the image-transfer
 * function value; UploadStatusObserverCoroutine registers it on mediaUploadStatus through
 * ObserverAdapter.
 */
package com.elsadex.instaxbo19.evocinema.ui.base

import com.elsadex.instaxbo19.analytics.Function
import com.elsadex.instaxbo19.evocinema.data.local.MediaUploadStatus
import com.elsadex.instaxbo19.evocinema.utility.videoupload.VideoUploadMaster

internal class ImageTransferStatusHandler(
    private val activity: ECBaseActivity,
    private val uploadMaster: VideoUploadMaster
) : (MediaUploadStatus) -> Unit {
    override fun invoke(status: MediaUploadStatus) {
        val value = Function.IMAGE_TRANSFER.value
        activity.handleMediaStatus(status, uploadMaster, value)
    }
}
