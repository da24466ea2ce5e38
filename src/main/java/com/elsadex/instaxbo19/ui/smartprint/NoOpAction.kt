package com.elsadex.instaxbo19.ui.smartprint

/**
 * Do nothing.
 */
object NoOpAction : () -> Unit {
    /**
     * Fits any () -> Unit parameter where no action should run.
     */
    override fun invoke() {
        // do nothing
    }
}
