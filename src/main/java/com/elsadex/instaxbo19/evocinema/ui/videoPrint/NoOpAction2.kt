/*
 * A shared singleton callback that does nothing when invoked.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

/**
 * NoOp action
 */
object NoOpAction2 : () -> Unit {
    override fun invoke() {}
}
