/*
 * Does nothing when invoked, for callers that require a () -> Unit.
 */
package com.elsadex.instaxbo19.evocinema.utility

object NoOpAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
