/*
 * Callback whose invocation does nothing, for places where a handler is required.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

object NoOpCallback : () -> Unit {
    override fun invoke() {
        // Do nothing.
    }
}
