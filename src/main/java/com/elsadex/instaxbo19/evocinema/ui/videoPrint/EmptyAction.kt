package com.elsadex.instaxbo19.evocinema.ui.videoPrint

/**
 * Helper class for empty actions
 */
object EmptyAction : () -> Unit {
    /**
     * Does nothing; used where a callback is required.
     */
    override fun invoke() {}
}
