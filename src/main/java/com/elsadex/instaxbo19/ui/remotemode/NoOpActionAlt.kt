/*
 * Does nothing when invoked, and a single shared object can be used as a () -> Unit callback.
 */
package com.elsadex.instaxbo19.ui.remotemode

object NoOpActionAlt : () -> Unit {
    override fun invoke() {
    }
}
