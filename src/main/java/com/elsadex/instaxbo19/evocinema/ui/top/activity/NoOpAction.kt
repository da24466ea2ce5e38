package com.elsadex.instaxbo19.evocinema.ui.top.activity

/**
 * no operation action
 */
object NoOpAction : () -> Unit {
    /**
     * Does nothing; used where a callback is required but no action is wanted.
     */
    override fun invoke() {}
}
