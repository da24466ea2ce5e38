/*
 * Callback that does nothing, for callers that require a () -> Unit action.
 */
package com.elsadex.instaxbo19.evocinema.ui.base

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
