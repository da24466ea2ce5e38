/*
 * Stateless action that does nothing when invoked, for places that require a callback.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.credit

object NoOpAction : () -> Unit {
    override fun invoke() {
        // no op
    }
}
