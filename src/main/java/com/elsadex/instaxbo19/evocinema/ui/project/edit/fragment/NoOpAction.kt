/*
 * Shared callback that does nothing, for callers that require one anyway.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
