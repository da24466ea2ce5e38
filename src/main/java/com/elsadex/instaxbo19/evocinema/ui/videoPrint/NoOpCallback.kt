package com.elsadex.instaxbo19.evocinema.ui.videoPrint

/**
 * A no-op callback.
 */
internal object NoOpCallback : () -> Unit {
    /**
     * Stateless singleton, so invoking it any number of times has no effect.
     */
    override fun invoke() {
        // Intentionally empty: no-op callback
    }
}
