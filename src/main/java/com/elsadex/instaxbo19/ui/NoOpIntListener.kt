/*
 * A shared (Int) -> Unit listener that ignores every value it receives.
 */
package com.elsadex.instaxbo19.ui

object NoOpIntListener : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // Do nothing
    }
}
