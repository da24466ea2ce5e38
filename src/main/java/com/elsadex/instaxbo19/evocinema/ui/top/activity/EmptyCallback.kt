package com.elsadex.instaxbo19.evocinema.ui.top.activity

/**
 * No-op callback.
 */
object EmptyCallback : () -> Unit {
    /**
     * Does nothing; fits anywhere a () -> Unit callback is required.
     */
    override fun invoke() {
        // Intentionally empty
    }
}
