/*
 * Behaves the same as TokenExpiredHandler: on true, with a context available, it calls
 * generateToken on the upload master; false is ignored.
 */
package com.elsadex.instaxbo19.evocinema.ui.base

import com.elsadex.instaxbo19.evocinema.utility.videoupload.VideoUploadMaster

internal class TokenRegenerateHandler(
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
