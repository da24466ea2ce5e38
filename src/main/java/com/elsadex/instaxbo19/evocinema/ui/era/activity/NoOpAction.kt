/*
 * Shared no-argument callback that does nothing when invoked.
 */
package com.elsadex.instaxbo19.evocinema.ui.era.activity

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
