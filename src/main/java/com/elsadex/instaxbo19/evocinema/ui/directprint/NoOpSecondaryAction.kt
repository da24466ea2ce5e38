package com.elsadex.instaxbo19.evocinema.ui.directprint

/**
 * Zero-argument callback that does nothing, used as a secondary action placeholder.
 */
object NoOpSecondaryAction : () -> Unit {
    override fun invoke() {}
}
