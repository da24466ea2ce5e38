/*
 * A shared no-argument callback that does nothing, for callers that require one.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
