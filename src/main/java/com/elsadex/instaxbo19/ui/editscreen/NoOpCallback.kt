/*
 * Shared function object that does nothing when invoked, for places that require a callback.
 */
package com.elsadex.instaxbo19.ui.editscreen

object NoOpCallback : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
