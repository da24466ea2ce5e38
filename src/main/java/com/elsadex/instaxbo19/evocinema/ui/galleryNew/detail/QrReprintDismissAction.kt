package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

/**
 * Dismissal is ignored, and nothing is shown or logged.
 */
object QrReprintDismissAction : () -> Unit {
    override fun invoke() {
        // Do nothing.
    }

}
