/*
 * Stateless singleton no-argument action; invoking it has no effect at all.
 */
package com.elsadex.instaxbo19.ui

object EmptyAction : () -> Unit {
    override fun invoke() {
        // No operation
    }
}
