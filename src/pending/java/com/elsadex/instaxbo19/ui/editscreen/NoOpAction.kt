package com.elsadex.instaxbo19.ui.editscreen

/**
 * Used where a () -> Unit is required but nothing should happen.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
