/*
 * Reacts to a new upload token: any non-empty string starts the activity's media upload with the
 * stored upload master and transfer type, and an empty string is ignored.
 */
package com.elsadex.instaxbo19.evocinema.ui.base

import com.elsadex.instaxbo19.evocinema.utility.videoupload.VideoUploadMaster
import com.elsadex.instaxbo19.util.TRANSFER_TYPE

internal class NewTokenUploadHandler(
    private val activity: ECBaseActivity,
    private val uploadMaster: VideoUploadMaster,
    private val transferType: TRANSFER_TYPE
) : (String) -> Unit {
    override fun invoke(s: String) {
        if (s.isNotEmpty()) {
            activity.uploadMediaDataIntoServer(uploadMaster, transferType)
        }
    }
}
