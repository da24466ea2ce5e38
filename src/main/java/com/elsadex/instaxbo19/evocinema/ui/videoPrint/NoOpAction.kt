package com.elsadex.instaxbo19.evocinema.ui.videoPrint

/**
 * Shared stateless callback for places that need an action but nothing done.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
        // intentionally does nothing
    }
}
