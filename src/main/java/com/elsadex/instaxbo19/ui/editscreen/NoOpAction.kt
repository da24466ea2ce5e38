package com.elsadex.instaxbo19.ui.editscreen

// No-op action function that accepts nothing and returns nothing.
/**
 * Used where a () -> Unit is required but nothing should happen.
 */
object NoOpAction : () -> Unit {
    /**
     * Fills a () -> Unit callback slot with no side effect.
     */
    override fun invoke() {
        // No-op
    }
}
