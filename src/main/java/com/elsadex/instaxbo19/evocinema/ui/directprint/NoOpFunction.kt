package com.elsadex.instaxbo19.evocinema.ui.directprint

/**
 * Zero-argument callback with an empty body, passed where a function is required.
 */
object NoOpFunction : () -> Unit {
    override fun invoke() {}
}
