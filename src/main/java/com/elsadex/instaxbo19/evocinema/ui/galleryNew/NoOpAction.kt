/*
 * Shared do-nothing callback for places that need a () -> Unit.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
