/*
 * A shared no-op for callers that need a () -> Unit but have nothing to run.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

object EmptyAction: () -> Unit {
    override fun invoke() {
    }
}
