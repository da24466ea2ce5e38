package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

/**
 * Permission denial is ignored, and nothing is shown or logged.
 */
object QrReprintDismissAction : () -> Unit {
    override fun invoke() {
        // Do nothing.
    }

}
