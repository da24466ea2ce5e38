package com.elsadex.instaxbo19.evocinema.ui.directprint

/**
 * Zero-argument callback that does nothing, for places that require an action.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {}
}
