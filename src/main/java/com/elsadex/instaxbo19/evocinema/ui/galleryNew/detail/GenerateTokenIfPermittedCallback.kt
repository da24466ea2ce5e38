/*
 * Asks the view model for a token only when the permission check reports true; otherwise nothing
 * happens.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

class GenerateTokenIfPermittedCallback(private val activity : ECGalleryDetailActivity) : (Boolean)->Unit {
    override fun invoke(isPermitted: Boolean) {
        if (isPermitted) {
            activity.viewModel.generateToken(activity)
        }
    }
}
