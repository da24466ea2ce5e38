/*
 * Empty acknowledgement handler: invoking it does nothing and changes no state.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

object CameraNotConnectedOkCallback : () -> Unit {
    override fun invoke() {

    }
}
