/*
 * An Int click handler that does nothing when invoked.
 */
package com.elsadex.instaxbo19.ui

internal class NoOpIntClickHandler : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // Intentionally do nothing
    }
}
