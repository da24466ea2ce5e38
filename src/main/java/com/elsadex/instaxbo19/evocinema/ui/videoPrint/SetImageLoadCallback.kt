/*
 * Reacts when the cinema image view finishes loading; scale completion is ignored.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import com.elsadex.instaxbo19.evocinema.ui.components.CustomImageViewCinema

internal class SetImageLoadCallback(private val activity: ECVideoPrintActivity) : CustomImageViewCinema.CustomImageViewLoadCallback {
    override fun onComplete(isLoaded: Boolean) {
        if (isLoaded) {
            // Only a successful load triggers these two fixed rotateImage calls, in this order; a
            // failed load leaves the image as it is.
            activity.customImageView.rotateImage(51)
            activity.customImageView.rotateImage(50)
        }
    }

    override fun onCompleteScale() {
    }
}
