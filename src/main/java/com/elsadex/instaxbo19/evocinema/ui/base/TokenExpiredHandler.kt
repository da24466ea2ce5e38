/*
 * When the expired-token signal is true and the activity has a context, asks the upload master to
 * generate a new token; otherwise does nothing.
 */
package com.elsadex.instaxbo19.evocinema.ui.base

import com.elsadex.instaxbo19.evocinema.utility.videoupload.VideoUploadMaster

internal class TokenExpiredHandler(
    private val activity: ECBaseActivity,
    private val uploadMaster: VideoUploadMaster
) : (Boolean) -> Unit {
    override fun invoke(b: Boolean) {
        if (b) {
            activity.context?.let { ctx ->
                uploadMaster.generateToken(ctx)
            }
        }
    }
}
