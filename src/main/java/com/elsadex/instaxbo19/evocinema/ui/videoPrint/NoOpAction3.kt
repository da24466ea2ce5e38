package com.elsadex.instaxbo19.evocinema.ui.videoPrint

/**
 * A no-op callback.
 */
internal object NoOpAction3 : () -> Unit {

    /**
     * Stateless singleton, so one shared instance serves every caller needing an empty callback.
     */
    override fun invoke() {
        // Intentionally empty: no-op callback
    }
}
