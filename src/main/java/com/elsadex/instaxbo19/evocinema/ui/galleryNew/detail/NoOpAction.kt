/*
 * A shared function object that does nothing when called.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

object NoOpAction : () -> Unit {
    override fun invoke() {
        /*no-op*/
    }
}
