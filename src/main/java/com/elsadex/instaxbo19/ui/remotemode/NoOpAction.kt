/*
 * Does nothing when invoked, and one shared instance fills any () -> Unit slot.
 */
package com.elsadex.instaxbo19.ui.remotemode

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
