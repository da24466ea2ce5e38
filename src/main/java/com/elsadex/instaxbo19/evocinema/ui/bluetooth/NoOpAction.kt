package com.elsadex.instaxbo19.evocinema.ui.bluetooth

/**
 * NoOp action
 */
object NoOpAction : () -> Unit {
    /**
     * Shared stateless instance for any place needing a () -> Unit that does nothing.
     */
    override fun invoke() {
        // Nothing
    }
}
